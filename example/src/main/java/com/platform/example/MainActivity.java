/*
 * The example host: does the host frameworks' part and no more. It starts the channel plug-in
 * (PlatformUser) and the ad plug-in (PlatformAdsSDK.initSDK, then PlatformAds), and passes its
 * own lifecycle to the ActivityCallbackAdapter that the channel plug-in registered.
 */
package com.platform.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ck.sdk.Interface.CKUnionSDK;
import com.ckadsdk.CKAdSDKConfigData;
import com.platform.ad.sdk.PlatformAds;
import com.platform.ad.sdk.PlatformAdsSDK;
import com.platform.sdk.PlatformUser;

public class MainActivity extends Activity {
	/**
	 * Package-visible so that Start can call login and CKAdReward on these fields.
	 */
	PlatformUser user;
	PlatformAds ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built first: the lifecycle methods below fetch the ActivityCallbackAdapter from
		// CKUnionSDK, and that adapter is registered by the channel plug-in this line starts.
		user = new PlatformUser(this);
		CKAdSDKConfigData config = new CKAdSDKConfigData();
		config.put("YLHAPP_ID", "1200000000");
		config.put("YLHAD_ID", "8000000000");
		// initSDK runs before PlatformAds is created, the same order PlatformAdsTest uses.
		PlatformAdsSDK.getInstance().initSDK(this, config);
		ads = new PlatformAds(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calls that bring the activity up are forwarded after super (onResume, onRestart,
		// onNewIntent, onActivityResult). Calls that take it down are forwarded before super
		// (onPause, onStop, onDestroy). Each forwarded call therefore runs while the activity is
		// still in the state that super has just entered or not yet left.
		CKUnionSDK.getInstance().getActivityCallback().onResume();
	}

	@Override
	protected void onPause() {
		CKUnionSDK.getInstance().getActivityCallback().onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		CKUnionSDK.getInstance().getActivityCallback().onStop();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CKUnionSDK.getInstance().getActivityCallback().onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CKUnionSDK.getInstance().getActivityCallback().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CKUnionSDK.getInstance().getActivityCallback().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		CKUnionSDK.getInstance().getActivityCallback().onDestroy();
		super.onDestroy();
	}
}
