/*
 * Stand-in for the union host's CKMyDialog: a plain alert with the message.
 */
package com.ck.sdk.betaview;

import android.app.AlertDialog;
import android.content.Context;

public class CKMyDialog {
	public static void showMessage(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
	}
}
