/*
 * Builds the main menu: a background, the app-name title and buttons for starting the game,
 * rating, more apps, the leaderboard, music on/off and removing ads. onSceneCreate first shows the
 * ad view on the UI thread, then builds every element, positions it and finally attaches it. The
 * rate and more buttons choose their store link from the AppConstant.SETTING switches, which the
 * splash scene may overwrite from fetched config. The two music buttons share one spot, and only
 * one is attached at a time, matching SharedUtil.isPlayMusic.
 */
package com.lu.planegp.scene;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.lu.planegp.AppConstant;
import com.lu.planegp.CommonUtil;
import com.lu.planegp.R;
import com.lu.planegp.gameservice.GameService;
import com.lu.planegp.util.ConstantUtil;
import com.lu.planegp.util.MyButonSprite;
import com.lu.planegp.util.SharedUtil;
import com.orange.content.SceneBundle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.FontRes;

public class MainMenuScene extends Scene implements ConstantUtil{
	private AnimatedSprite menu_bg;
	private ButtonSprite startBtnSprite,rateBtnSprite,moreBtnSprite,leaderboardBtnSprite,voiceOnBtnSprite,voiceOffBtnSprite,clearADSBtnSprite;
	private Text rateBtnText, moreBtnText,titleText;
	private VertexBufferObjectManager pVertexBufferObjectManager;

	@Override
	public void onSceneCreate(SceneBundle pSceneBundle) {
		super.onSceneCreate(pSceneBundle);
		pVertexBufferObjectManager = getVertexBufferObjectManager();
		setWidth(getCameraWidth());
		setHeight(getCameraHeight());
		// Ad visibility is changed through the activity's UI thread rather than from the thread
		// that runs scene callbacks.
		SharedUtil.myGameActivity.runOnUiThread(new Runnable() {
			public void run() {
				SharedUtil.myGameActivity.setAdViewVisible();
			}
		});
		setMenuElement();
		addSprite();
	}
	
	private void setMenuElement() {
		menu_bg = new AnimatedSprite(0, 0, "bg",
				pVertexBufferObjectManager);
		menu_bg.setCentrePositionY(getCentreY());
		
		titleText = new Text(0, 0, FontRes.getFont("menu_title_head"),
				SharedUtil.myGameActivity.getString(R.string.app_name), 50, pVertexBufferObjectManager);
		
		// The buttons must exist before setButtonAttribute positions them relative to each other.
		setMenuButton();
		setButtonAttribute();
	}

