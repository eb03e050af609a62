// Stand-in for the Orange engine: calls its listener when tapped.
package com.orange.entity.sprite;

import com.orange.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
	private final OnClickListener onClickListener;

	public ButtonSprite(float pX, float pY, String pTextureName, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTextureName, pVertexBufferObjectManager);
		onClickListener = pOnClickListener;
	}

	@Override
	protected boolean onAreaTouched(float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Clicks on any up inside its box, with no pressed state or enabled check as in the
		// engine.
		onClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
