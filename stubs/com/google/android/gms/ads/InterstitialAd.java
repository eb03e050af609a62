// Stand-in for Google Mobile Ads: a loaded interstitial is a plain full-screen dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) { this.context = context; }
	public void loadAd(AdRequest adRequest) { loaded = true; }

	public void show() {
		if (loaded) {
			new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
		}
	}
}
