/*
 * Keeps the ad configuration in a lazily created singleton. The two-argument initSDK stores the
 * Context, copies the two IDs from the config data into static fields, and initializes the ad
 * library through PlatformAdsYLH. setAds later reuses those stored values to request a rewarded
 * video.
 */
package com.platform.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ckadsdk.CKAdSDKConfigData;

public class PlatformAdsSDK {
	
	private static final String TAG = "CKSDKLog.TT";
	private static PlatformAdsSDK instance;
	public static String YLHAPP_ID;
	public static String YLHAD_ID;
	public Context activity;
	private PlatformAdsSDK(){
		
	}
	public static PlatformAdsSDK getInstance(){
		if (instance == null) {
			instance = new PlatformAdsSDK();
		}
		return instance;
	}
	/*
	 * 解析参数
	 */
	private void parseSDKParams(CKAdSDKConfigData params){
		YLHAPP_ID = params.getString("YLHAPP_ID");
		YLHAD_ID = params.getString("YLHAD_ID");
	}
	/*
	 * 默认初始化
	 */
	public void initSDK(final Activity activity, final CKAdSDKConfigData params){
		this.activity = activity;
		parseSDKParams(params);
		// Only this overload sets activity and YLHAD_ID, so calling setAds before it passes null
		// values.
		initSDK(activity);
	}
	/*
	 * 初始化
	 */
	public void initSDK(Activity activity){
		Log.i(TAG,"广告开始初始化");
		PlatformAdsYLH.PlatformAdsYLHInit(activity,YLHAPP_ID);
	}
	/*
	 * 添加激励广告
	 */
	public void setAds(){
		Log.i(TAG,YLHAD_ID + "..");
		PlatformAdsYLH.PlatformAdsYLHsetAds(this.activity,YLHAD_ID);
	}

}
