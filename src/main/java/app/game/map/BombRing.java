/*
 * Each draw call centres both rings on the actor's x and y, draws them, and only then advances the
 * animation, so every frame shows the state the previous call left. The constructor calls reset(),
 * and a caller must call it again to replay the effect after frame 50 hides the actor; pulseStep
 * is not cleared there, so the pulse phase carries over between plays.
 */
package app.game.map;

import app.achievement.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Bomb ring effect: the outer ring shrinks and fades over 50 frames while the inner ring pulses,
 * then the actor sets visible false.
 */
public class BombRing extends Actor {
    public Sprite outerRing;
    public Sprite innerRing;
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
        super("");

        outerRing = new Sprite(GameAssets.getInstance().nuclearBomb
                .findRegion("bombRing"));
        innerRing = new Sprite(GameAssets.getInstance().nuclearBomb
                .findRegion("bombRing2"));
        // Half the region size, so subtracting it in draw puts the ring's centre, not its
        // lower-left corner, at the actor position.
        outerOriginX = outerRing.getRegionWidth() / 2;

        outerOriginY = outerRing.getRegionHeight() / 2;
        innerOriginX = innerRing.getRegionWidth() / 2;

        innerOriginY = innerRing.getRegionHeight() / 2;


        reset();
    }

    private void animate() {

        shrinkAndFade();
        pulseRing();


    }

    private void shrinkAndFade() {

        // Scale runs from 0.5 down by 0.01 per frame and stops once it is no longer above 0.1,
        // about 40 frames in; alpha falls 0.02 per frame, from 1 to about 0 by frame 50.
        if (frame < 50) {


            outerRing.setScale(scale);
            // Green and blue also take the red channel, so the ring is tinted a grey of its red
            // value.
            outerRing.setColor(outerRing.getColor().r, outerRing.getColor().r,
                    outerRing.getColor().r, alpha);


            if (scale > 0.1f)
                scale -= 0.01f;
            alpha -= 0.02f;


            frame++;

        } else {
            visible = false;
            System.out.println("xiaoshi");
        }

    }

    private void pulseRing() {
        innerRing.setScale(pulse);


        // After the first pass the steps run 1 to 4, and step 4 resets to 0 while leaving pulse at
        // 1, so 0.7 comes on one frame in four; the scale set above is the previous frame's value.
        if (pulseStep < 2) {
            pulse = 0.7f;

        } else if (pulseStep >= 2 && pulseStep < 4) {
            pulse = 1;
        } else
            pulseStep = 0;
        // From frame 11 the inner ring has alpha 0, so only the outer ring stays visible.
        if (frame > 10) {
            fadeAlpha = 0;
            innerRing.setColor(outerRing.getColor().r, outerRing.getColor().r,
                    outerRing.getColor().r, fadeAlpha);
        }

        pulseStep++;

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        outerRing.setPosition(x - outerOriginX, y - outerOriginY);

        outerRing.draw(batch);

        innerRing.setPosition(x - innerOriginX, y - innerOriginY);

        innerRing.draw(batch);

        animate();


    }

    public void reset() {

        visible = true;
        // The first draw after reset uses this 0.1 scale; animate() then sets the outer ring to
        // 0.5 and the inner ring to pulse.
        outerRing.setScale(0.1f, 0.1f);
        innerRing.setScale(0.1f, 0.1f);
        scale = 0.5f;
        alpha = 1;
        frame = 0;
        pulse = 1;
        fadeAlpha = 1;


        innerRing.setColor(outerRing.getColor().r, outerRing.getColor().r,
                outerRing.getColor().r, 1f);


    }
}
