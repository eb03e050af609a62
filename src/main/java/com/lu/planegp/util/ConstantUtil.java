/*
 * Camera size in pixels, inherited as constants by implementers such as MyGameActivity.
 */
package com.lu.planegp.util;

public interface ConstantUtil {
	int CAMERA_WIDTH = 480;
	int CAMERA_HEIGHT = 800;
}
