/*
 * Stand-in for the ad library's GDTAdSdk: keeps the app id that the library is started with.
 * No ads are fetched.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
	static String appId;

	public static void init(Context context, String appId) {
		Log.i("GDTAdSdk", "init " + appId);
		GDTAdSdk.appId = appId;
	}

	public static String getAppId() {
		return appId;
	}
}
