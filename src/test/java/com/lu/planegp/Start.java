/*
 * Runs the game against the local settings server serving the settings file, then waits for the
 * fetch and 3 s more so the menu is up. It then prints the top scene, each child's box and every
 * public SETTING field. Extending PlaneGameTest reuses its helpers and runner, and JUnit runs the
 * inherited tests here too.
 */
package com.lu.planegp;

import com.example.adsconfig.SettingsServer;
import com.orange.entity.Entity;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.junit.Test;

/** The README's start, not a test: the game beside the settings stand-in, past the splash. */
public class Start extends PlaneGameTest {
	@Test
	public void start() throws Exception {
		HttpServer server = SettingsServer.start(settings());
		startAndAwaitSettings();
		server.stop(0);
		idle(3000);
		System.out.println("scene: " + activity.getTopScene().getClass().getSimpleName());
		for (Entity e : activity.getTopScene().getChildren()) {
			System.out.printf("  %-16s at (%.0f, %.0f), %.0f x %.0f%n", e, e.getLeftX(), e.getTopY(), e.getRightX() - e.getLeftX(), e.getBottomY() - e.getTopY());
		}
		for (Field setting : AppConstant.SETTING.class.getFields()) {
			System.out.println("setting " + setting.getName() + " = " + setting.get(null));
		}
	}
}
