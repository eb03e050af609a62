/*
 * Hosts the game. On creation it publishes itself in SharedUtil, reads the saved music flag, turns
 * ads off if no_ads is owned and hands Play Games sign-in to GameService through each lifecycle
 * hook. It also adds a hidden bottom banner and a loaded interstitial, loads textures and fonts,
 * then opens the splash scene. Scenes call back through SharedUtil.myGameActivity to show ads, buy
 * ad removal or close the game, and the ad methods act only while AppConstant.SETTING.isShowAds is
 * true.
 */
package com.lu.planegp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.vending.billing.Billing;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.example.games.basegameutils.GameHelper;
import com.lu.planegp.gameservice.GameService;
import com.lu.planegp.scene.SplashScene;
import com.lu.planegp.util.ConstantUtil;
import com.lu.planegp.util.SharedUtil;
import com.orange.entity.sprite.Sprite;
import com.orange.res.FontRes;
import com.orange.ui.activity.GameActivity;

public class MyGameActivity extends GameActivity implements GameHelper.GameHelperListener, ConstantUtil {
	public static final String ITEM_NO_ADS = "no_ads";
	private AdView adView;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, since scenes reach the activity only through this static.
		SharedUtil.myGameActivity = this;
		SharedUtil.isPlayMusic = getSharedPreferences("pref", MODE_PRIVATE).getBoolean("isPlayMusic", true);
		// Recomputed on every creation, so any value left in the static from earlier is replaced.
		AppConstant.SETTING.isShowAds = !Billing.isOwned(ITEM_NO_ADS);
		GameService.onActivityCreate(this);

		adView = new AdView(this);
		adView.setVisibility(View.GONE);
		// A full-width strip 50 px tall at the bottom, which stays GONE until setAdViewVisible
		// shows it.
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50, Gravity.BOTTOM));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd(new AdRequest());

		setCamera(CAMERA_WIDTH, CAMERA_HEIGHT);
		// Textures and fonts are loaded before startScene because scenes build sprites and texts
		// from them while being created.
		Sprite.loadTexture(this, "bg", "splash", "game_start", "btn_short", "btn_rank", "btn_voice_on", "btn_voice_off", "btn_no_ads");
		FontRes.loadFont(this, "menu_title_head", 48, Color.WHITE);
		FontRes.loadFont(this, "btn_text", 24, Color.BLACK);
		startScene(SplashScene.class);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GameService.onActivityStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GameService.onActivityStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameService.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameService.onActivityDestroy();
	}

	public void onSignInSucceeded() {
	}

	public void setAdViewVisible() {
		if (AppConstant.SETTING.isShowAds) {
			adView.setVisibility(View.VISIBLE);
		}
	}

	public void showInterstitialAd() {
		if (AppConstant.SETTING.isShowAds) {
			interstitialAd.show();
		}
	}

	//购买去广告
	public void clearADS() {
		// Ads go off only when the purchase returns true; a refused or failed purchase leaves them
		// as they were.
		if (Billing.purchase(ITEM_NO_ADS)) {
			AppConstant.SETTING.isShowAds = false;
			adView.setVisibility(View.GONE);
		}
	}

	public void onBack() {
		finish();
	}
}
