package app.game.entity;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Recycles a {@link PooledEffect} when its action completes by
 * marking the effect inactive.
 */
class EffectEndListener implements OnActionCompleted {
    final PooledEffect owner;

    EffectEndListener(PooledEffect effect) {
        owner = effect;
    }

    @Override
    public void completed(Action action) {
        owner.setActive(false);
    }
}
