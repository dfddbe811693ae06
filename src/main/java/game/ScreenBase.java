package game;

/**
 * A screen that BaseGame drives. The screens name their build step create, buildLayout,
 * layoutElements or enter and their on-show step onResume, dismiss or onResumeScreen; BaseScreen
 * calls each name, so the ones a screen leaves out stay empty.
 */
public interface ScreenBase {

	boolean isLoaded();

	void load();

	void show();

	void update(float t);

	void render(float t);

	void pause();

	void enter();

	void resize();

	boolean isFinished();

	void resize(int width, int height);

	/**
	 * The empty defaults let each screen override only the build and on-show names it uses;
	 * BaseScreen calls all of them, so the rest do nothing.
	 */
	default void resume() {
	}

	default void hide() {
	}

	default void dispose() {
	}

	default void create() {
	}

	default void buildLayout() {
	}

	default void layoutElements() {
	}

	default void onResume() {
	}

	default void dismiss() {
	}

	default void onResumeScreen() {
	}

	default void openMenu() {
	}

	default void onPause() {
	}

	default void exitGame() {
	}
}
