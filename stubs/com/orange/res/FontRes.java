// Stand-in for the Orange engine: fonts from assets/font/.
package com.orange.res;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches a Paint per font name; unloaded names give null.
 */
public class FontRes {
	private static final Map<String, Paint> fonts = new HashMap<String, Paint>();

	public static void loadFont(Context pContext, String pName, float pSize, int pColor) {
		Paint font = new Paint();
		font.setTypeface(Typeface.createFromAsset(pContext.getAssets(), "font/" + pName + ".ttf"));
		font.setTextSize(pSize);
		font.setColor(pColor);
		fonts.put(pName, font);
	}

	public static Paint getFont(String pName) { return fonts.get(pName); }
}
