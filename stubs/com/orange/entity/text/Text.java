// Stand-in for the Orange engine: sized by its font and text.
package com.orange.entity.text;

import android.graphics.Paint;

import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Paint font;
	private CharSequence text;

	/**
	 * pMaxLength is ignored here; the engine reserves only that many characters.
	 */
	public Text(float pX, float pY, Paint pFont, CharSequence pText, int pMaxLength, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, pFont.getTextSize());
		font = pFont;
		setText(pText);
	}

	@Override
	public String toString() { return text.toString(); }

	public void setText(CharSequence pText) {
		text = pText;
		setWidth(font.measureText(pText.toString()));
	}
}
