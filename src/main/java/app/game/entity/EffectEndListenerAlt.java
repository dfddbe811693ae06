package app.game.entity;

/**
 * Recycle listener used by {@link PooledEffect#reinit}.
 * Same behavior as {@link EffectEndListener}.
 */
class EffectEndListenerAlt implements com.badlogic.gdx.d.a.h {
    final PooledEffect owner;

    EffectEndListenerAlt(PooledEffect effect) {
        owner = effect;
    }

    @Override
    public void a(com.badlogic.gdx.d.a.a_2 action) {
        owner.setActive(false);
    }
}
