// Stand-in for the Orange engine.
package com.orange.entity.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.engine.handler.timer.TimerHandler;
import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.ui.activity.GameActivity;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {
	private final List<TimerHandler> updateHandlers = new ArrayList<TimerHandler>();
	private GameActivity activity;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setActivity(GameActivity pActivity) { activity = pActivity; }
	public void onSceneCreate(SceneBundle pSceneBundle) { }
	public void onScenePause() { }
	public void onSceneDestroy() { }

	public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }

	/**
	 * This stub returns a new empty manager on each call; the engine returns its one shared
	 * manager.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() { return new VertexBufferObjectManager(); }
	public float getCameraWidth() { return activity.getCameraWidth(); }
	public float getCameraHeight() { return activity.getCameraHeight(); }

	public void startScene(Class<? extends Scene> pSceneClass) { activity.startScene(pSceneClass); }
	public void finish() { activity.finishScene(this); }
	public void registerUpdateHandler(TimerHandler pUpdateHandler) { updateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(TimerHandler pUpdateHandler) { updateHandlers.remove(pUpdateHandler); }

	/**
	 * Only timers advance here, and child entities get no updates as they do in the engine.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (TimerHandler updateHandler : new ArrayList<TimerHandler>(updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}
}
