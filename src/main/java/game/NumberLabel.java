/*
 * Draws an integer as a row of digit images cut from one strip of ten equal glyphs, 0 to 9 from
 * left to right. draw splits the value into digits with the most significant first. It then
 * narrows its own copy of the strip to each glyph in turn and places it by alignment: 8 starts at
 * x, 1 centers on x and 16 ends at x. Any other alignment draws nothing, and the label ignores
 * touches.
 */
package game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class NumberLabel extends Actor {
	private int value;
	private byte[] digits;
	private TextureRegion digitRegion;
	private int digitWidth;
	private int digitHeight;
	private int alignment;

	public NumberLabel(TextureRegion digitRegion, int alignment, String name) {
		super(name);
		// A copy, since drawing narrows the region to one digit and atlases hand out one shared region.
		this.digitRegion = new Sprite(digitRegion);
		// Each glyph is a tenth of the strip, so a 200-pixel strip gives 20-pixel digits.
		digitWidth = (digitRegion.getRegionWidth() / 10);
		digitHeight = (digitRegion.getRegionHeight());
		this.alignment = alignment;
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// A negative value is drawn without a sign and is stored back as positive.
		if (value < 0) value = Math.abs(value);
		int n = value;
		int digitCount = 1;
		// Example: 507 divides to 50 and then 5, giving a digitCount of 3.
		while (n > 9) {
			n /= 10;
			digitCount++;
		}
		n = value;
		if (digits == null) digits = new byte[10];
		if (digitCount > digits.length) digits = new byte[digits.length * 2];
		byte index = (byte) (digitCount - 1);
		// Filling from the last index backwards puts the most significant digit in digits[0]; for
		// 507 the array holds 5, 0, 7.
		for (int pos = 0; pos < digitCount; pos++) {
			byte digit = ((byte) (n % 10));
			n /= 10;
			digits[index] = digit;
			index--;
		}
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int pos = 0; pos < digitCount; pos++) {
			byte digit = digits[pos];
			if ((digit >= 0) && (digit <= 9)) {
				switch (alignment) {
				case 8:
					digitRegion.setRegion(digit * digitWidth, 0, digitWidth, digitHeight);
					// The plain draw is used with no scale or rotation, and the transformed draw
					// otherwise.
					if ((scaleX == 1.0F) && (scaleY == 1.0F) && (rotation == 0.0F)) {
						batch.draw(digitRegion, x + digitWidth * pos, y);
					} else
						batch.draw(digitRegion, x + digitWidth * pos, y, originX, originY, digitWidth, digitHeight, scaleX, scaleY, rotation);
					break;
				case 1:
					digitRegion.setRegion(digit * digitWidth, 0, digitWidth, digitHeight);
					if ((scaleX == 1.0F) && (scaleY == 1.0F) && (rotation == 0.0F)) {
						// With three 20-pixel digits, the first digit starts 30 units left of x.
						batch.draw(digitRegion, x - digitWidth * digitCount / 2 + digitWidth * pos, y);
					} else
						batch.draw(digitRegion, x - digitWidth * digitCount / 2 + digitWidth * pos, y, originX, originY, digitWidth, digitHeight, scaleX, scaleY, rotation);
					break;
				case 16:
					digitRegion.setRegion(digit * digitWidth, 0, digitWidth, digitHeight);
					if ((scaleX == 1.0F) && (scaleY == 1.0F) && (rotation == 0.0F)) {
						// The last digit ends exactly at x; with three 20-pixel digits, the first
						// starts at x - 60.
						batch.draw(digitRegion, x - (digitCount - pos) * digitWidth, y);
					} else {
						batch.draw(digitRegion, x - (digitCount - pos) * digitWidth, y, originX, originY, digitWidth, digitHeight, scaleX, scaleY, rotation);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	public float measureWidth() {
		// The width is the decimal length of the value times the glyph width, so 507 with 20-pixel
		// digits measures 60.
		return String.valueOf(value).length() * digitWidth;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
