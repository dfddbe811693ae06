package app.game.map;

import game.Globals;
import game.PlayScene;
import util.Utils;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.r;

/**
 * Spawns clouds of three kinds on a timer and advances and culls the sprites on both cloud stages.
 */
public class CloudSpawner {
    l sceneAtlas = Utils.loadAtlas(Globals.effectDir,
            "sceneEffect", false);
    private r cloudRegion = sceneAtlas.a("cloud");
    private r cloud3Region = sceneAtlas.a("cloud3");
    private r cloud2Region = sceneAtlas.a("cloud2");
    private int spawnInterval;

    private int spawnTimer;

    public CloudSpawner() {
        // Screens narrower than 480 get a longer gap between spawns (400 updates versus 250).
        if (g.b.c() < 480)
            spawnInterval = 400;
        else
            spawnInterval = 250;
    }


    private void spawnCloud() {
        r region = null;
        // Taking the range as inclusive, about 31% cloud2, 30% cloud3 and the rest cloud.
        int roll = Utils.randomInRange(0, 100);
        if (roll <= 30)
            region = cloud2Region;
        else if (roll > 30 && roll <= 60)
            region = cloud3Region;
        else
            region = cloudRegion;


        // x lands up to a third of the width past either side of 0..480; y starts half a height
        // above 800.
        FlyingSprite cloud = FlyingSprite.obtain(region,
                Utils.randomInRange(-region.h() / 3,
                        region.h() / 3 + 480), region.i() / 2 + 800,
                Utils.randomInRange(1, 3));

        // slow clouds go on one stage, faster ones on the other
        switch (cloud.layer) {
            case 0:
                Globals.slowFlyerGroup.a(cloud);
                break;

            case 1:
                Globals.fastFlyerGroup.a(cloud);
                break;
        }

    }

    public void dispose() {
        sceneAtlas.c();
    }

    public void update(PlayScene scene) {
        if (spawnTimer >= spawnInterval) {
            spawnTimer = 0;

            // Values above 60 spawn one cloud, otherwise two.
            int roll = Utils.randomInRange(0, 100);

            if (roll > 60)
                spawnCloud();
            else {
                spawnCloud();
                spawnCloud();
            }
        } else {
            spawnTimer++;
        }

        // i-- after removal compensates for the list shifting left, so the next sprite is not
        // skipped.
        for (int i = 0; i < Globals.slowFlyerGroup.e().size(); i++) {
            FlyingSprite fs = (FlyingSprite) Globals.slowFlyerGroup.e().get(i);
            fs.update(scene);
            if (!fs.alive) {
                Globals.slowFlyerGroup.b(fs);
                i--;
            }

        }
        for (int i = 0; i < Globals.fastFlyerGroup.e().size(); i++) {
            FlyingSprite fs = (FlyingSprite) Globals.fastFlyerGroup.e().get(i);
            fs.update(scene);
            if (!fs.alive) {
                Globals.fastFlyerGroup.b(fs);
                i--;
            }

        }

    }
}
