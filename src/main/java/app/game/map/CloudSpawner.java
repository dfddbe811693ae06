/*
 * Spawns clouds on a timer counted in update calls and moves them each update: each due tick takes
 * one or two sprites from the shared FlyingSprite pool and adds each to the slow or fast flyer
 * group by its layer. Every sprite in both groups is then stepped and removed once it reports
 * itself dead. The atlas loads when the object is made, and its regions are only usable until
 * dispose().
 */
package app.game.map;

import game.Globals;
import game.PlayScene;
import util.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CloudSpawner {
    TextureAtlas sceneAtlas = Utils.loadAtlas(Globals.effectDir,
            "sceneEffect", false);
    private TextureRegion cloudRegion = sceneAtlas.findRegion("cloud");
    private TextureRegion cloud3Region = sceneAtlas.findRegion("cloud3");
    private TextureRegion cloud2Region = sceneAtlas.findRegion("cloud2");
    private int spawnInterval;

    private int spawnTimer;

    public CloudSpawner() {
        // Narrower screens wait 400 updates between spawns instead of 250.
        if (Gdx.graphics.getWidth() < 480)
            spawnInterval = 400;
        else
            spawnInterval = 250;
    }


    private void spawnCloud() {
        TextureRegion region = null;
        int roll = Utils.randomInRange(0, 100);
        // Rolls up to 30 pick cloud2, 31 to 60 pick cloud3, and the rest pick cloud.
        if (roll <= 30)
            region = cloud2Region;
        else if (roll > 30 && roll <= 60)
            region = cloud3Region;
        else
            region = cloudRegion;


        // x spreads a third of the region width past each side of a 480-wide span, and y starts
        // 800 plus half the height up; speed 1 gives layer 0, while 2 or 3 give layer 1.
        FlyingSprite cloud = FlyingSprite.obtain(region,
                Utils.randomInRange(-region.getRegionWidth() / 3,
                        region.getRegionWidth() / 3 + 480), region.getRegionHeight() / 2 + 800,
                Utils.randomInRange(1, 3));

        // slow clouds go on one stage, faster ones on the other
        switch (cloud.layer) {
            case 0:
                Globals.slowFlyerGroup.addActor(cloud);
                break;

            case 1:
                Globals.fastFlyerGroup.addActor(cloud);
                break;
        }

    }

    public void dispose() {
        sceneAtlas.dispose();
    }

    public void update(PlayScene scene) {
        if (spawnTimer >= spawnInterval) {
            spawnTimer = 0;

            int roll = Utils.randomInRange(0, 100);

            // Rolls above 60 give one cloud; the rest give two.
            if (roll > 60)
                spawnCloud();
            else {
                spawnCloud();
                spawnCloud();
            }
        } else {
            spawnTimer++;
        }

        for (int i = 0; i < Globals.slowFlyerGroup.getActors().size(); i++) {
            FlyingSprite fs = (FlyingSprite) Globals.slowFlyerGroup.getActors().get(i);
            fs.update(scene);
            if (!fs.alive) {
                Globals.slowFlyerGroup.removeActor(fs);
                // Stepping back one keeps the actor that shifted into this index from being
                // skipped.
                i--;
            }

        }
        for (int i = 0; i < Globals.fastFlyerGroup.getActors().size(); i++) {
            FlyingSprite fs = (FlyingSprite) Globals.fastFlyerGroup.getActors().get(i);
            fs.update(scene);
            if (!fs.alive) {
                Globals.fastFlyerGroup.removeActor(fs);
                i--;
            }

        }

    }
}
