/*
 * Creates and drives one background spawner picked by setType: type 0 makes a CloudSpawner and
 * type 3 a PlanetSpawner, and update() then calls only that one. Until setType is called, or for
 * any other type, update does nothing; dispose frees whichever spawners exist.
 */
package app.game.map;

import game.PlayScene;

public class EffectManager {
    private int type = -1;
    private PlayScene scene;

    private CloudSpawner cloudSpawner;
    private PlanetSpawner planetSpawner;

    public EffectManager(PlayScene scene) {
        this.scene = scene;
    }

    public void update() {
        switch (type) {
            case 0:
                cloudSpawner.update(scene);
                break;

            case 3:
                planetSpawner.update(scene);
                break;
        }
    }

    public void setType(int type) {
        this.type = type;

        switch (this.type) {
            case 0:
                cloudSpawner = new CloudSpawner();
                break;
            case 3:
                planetSpawner = new PlanetSpawner();
                break;
        }

    }

    public void dispose() {
        if (cloudSpawner != null)
            cloudSpawner.dispose();
        if (planetSpawner != null)
            planetSpawner.dispose();

    }
}
