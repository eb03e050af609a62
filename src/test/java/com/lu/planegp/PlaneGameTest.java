/*
 * Drives MyGameActivity under Robolectric. Helpers start the activity, advance the paused main
 * looper, name the top scene's children by toString, tap a child with an up event at its centre
 * and press Back. Tests check scene contents, started intents, dialogs, banner visibility and the
 * shared statics. Some tests reset a static they changed so that a later step shows only the
 * effect of the code under test.
 */
package com.lu.planegp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;

import com.android.vending.billing.Billing;
import com.example.adsconfig.SettingsServer;
import com.lu.planegp.AppConstant.SETTING;
import com.lu.planegp.gameservice.GameService;
import com.lu.planegp.util.SharedUtil;
import com.orange.entity.Entity;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.*;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlaneGameTest {
	ActivityController<MyGameActivity> controller;
	MyGameActivity activity;

	/**
	 * setup() runs create, start and resume, so the first scene exists and the frame loop is
	 * posted; idling then moves the paused clock on by millis, which drives the scene timers.
	 */
	private void start(long millis) {
		controller = Robolectric.buildActivity(MyGameActivity.class).setup();
		activity = controller.get();
		idle(millis);
	}

	void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void startAndAwaitSettings() throws InterruptedException {
		start(0);
		// Waits 25 ms at a time, for at most 200 rounds (5 s), while nothing is due on the main
		// looper, that is until the background settings fetch posts back; idle(0) then runs what
		// it posted.
		for (int i = 0; i < 200 && shadowOf(getMainLooper()).isIdle(); i++) {
			Thread.sleep(25);
		}
		idle(0);
	}

	private String screen() {
		// Sprites print as their texture name and texts as their text, giving for example [bg,
		// Best: 42].
		return activity.getTopScene().getChildren().toString();
	}

	static String settings() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/settings.json")), "UTF-8");
	}

	private Intent tap(String name) {
		// Sends nothing when no child matches, and the result is whatever activity start is
		// pending, possibly null.
		for (Entity entity : activity.getTopScene().getChildren()) {
			if (entity.toString().equals(name)) {
				activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, entity.getCentreX(), entity.getCentreY(), 0));
				break;
			}
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	private void back() {
		// Both halves are sent because Android's default Back handling acts on the up that follows
		// a down the scene did not consume.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private int bannerVisibility() {
		// The banner is expected as the content frame's first child, the view onCreate adds with
		// addContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getVisibility();
	}

	@Test
	public void startShowsTheSplashSignedIn() {
		start(0);
		assertEquals("[splash]", screen());
		assertTrue(GameService.isSignedIn());
	}

	@Test
	public void splashIgnoresBackAndOpensTheMenuAfterThreeSeconds() {
		// Back at 2.9 s must be ignored, and 100 ms more reaches the 3 s switch, by which point
		// the splash has dropped its children.
		start(2900);
		Entity splash = activity.getTopScene();
		back();
		assertFalse(activity.isFinishing());
		idle(100);
		assertEquals("[]", splash.getChildren().toString());
		assertTrue(screen().contains("game_start"));
	}

	@Test
	public void remoteSettingsReplaceNonEmptyFieldsAndStayWithoutAServer() throws Exception {
		// The served JSON has its seller id blanked, so this preset must survive while the package
		// and more switch take the file's values.
		SETTING.REC_SELLER_ID = "kept";
		HttpServer server = SettingsServer.start(settings().replace("seller-1", ""));
		startAndAwaitSettings();
		server.stop(0);
		assertEquals("com.example.rec kept off", SETTING.REC_APP_PACKAGE_NAME_GP + " " + SETTING.REC_SELLER_ID + " " + SETTING.MORE_SWITCH_GP);
		// Reset before a start with no server, so reading on afterwards means the failed fetch
		// left the field alone.
		SETTING.MORE_SWITCH_GP = "on";
		startAndAwaitSettings();
		assertEquals("on", SETTING.MORE_SWITCH_GP);
	}

	@Test
	public void interstitialShowsOnTheSecondAndFifthStart() throws Exception {
		String shown = "";
		for (int i = 0; i < 5; i++) {
			// A start counts as showing the interstitial when the latest dialog changed during it;
			// nYnnY means the second and fifth starts did.
			Object before = ShadowAlertDialog.getLatestDialog();
			startAndAwaitSettings();
			shown += ShadowAlertDialog.getLatestDialog() != before ? "Y" : "n";
		}
		assertEquals("nYnnY", shown);
	}

	@Test
	public void menuShowsItsButtonsAndTheBanner() {
		start(3000);
		assertEquals("[bg, Plane, game_start, Rate, btn_short, btn_short, More, btn_rank, btn_voice_on, btn_no_ads]", screen());
		assertEquals(View.VISIBLE, bannerVisibility());
	}

	@Test
	public void startButtonOpensTheGameWhereTheBestScoreUpdatesAndBackReturns() {
		start(3000);
		tap("game_start");
		SharedUtil.gameScene.setBestScoreServer(42);
		assertEquals("[bg, Best: 42]", screen());
		back();
		assertTrue(screen().contains("game_start"));
	}

	@Test
	public void rateOpensTheGamesStorePageOrTheSamsungPageOfTheRecommendedApp() {
		start(3000);
		SETTING.MARKET_SWITCH_GP = "on";
		assertEquals("market://details?id=com.lu.planegp", tap("Rate").getDataString());
		SETTING.MARKET_SWITCH_GP = "off";
		assertEquals("samsungapps://ProductDetail/" + SETTING.REC_APP_PACKAGE_NAME_GP, tap("Rate").getDataString());
	}

	@Test
	public void moreFollowsTheMarketAndMoreSwitches() {
		start(3000);
		// Each row holds the market switch, the more switch and the expected URI; the seller-name
		// search appears only when both switches are on.
		String[][] cases = { { "on", "on", "market://search?q=pub:" + SETTING.REC_SELLER_NAME_GP },
				{ "on", "off", "market://details?id=" + SETTING.REC_APP_PACKAGE_NAME_GP },
				{ "off", "on", "samsungapps://SellerDetail/" + SETTING.REC_SELLER_ID },
				{ "off", "off", "samsungapps://ProductDetail/" + SETTING.REC_APP_PACKAGE_NAME_GP } };
		for (String[] c : cases) {
			SETTING.MARKET_SWITCH_GP = c[0];
			SETTING.MORE_SWITCH_GP = c[1];
			assertEquals(c[2], tap("More").getDataString());
		}
	}

	@Test
	public void leaderboardOpensWhenSignedInAndAlertsWhenSignedOut() {
		start(3000);
		assertEquals("leaderboard_best_score", tap("btn_rank").getStringExtra("leaderboard_id"));
		// Stopping the activity signs it out, so the same tap must raise an alert instead of
		// starting an activity.
		controller.pause().stop();
		tap("btn_rank");
		assertEquals(activity.getString(R.string.leaderboards_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void soundButtonsFlipTheSettingAndTheNextStartKeepsIt() {
		start(3000);
		tap("btn_voice_on");
		// Forced back to true, so the next start can show btn_voice_off only by reading the saved
		// off state.
		SharedUtil.isPlayMusic = true;
		start(3000);
		assertFalse(screen().contains("btn_voice_on"));
		tap("btn_voice_off");
		assertTrue(SharedUtil.isPlayMusic);
		assertTrue(screen().contains("btn_voice_on"));
	}

	@Test
	public void noAdsKeepsTheAdsUnpaidAndRemovesThemOncePaid() {
		start(3000);
		tap("btn_no_ads");
		assertEquals(View.VISIBLE, bannerVisibility());
		// The first tap's purchase fails while the item is unpaid, so the banner stays; marking it
		// paid makes the next purchase succeed.
		Billing.setPaidByTest(MyGameActivity.ITEM_NO_ADS, true);
		tap("btn_no_ads");
		assertEquals(View.GONE, bannerVisibility());
		controller.pause();
		// Index 9 is btn_no_ads in the menu's child order, and it must be hidden after the pause.
		assertFalse(activity.getTopScene().getChildren().get(9).isVisible());
		// Reset, so the next start can turn ads off only through onCreate's ownership check.
		SETTING.isShowAds = true;
		start(3000);
		// Billing's paid marks are static and would otherwise carry into later tests.
		Billing.setPaidByTest(MyGameActivity.ITEM_NO_ADS, false);
		assertFalse(screen().contains("btn_no_ads"));
	}

	@Test
	public void backOnTheMenuLeavesTheGame() {
		start(3000);
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scoresAreSentAndLoadedOnlyWhenSignedIn() {
		start(3000);
		GameService.submitScore(120);
		tap("game_start");
		assertEquals("[bg, Best: 120]", screen());
		assertTrue(GameService.isGetBestScore());
		controller.pause().stop();
		// Submitted while signed out, so 500 is never recorded and the best stays 120 even after
		// signing in again.
		GameService.submitScore(500);
		assertEquals(120, GameService.getBestScoreServer());
		controller.start();
		assertEquals(120, GameService.getBestScoreServer());
	}
}
