// Stand-in for the Orange engine.
package com.orange.entity.sprite;

import com.orange.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public AnimatedSprite(float pX, float pY, String pTextureName, VertexBufferObjectManager pVertexBufferObjectManager) {
		// No animation here, unlike the engine's.
		super(pX, pY, pTextureName, pVertexBufferObjectManager);
	}
}