	private void setMenuButton() {
		startBtnSprite = new MyButonSprite(0, 0, "game_start", pVertexBufferObjectManager,
				new ButtonSprite.OnClickListener() {
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						startScene(GameScene.class);
					}
				});
		rateBtnSprite = new MyButonSprite(0, 0, "btn_short", pVertexBufferObjectManager,
				new ButtonSprite.OnClickListener() {
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Store navigation starts activities, so it is posted to the UI thread.
						// When MARKET_SWITCH_GP is "off", the product-page helper opens the
						// recommended package; otherwise the market link opens this app's own
						// package.
						SharedUtil.myGameActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CommonUtil commonUtil = new CommonUtil(SharedUtil.myGameActivity);
								if(AppConstant.SETTING.MARKET_SWITCH_GP.equals("off")){
									commonUtil.LinkToSamsungAppsProductPage(AppConstant.SETTING.REC_APP_PACKAGE_NAME_GP);
								}else{
									commonUtil.LinkToMarket(SharedUtil.myGameActivity.getPackageName());
								}
							}
						});
					}
				});
		rateBtnText = new Text(0, 0, FontRes.getFont("btn_text"),
				SharedUtil.myGameActivity.getString(R.string.rate), 9, pVertexBufferObjectManager);
		moreBtnText = new Text(0, 0, FontRes.getFont("btn_text"),
				SharedUtil.myGameActivity.getString(R.string.more), 9, pVertexBufferObjectManager);

		moreBtnSprite = new MyButonSprite(0, 0, "btn_short", pVertexBufferObjectManager,
				new ButtonSprite.OnClickListener() {
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						SharedUtil.myGameActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CommonUtil commonUtil = new CommonUtil(SharedUtil.myGameActivity);
								// Two switches give four targets. With market off, more off opens
								// the recommended app's product page and more on opens the seller
								// page. With market on, LinkToMarket opens the recommended package
								// or LinkToMarketSellerPage opens the seller page in the same way.
								if(AppConstant.SETTING.MARKET_SWITCH_GP.equals("off")){
									if(AppConstant.SETTING.MORE_SWITCH_GP.equals("off")){
										commonUtil.LinkToSamsungAppsProductPage(AppConstant.SETTING.REC_APP_PACKAGE_NAME_GP);
									}else{
										commonUtil.LinkToSamsungAppsSellerPage();
									}
								}else{
									if(AppConstant.SETTING.MORE_SWITCH_GP.equals("off")){
										commonUtil.LinkToMarket(AppConstant.SETTING.REC_APP_PACKAGE_NAME_GP);
									}else{
										commonUtil.LinkToMarketSellerPage();
									}
								}
							}
						});
					}
				});
		leaderboardBtnSprite = new MyButonSprite(0, 0, "btn_rank", pVertexBufferObjectManager,
				new ButtonSprite.OnClickListener() {
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						SharedUtil.myGameActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								GameService.showLeaderboard();
							}
						});
					}
				});
		voiceOnBtnSprite = new MyButonSprite(0, 0, "btn_voice_on", pVertexBufferObjectManager,
				new ButtonSprite.OnClickListener() {
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// The choice is saved under "isPlayMusic" in the private "pref" file with
						// commit, which writes synchronously. The button is then swapped for its
						// opposite in the same spot.
						SharedPreferences sp = SharedUtil.myGameActivity.getSharedPreferences("pref", Activity.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit(); 
						SharedUtil.isPlayMusic = false;
						editor.putBoolean("isPlayMusic",SharedUtil.isPlayMusic);
						editor.commit();
						
						// The swap detaches this button and attaches the off button, so exactly
						// one music button stays in the scene.
						detachChild(voiceOnBtnSprite);
						attachChild(voiceOffBtnSprite);
					}
				});
		voiceOffBtnSprite = new MyButonSprite(0, 0, "btn_voice_off", pVertexBufferObjectManager,
				new ButtonSprite.OnClickListener() {
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						SharedPreferences sp = SharedUtil.myGameActivity.getSharedPreferences("pref", Activity.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit(); 
						SharedUtil.isPlayMusic = true;
						editor.putBoolean("isPlayMusic",SharedUtil.isPlayMusic);
						editor.commit();
						
						detachChild(voiceOffBtnSprite);
						attachChild(voiceOnBtnSprite);
					}
				});
		clearADSBtnSprite = new MyButonSprite(0, 0, "btn_no_ads", pVertexBufferObjectManager,
				new ButtonSprite.OnClickListener() {
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						SharedUtil.myGameActivity.clearADS();
					}
				});
	}

	private void addSprite() {
		attachChild(menu_bg);
		
		attachChild(titleText);
		
		attachChild(startBtnSprite);
		attachChild(rateBtnText);
		attachChild(rateBtnSprite);
		attachChild(moreBtnSprite);
		attachChild(moreBtnText);
		attachChild(leaderboardBtnSprite);
		
		// Picks the music button that matches the stored flag; the other is built but stays
		// detached until a toggle.
		if(SharedUtil.isPlayMusic) {
			attachChild(voiceOnBtnSprite);
		} else {
			attachChild(voiceOffBtnSprite);
		}
		
		// The no-ads button is attached only when ads are on at creation time.
		if(AppConstant.SETTING.isShowAds) {
			attachChild(clearADSBtnSprite);
		}
	}

	private void setButtonAttribute() {
		// Order matters: more is placed below start, then rate and leaderboard are placed from
		// more's edges, and their labels are centred on them. Moving a line earlier would read
		// positions that are still 0.
		titleText.setCentrePosition(getCentreX(), 200);
		startBtnSprite.setCentrePositionX(getCentreX());
		// Example: start's bottom sits at the scene centre and more's top is 50 below that bottom.
		// Rate ends 30 left of more and leaderboard begins 30 right of it, both aligned to more's
		// top. No-ads sits 50 below more.
		startBtnSprite.setBottomPositionY(getCentreY());
		
		moreBtnSprite.setCentrePositionX(getCentreX());
		moreBtnSprite.setPositionY(startBtnSprite.getBottomY() + 50);
		moreBtnText.setCentrePosition(moreBtnSprite.getCentreX(), moreBtnSprite.getCentreY());

		rateBtnSprite.setRightPositionX(moreBtnSprite.getLeftX() - 30);
		rateBtnSprite.setPositionY(moreBtnSprite.getTopY());
		rateBtnText.setCentrePosition(rateBtnSprite.getCentreX(), rateBtnSprite.getCentreY());

		leaderboardBtnSprite.setPosition(moreBtnSprite.getRightX() + 30, moreBtnSprite.getTopY());
		
		voiceOnBtnSprite.setPosition(getLeftX() + 30, getTopY() + 50);
		// The off button copies the on button's position so the toggle looks like one control.
		voiceOffBtnSprite.setPosition(voiceOnBtnSprite.getLeftX(), voiceOnBtnSprite.getTopY());
		
		clearADSBtnSprite.setCentrePositionX(getCentreX());
		clearADSBtnSprite.setPositionY(moreBtnSprite.getBottomY() + 50);
		
		
		// Each button accepts touches, while the scene itself is set to ignore them.
		startBtnSprite.setIgnoreTouch(false);
		rateBtnSprite.setIgnoreTouch(false);
		moreBtnSprite.setIgnoreTouch(false);
		leaderboardBtnSprite.setIgnoreTouch(false);
		
		voiceOnBtnSprite.setIgnoreTouch(false);
		voiceOffBtnSprite.setIgnoreTouch(false);
		clearADSBtnSprite.setIgnoreTouch(false);
		
		setIgnoreTouch(true);
		setZIndex(0);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and handed to the activity's onBack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedUtil.myGameActivity.onBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onScenePause() {
		super.onScenePause();
		// If ads have been switched off since creation, the no-ads button is hidden rather than
		// detached.
		if (AppConstant.SETTING.isShowAds == false) {
			clearADSBtnSprite.setVisible(false);
		}
	}
}
