package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import org.junit.Test;

/** How a sprite part is placed for the batch, and tile set files with a grid part. */
public class RenderTest {

	@Test
	public void partsKeepTheirAnchorsTurnAndTheirDrawnSize() {
		BatchSpriteRenderer renderer = new BatchSpriteRenderer();
		renderer.setBatch(new SpriteBatch());
		Sprite sprite = new Sprite(new TextureRegion(null, 0, 0, 64, 64));
		// Code 1 is a half turn and code 2 only mirrors. After the mirror the sprite's rotation is
		// 0.
		renderer.drawSprite(sprite, 0, 0, 16, 16, 1, 10, 10, 20); // half turn
		renderer.drawSprite(sprite, 0, 0, 16, 16, 2, 10, 10, 20); // mirror only
		assertEquals(0, sprite.rotation, 0);
		renderer.drawSpriteTransformed(sprite, 0, 0, 16, 16, 3, 10, 10, 32, 48, 90, 20);
		// Code 3 adds the half turn (-180) to the 90 passed, so the rotation is -90. The drawn
		// size is the 32 x 48 passed, not the part's 16 x 16.
		assertEquals(-180 + 90, sprite.rotation, 0);
		assertEquals(32, sprite.sizeW, 0);
		assertEquals(48, sprite.sizeH, 0);
	}

	@Test
	public void aVersion12SetWithAGridPartLoads() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// DataOutputStream writes each short as two big-endian bytes. The version byte follows the
		// four header letters.
		out.writeBytes("SPX3");
		out.writeByte(12);
		out.writeShort(1); // one tile, id 0, 16 x 16
		out.writeShort(0);
		out.writeShort(16);
		out.writeShort(16);
		out.writeShort(0); // no groups
		out.writeShort(1); // one grid part over tile 0: from 0,0, 2 x 2 cells
		out.writeByte(1);
		out.writeShort(0);
		out.writeShort(0);
		out.writeShort(0);
		out.writeShort(2);
		out.writeShort(2);
		out.writeShort(0); // no frames
		out.writeShort(0); // no actions
		assertNotNull(TileSet.parse(new ByteArrayInputStream(bytes.toByteArray())));
	}
}
