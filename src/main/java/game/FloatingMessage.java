/*
 * Shows a short-lived on-screen message, either an icon centered on its position or a NumberLabel
 * value, and ignores touches. MessageManager calls tick once per update. tick counts these calls
 * and, at a fixed count, starts a fade-out whose completion listener hides the actor so the
 * manager can remove it.
 */
package game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import util.Utils;

public class FloatingMessage extends Actor {
	private NumberLabel numberLabel;
	private float timer;
	private TextureRegion icon;
	private boolean fadeIn;

	public FloatingMessage(TextureRegion icon, String name, boolean fadeIn) {
		super(name);
		this.icon = icon;
		this.fadeIn = fadeIn;
	}
	
	public FloatingMessage(String name, int num, TextureRegion icon, boolean fadeIn) {
		super(name);
		// Alignment 1 centers the digits on x, and the region passed here is the digit strip.
		numberLabel = new NumberLabel(icon, 1, "num");
		numberLabel.setValue(num);
		this.fadeIn = fadeIn;
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(numberLabel != null){
			numberLabel.x = x;
			numberLabel.y = y;
			numberLabel.draw(batch, parentAlpha);
		}
		else {
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			// Subtracting half the region size centers the icon on the actor's position.
			batch.draw(icon, x - icon.getRegionWidth() / 2, y - icon.getRegionHeight() / 2);
		}
	}

	public void tick() {
		if (fadeIn) {
			// With fadeIn set, the message starts a 0.8 s fade after 30 ticks and drifts up one
			// unit on random ticks; otherwise it waits 70 ticks and fades over 1 s.
			if (timer == 30) action(FadeOut.$(0.8F).setCompletionListener(new MessageHideListener(this)));
			if (Utils.chance(2)) y += 1.0F;
		} else if (timer == 70) action(FadeOut.$(1.0F).setCompletionListener(new MessageHideListener(this)));
		timer += 1.0F;
	}
}
