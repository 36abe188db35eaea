/*
 * Adapts the host Activity to the IAdvert interface. Constructing an instance registers a
 * lifecycle listener with the CKAdsSDK singleton, and CKAdReward forwards reward requests to the
 * PlatformAdsSDK singleton. The Activity stored here is never passed on: ads use the Context that
 * PlatformAdsSDK saved in its own two-argument initSDK, so that call must run first.
 */
package com.platform.ad.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ckadsdk.CKAdsSDK;
import com.ckadsdk.IActivityListener;
import com.ckadsdk.IAdvert;

public class PlatformAds implements IAdvert{
	private Activity context;
	public PlatformAds(Activity activity){
		this.context = activity;
		// Called from the constructor, so the listener is registered as soon as an instance
		// exists.
		initSDK();
	}
	/*
	 * 初始化
	 */
	public void initSDK(){
		onInit();
	}
	/*
	 * 生命周期回调
	 */
	public void onInit(){
		// Every call to onInit hands CKAdsSDK a new anonymous listener instance.
		CKAdsSDK.getInstance().CKsetActivityCallback(new IActivityListener() {
		    @Override
		    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		    }
		    @Override
		    public void onBackPressed()  {
		    }
		    @Override
		    public void onPause()  {
		    }

		    @Override
		    public void onNewIntent(final Intent newIntent)   {
		    }

		    @Override
		    public void onConfigurationChanged(final Configuration newConfig)  {
		    }

		    @Override
		    public void onDestroy()   {
		    }

		    @Override
		    public void onRequestPermissionsResult(final int requestCode, final String[]permissions,	final int[] grantResults)   {
		    }

		    @Override
		    public void onResume()   {
		    }
		    @Override
		    public void onSaveInstanceState(final Bundle outState)  {
		    }

		    @Override
		    public void onStart()   {
		    }

		    @Override
		    public void onStop()   {
		    }

		    @Override
		    public void onRestart()   {
		    }
		});
	}
	/*
	 * 展示激励广告
	 */
	public void CKAdReward() {
		// This only starts loading a rewarded video, and the video is shown later from the load
		// callback in PlatformAdsYLH, so this method returns before anything appears.
		PlatformAdsSDK.getInstance().setAds();
	}
}
