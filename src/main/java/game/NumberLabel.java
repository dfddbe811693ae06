package game;

/**
 * Draws a non-negative integer with one strip image holding digits 0 to 9 side by side.
 */
public class NumberLabel extends com.badlogic.gdx.d.a.b_2 {
	private int value;
	private byte[] digits;
	private com.badlogic.gdx.graphics.g2d.r digitRegion;
	private int digitWidth;
	private int digitHeight;
	private int alignment;

	public NumberLabel(com.badlogic.gdx.graphics.g2d.r digitRegion, int alignment, String name) {
		super(name);
		// A copy, since drawing narrows the region to one digit and atlases hand out one shared region.
		this.digitRegion = new com.badlogic.gdx.graphics.g2d.h(digitRegion);
		// Each digit cell is one tenth of the strip; a 200-wide strip gives 20-pixel digits.
		digitWidth = (digitRegion.h() / 10);
		digitHeight = (digitRegion.i());
		this.alignment = alignment;
	}

	@Override
	public com.badlogic.gdx.d.a.b_2 a(float x, float y) {
		return null;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.i batch, float parentAlpha) {
		// Negative values are drawn without a sign; Math.abs leaves Integer.MIN_VALUE negative.
		if (value < 0) value = Math.abs(value);
		int n = value;
		int digitCount = 1;
		while (n > 9) {
			n /= 10;
			digitCount++;
		}
		n = value;
		if (digits == null) digits = new byte[10];
		if (digitCount > digits.length) digits = new byte[digits.length * 2];
		// Fills digits from the right so index 0 holds the leading digit, e.g. 305 becomes 3,0,5.
		byte index = (byte) (digitCount - 1);
		for (int pos = 0; pos < digitCount; pos++) {
			byte digit = ((byte) (n % 10));
			n /= 10;
			digits[index] = digit;
			index--;
		}
		batch.a(n_2.o, n_2.p, n_2.q, n_2.r_2 * parentAlpha);
		for (int pos = 0; pos < digitCount; pos++) {
			byte digit = digits[pos];
			if ((digit >= 0) && (digit <= 9)) {
				// 8 draws from the left edge, 1 centres on x, 16 ends at x; any other value draws
				// nothing.
				switch (alignment) {
				case 8:
					digitRegion.a(digit * digitWidth, 0, digitWidth, digitHeight);
					if ((k == 1.0F) && (l == 1.0F) && (m_2 == 0.0F)) {
						batch.a(digitRegion, e_3 + digitWidth * pos, f_2);
					} else
						batch.a(digitRegion, e_3 + digitWidth * pos, f_2, i, j_2, digitWidth, digitHeight, k, l, m_2);
					break;
				case 1:
					digitRegion.a(digit * digitWidth, 0, digitWidth, digitHeight);
					if ((k == 1.0F) && (l == 1.0F) && (m_2 == 0.0F)) {
						batch.a(digitRegion, e_3 - digitWidth * digitCount / 2 + digitWidth * pos, f_2);
					} else
						batch.a(digitRegion, e_3 - digitWidth * digitCount / 2 + digitWidth * pos, f_2, i, j_2, digitWidth, digitHeight, k, l, m_2);
					break;
				case 16:
					digitRegion.a(digit * digitWidth, 0, digitWidth, digitHeight);
					if ((k == 1.0F) && (l == 1.0F) && (m_2 == 0.0F)) {
						batch.a(digitRegion, e_3 - (digitCount - pos) * digitWidth, f_2);
					} else {
						batch.a(digitRegion, e_3 - (digitCount - pos) * digitWidth, f_2, i, j_2, digitWidth, digitHeight, k, l, m_2);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Counts characters of the stored value, so a negative value includes the minus sign that is
	 * never drawn.
	 */
	public float measureWidth() {
		return String.valueOf(value).length() * digitWidth;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
