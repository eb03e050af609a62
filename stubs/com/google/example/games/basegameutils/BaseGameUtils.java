// Stand-in for the Play Games sample helpers.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

public class BaseGameUtils {
	public static void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
	}
}
