package app.game.map;

import app.achievement.GameAssets;

import com.badlogic.gdx.d.a.b_2;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.i;

/**
 * Bomb ring effect: the outer ring shrinks and fades over 50 frames while the inner ring pulses,
 * then the actor sets d_3 false.
 */
public class BombRing extends b_2 {
    public h outerRing;
    public h innerRing;
    float scale;
    float alpha;
    int frame;
    float pulse = 1;
    float fadeAlpha;
    int pulseStep;
    private int outerOriginX;
    private int outerOriginY;
    private int innerOriginX;
    private int innerOriginY;

    public BombRing() {
        // The two ring origins are half of each sprite's h() and i(), used as draw offsets so both
        // rings center on the actor position.
        super("");

        outerRing = new h(GameAssets.getInstance().nuclearBomb
                .a("bombRing"));
        innerRing = new h(GameAssets.getInstance().nuclearBomb
                .a("bombRing2"));
        outerOriginX = outerRing.h() / 2;

        outerOriginY = outerRing.i() / 2;
        innerOriginX = innerRing.h() / 2;

        innerOriginY = innerRing.i() / 2;


        reset();
    }

    private void animate() {

        shrinkAndFade();
        pulseRing();


    }

    /**
     * Each frame the alpha drops by 0.02, reaching 0 at frame 50; the scale stops falling near
     * 0.1.
     */
    private void shrinkAndFade() {

        if (frame < 50) {


            outerRing.c(scale);
            outerRing.a(outerRing.d().o, outerRing.d().o,
                    outerRing.d().o, alpha);


            if (scale > 0.1f)
                scale -= 0.01f;
            alpha -= 0.02f;


            frame++;

        } else {
            d_3 = false;
            System.out.println("xiaoshi");
        }

    }

    private void pulseRing() {
        innerRing.b(pulse);


        // Pulse cycles 0.7, 0.7, 1, 1, then one frame reset, every five frames.
        if (pulseStep < 2) {
            pulse = 0.7f;

        } else if (pulseStep >= 2 && pulseStep < 4) {
            pulse = 1;
        } else
            pulseStep = 0;
        // After frame 10 the inner ring is set fully transparent.
        if (frame > 10) {
            fadeAlpha = 0;
            innerRing.a(outerRing.d().o, outerRing.d().o,
                    outerRing.d().o, fadeAlpha);
        }

        pulseStep++;

    }

    @Override
    public b_2 a(float x, float y) {
        return null;
    }

    @Override
    public void a(i batch, float parentAlpha) {
        outerRing.b(e_3 - outerOriginX, f_2 - outerOriginY);

        outerRing.a(batch);

        innerRing.b(e_3 - innerOriginX, f_2 - innerOriginY);

        innerRing.a(batch);

        // The animation advances only when the actor is drawn, so its speed follows the draw rate.
        animate();


    }

    /**
     * Restores the starting state so the same instance can be played again.
     */
    public void reset() {

        d_3 = true;
        outerRing.e(0.1f, 0.1f);
        innerRing.e(0.1f, 0.1f);
        scale = 0.5f;
        alpha = 1;
        frame = 0;
        pulse = 1;
        fadeAlpha = 1;


        innerRing.a(outerRing.d().o, outerRing.d().o,
                outerRing.d().o, 1f);


    }
}
