/*
 * Counts updates and, once the interval is reached, pulls one or two planet sprites from the
 * shared FlyingSprite pool. It then steps every actor in slowFlyerGroup and drops those that
 * report themselves dead. The atlas loads with the object, and dispose() frees it.
 */
package app.game.map;

import game.Globals;
import game.PlayScene;
import util.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Like the planet spawner but with two planet images, and every planet goes on slowFlyerGroup
 * whatever its layer.
 */
public class PlanetSpawner {
    TextureAtlas sceneAtlas = Utils.loadAtlas(Globals.effectDir,
            "sceneEffect", false);
    private TextureRegion planet1Region = sceneAtlas.findRegion("planet1");
    private TextureRegion planet2Region = sceneAtlas.findRegion("planet2");
    private int spawnInterval;

    private int spawnTimer;

    public PlanetSpawner() {
        // Screens narrower than 480 pixels get the longer 400-update gap; others wait 250.
        if (Gdx.graphics.getWidth() < 480)
            spawnInterval = 400;
        else
            spawnInterval = 250;
    }


    private void spawnPlanet() {
        TextureRegion region = null;
        int roll = Utils.randomInRange(0, 100);
        // Rolls of 50 or less choose planet2; higher rolls choose planet1.
        if (roll <= 50)
            region = planet2Region;
        else
            region = planet1Region;


        // Example: a 90-pixel-wide region starts at an x from -30 to 510 and at a y of 800 plus
        // half its height; the random speed from 1 to 3 still sets layer.
        FlyingSprite planet = FlyingSprite.obtain(region,
                Utils.randomInRange(-region.getRegionWidth() / 3,
                        region.getRegionWidth() / 3 + 480), region.getRegionHeight() / 2 + 800,
                Utils.randomInRange(1, 3));

        switch (planet.layer) {
            case 0:
                Globals.slowFlyerGroup.addActor(planet);
                break;

            case 1:
                Globals.slowFlyerGroup.addActor(planet);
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

            // A roll above 60 spawns one planet; otherwise two come in the same tick.
            if (roll > 60)
                spawnPlanet();
            else {
                spawnPlanet();
                spawnPlanet();
            }
        } else {
            spawnTimer++;
        }

        // Only slowFlyerGroup is updated here, matching where planets are added.
        for (int i = 0; i < Globals.slowFlyerGroup.getActors().size(); i++) {
            FlyingSprite fs = (FlyingSprite) Globals.slowFlyerGroup.getActors().get(i);
            fs.update(scene);
            if (!fs.alive) {
                Globals.slowFlyerGroup.removeActor(fs);
                // Decrementing i re-reads this index, which now holds the actor that followed the
                // removed one.
                i--;
            }

        }


    }
}
