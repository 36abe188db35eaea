/*
 * Stand-in for the ad host framework's CKAdsSDKInterface: logs each rewarded-video status that
 * the ad plug-in reports to the game.
 */
package com.ckadsdk;

import android.util.Log;

public class CKAdsSDKInterface {
	private static final CKAdsSDKInterface instance = new CKAdsSDKInterface();

	public static CKAdsSDKInterface getInstance() {
		return instance;
	}

	public void CKSDKAdsRewardCallBack(int code, String msg) {
		Log.i(CKAdsSDK.TAG, "reward callback " + code + " " + msg);
	}
}
