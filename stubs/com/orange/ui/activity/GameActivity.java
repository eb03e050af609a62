// Stand-in for the Orange engine: camera, scene stack, frame loop, keys and taps. Draws nothing.
package com.orange.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.Scene;

import java.util.ArrayList;
import java.util.List;

public abstract class GameActivity extends Activity {
	private static final int FRAME_MILLIS = 20;
	private final List<Scene> scenes = new ArrayList<Scene>();
	private final Handler handler = new Handler();
	private float cameraWidth, cameraHeight;

	private final Runnable frame = new Runnable() {
		public void run() {
			// Each frame is a fixed 20 ms step, not measured time.
			getTopScene().onUpdate(FRAME_MILLIS / 1000f);
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	protected void setCamera(float pCameraWidth, float pCameraHeight) {
		cameraWidth = pCameraWidth;
		cameraHeight = pCameraHeight;
	}

	public float getCameraWidth() { return cameraWidth; }
	public float getCameraHeight() { return cameraHeight; }
	public Scene getTopScene() { return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1); }

	public void startScene(Class<? extends Scene> pSceneClass) {
		try {
			Scene scene = pSceneClass.newInstance();
			scene.setActivity(this);
			if (getTopScene() != null) {
				getTopScene().onScenePause();
			}
			scenes.add(scene);
			scene.onSceneCreate(new SceneBundle());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void finishScene(Scene pScene) {
		scenes.remove(pScene);
		pScene.onSceneDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
		getTopScene().onScenePause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return getTopScene().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only up events reach the scene here, with view coordinates used as camera pixels; the
		// engine also passes down and move events and scales touches to the camera.
		return event.getAction() == MotionEvent.ACTION_UP && getTopScene().onTouch(event.getX(), event.getY());
	}
}
