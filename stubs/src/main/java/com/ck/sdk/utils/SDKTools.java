/*
 * Stand-in for the union host's SDKTools: logging, a boolean preference and the time.
 */
package com.ck.sdk.utils;

import android.content.Context;
import android.util.Log;

public class SDKTools {
	public static void logd(String message) {
		Log.d("CKSDKLog", message);
	}

	public static void putSharedPreferences(Context context, String key, boolean value) {
		context.getSharedPreferences("CKSDK", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	/** Seconds since the epoch, as text. */
	public static String GetTime(Context context) {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
}
