/*
 * A button sprite that adds nothing, passing every argument straight to ButtonSprite.
 */
package com.lu.planegp.util;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class MyButonSprite extends ButtonSprite {
	public MyButonSprite(float pX, float pY, String pTextureName, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTextureName, pVertexBufferObjectManager, pOnClickListener);
	}
}
