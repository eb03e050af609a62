// Stand-in for the Orange engine: sized by its texture, from assets/image/.
package com.orange.entity.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sizes sprites by bitmaps loadTexture caches beforehand; an unloaded name throws in the
 * constructor.
 */
public class Sprite extends Entity {
	private static final Map<String, Bitmap> textures = new HashMap<String, Bitmap>();
	private final String textureName;

	public Sprite(float pX, float pY, String pTextureName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, textures.get(pTextureName).getWidth(), textures.get(pTextureName).getHeight());
		textureName = pTextureName;
	}

	public static void loadTexture(Context pContext, String... pNames) {
		try {
			for (String name : pNames) {
				textures.put(name, BitmapFactory.decodeStream(pContext.getAssets().open("image/" + name + ".png")));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() { return textureName; }
}
