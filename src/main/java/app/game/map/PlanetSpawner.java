package app.game.map;

import game.Globals;
import game.PlayScene;
import util.Utils;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.r;

/**
 * Like the planet spawner but with two planet images, and every planet goes on slowFlyerGroup
 * whatever its layer.
 */
public class PlanetSpawner {
    l sceneAtlas = Utils.loadAtlas(Globals.effectDir,
            "sceneEffect", false);
    private r planet1Region = sceneAtlas.a("planet1");
    private r planet2Region = sceneAtlas.a("planet2");
    private int spawnInterval;

    private int spawnTimer;

    public PlanetSpawner() {
        if (g.b.c() < 480)
            spawnInterval = 400;
        else
            spawnInterval = 250;
    }


    private void spawnPlanet() {
        r region = null;
        int roll = Utils.randomInRange(0, 100);
        // Roughly even split between the two planet images.
        if (roll <= 50)
            region = planet2Region;
        else
            region = planet1Region;


        FlyingSprite planet = FlyingSprite.obtain(region,
                Utils.randomInRange(-region.h() / 3,
                        region.h() / 3 + 480), region.i() / 2 + 800,
                Utils.randomInRange(1, 3));

        switch (planet.layer) {
            case 0:
                Globals.slowFlyerGroup.a(planet);
                break;

            case 1:
                Globals.slowFlyerGroup.a(planet);
                break;
        }

    }

    public void dispose() {
        sceneAtlas.c();
    }

    public void update(PlayScene scene) {
        if (spawnTimer >= spawnInterval) {
            spawnTimer = 0;

            int roll = Utils.randomInRange(0, 100);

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
        for (int i = 0; i < Globals.slowFlyerGroup.e().size(); i++) {
            FlyingSprite fs = (FlyingSprite) Globals.slowFlyerGroup.e().get(i);
            fs.update(scene);
            if (!fs.alive) {
                Globals.slowFlyerGroup.b(fs);
                i--;
            }

        }


    }
}
