package app.game.entity;

/**
 * Recycles a {@link PooledEffect} when its action completes by
 * marking the effect inactive.
 */
class EffectEndListener implements com.badlogic.gdx.d.a.h {
    final PooledEffect owner;

    EffectEndListener(PooledEffect effect) {
        owner = effect;
    }

    @Override
    public void a(com.badlogic.gdx.d.a.a_2 action) {
        owner.setActive(false);
    }
}
