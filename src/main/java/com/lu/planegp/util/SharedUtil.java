/*
 * Static handles shared across scenes: the activity, the latest game scene and the music flag.
 */
package com.lu.planegp.util;

import com.lu.planegp.MyGameActivity;
import com.lu.planegp.scene.GameScene;

public class SharedUtil {
	public static MyGameActivity myGameActivity;
	public static GameScene gameScene;
	public static boolean isPlayMusic = true;
}
