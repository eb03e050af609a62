/*
 * Opens store pages by starting an ACTION_VIEW intent. The URI is built from a package name or
 * from the seller settings, in Google Play's market: scheme or the Samsung Apps scheme.
 */
package com.lu.planegp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {
	private Activity activity;

	public CommonUtil(Activity activity) {
		this.activity = activity;
	}

	public void LinkToMarket(String packageName) {
		openUri("market://details?id=" + packageName);
	}

	public void LinkToMarketSellerPage() {
		openUri("market://search?q=pub:" + AppConstant.SETTING.REC_SELLER_NAME_GP);
	}

	public void LinkToSamsungAppsProductPage(String packageName) {
		openUri("samsungapps://ProductDetail/" + packageName);
	}

	public void LinkToSamsungAppsSellerPage() {
		// Samsung seller pages are keyed by the seller id, while the Play search uses the seller
		// name.
		openUri("samsungapps://SellerDetail/" + AppConstant.SETTING.REC_SELLER_ID);
	}

	private void openUri(String uri) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
