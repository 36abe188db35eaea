/*
 * Stand-in for the union host's CKMyToast: a plain toast.
 */
package com.ck.sdk.betaview;

import android.content.Context;
import android.widget.Toast;

public class CKMyToast {
	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
