/*
 * Stand-in for the ad host framework's CKAdsSDK: keeps the activity listener that an ad plug-in
 * registers, for the host activity to call, and logs the init status it is sent.
 */
package com.ckadsdk;

import android.util.Log;

public class CKAdsSDK {
	public static final String TAG = "CKAdsSDK";
	private static final CKAdsSDK instance = new CKAdsSDK();
	private IActivityListener activityListener;

	public static CKAdsSDK getInstance() {
		return instance;
	}

	public void CKsetActivityCallback(IActivityListener listener) {
		activityListener = listener;
	}

	public IActivityListener getActivityCallback() {
		return activityListener;
	}

	public void CKUnionSDKInitCallBack(int code, String msg) {
		Log.i(TAG, "init callback " + code + " " + msg);
	}
}
