// Stand-in for the Play Games sign-in helper: signed in while the activity is started.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

public class GameHelper {
	public static final int CLIENT_GAMES = 0x01;
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clientsToUse) { }
	public void enableDebugLog(boolean enabled) { }
	public void onActivityResult(int requestCode, int responseCode, Intent intent) { }
	public void setup(GameHelperListener listener) { this.listener = listener; }
	public void onStop() { signedIn = false; }
	public boolean isSignedIn() { return signedIn; }
	public GameHelper getApiClient() { return this; }

	public void onStart(Activity activity) {
		// Signs in at once and calls back synchronously, whereas the real helper connects
		// asynchronously and can fail.
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public interface GameHelperListener {
		void onSignInSucceeded();
	}
}
