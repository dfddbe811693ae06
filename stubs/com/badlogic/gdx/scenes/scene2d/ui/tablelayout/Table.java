// Stand-in for the tablelayout Table: a Group that stacks its cells vertically; align uses 1 centre, 2 top, 4 bottom, 8 left, 16 right.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Table extends Group {
	private int align = 1;

	public void align(int align) {
		this.align = align;
		layout();
	}

	/** add(actor) as a new row */
	public void add(Actor actor) {
		addActor(actor);
		layout();
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		layout();
		super.draw(batch, parentAlpha);
	}

	private void layout() {
		float total = 0;
		for (Actor child : children) total += child.height;
		float y = (align & 2) != 0 ? height : (align & 4) != 0 ? total : (height + total) / 2;
		for (Actor child : children) {
			y -= child.height;
			child.y = y;
			child.x = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width - child.width : (width - child.width) / 2;
		}
	}
}
