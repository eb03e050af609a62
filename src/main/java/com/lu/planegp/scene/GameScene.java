/*
 * Game screen. On creation it fills the camera and registers itself in SharedUtil so
 * setBestScoreServer can be called from outside. It shows the background and a best-score text
 * seeded from GameService's cached best, and Back closes it to reveal the scene below.
 */
package com.lu.planegp.scene;

import android.view.KeyEvent;

import com.lu.planegp.R;
import com.lu.planegp.gameservice.GameService;
import com.lu.planegp.util.SharedUtil;
import com.orange.content.SceneBundle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.text.Text;
import com.orange.res.FontRes;

public class GameScene extends Scene {
	private Text bestScoreText;

	@Override
	public void onSceneCreate(SceneBundle pSceneBundle) {
		super.onSceneCreate(pSceneBundle);
		setWidth(getCameraWidth());
		setHeight(getCameraHeight());
		SharedUtil.gameScene = this;
		attachChild(new AnimatedSprite(0, 0, "bg", getVertexBufferObjectManager()));
		bestScoreText = new Text(0, 0, FontRes.getFont("menu_title_head"), "", 20, getVertexBufferObjectManager());
		attachChild(bestScoreText);
		setBestScoreServer(GameService.getBestScoreServer());
	}

	public void setBestScoreServer(int bestScore) {
		bestScoreText.setText(SharedUtil.myGameActivity.getString(R.string.best_score, bestScore));
		// Re-centred after each setText because the width follows the text; on the 480-wide camera
		// the centre is (240, 100).
		bestScoreText.setCentrePosition(getCentreX(), 100);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
