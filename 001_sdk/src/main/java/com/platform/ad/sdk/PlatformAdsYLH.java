/*
 * Bridges to the GDTAdSdk library. The init method starts the library with the app ID and reports
 * status 2101 to CKAdsSDK. setAds loads a rewarded video whose listener shows it once it is cached
 * and passes reward, click, close and error events to CKAdsSDKInterface as numeric status codes.
 */
package com.platform.ad.sdk;

import android.content.Context;
import android.util.Log;

import com.ckadsdk.CKAdsSDK;
import com.ckadsdk.CKAdsSDKInterface;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class PlatformAdsYLH {
	private static final String TAG = "CKSDKLog.YLH";
	private static RewardVideoAD rewardVideoAD;
	/*
	 * 广点通初始化
	 */
	public static void PlatformAdsYLHInit (Context activity,String appID){
		GDTAdSdk.init(activity, appID);
		// Status 2101 is sent right after GDTAdSdk.init returns, without waiting for any result
		// from the library.
		CKAdsSDK.getInstance().CKUnionSDKInitCallBack(2101, "初始化成功");
	}

	/*
	 * 广点通展示广告
	 */
	public static void PlatformAdsYLHsetAds(Context activity,String adID) {
		final RewardVideoAD[] ad = new RewardVideoAD[1];
		RewardVideoADListener listener = new RewardVideoADListener() {
			@Override
			public void onVideoComplete() {
				Log.i(TAG, "onVideoComplete");
			}

			@Override
			public void onVideoCached() {
				Log.i(TAG, "onVideoCached");
				// Showing waits until the video is cached instead of happening in setAds, and it
				// shows this listener's own ad, even when a newer one has been requested since.
				ad[0].showAD();
			}

			@Override
			public void onReward(Map map) {
				Log.i(TAG, "onReward");
				CKAdsSDKInterface.getInstance().CKSDKAdsRewardCallBack(2201, "广告展示完毕");
			}

			@Override
			public void onError(AdError adError) {
				Log.i(TAG, "onError:" + adError.getErrorCode() + "...." + adError.getErrorMsg());
				CKAdsSDKInterface.getInstance().CKSDKAdsRewardCallBack(2203, "广告展示失败");
			}

			@Override
			public void onADShow() {

				Log.i(TAG, "onADShow");
			}

			@Override
			public void onADLoad() {

				Log.i(TAG, "onADLoad");
			}

			@Override
			public void onADExpose() {

				Log.i(TAG, "onADExpose");
			}

			@Override
			public void onADClose() {

				Log.i(TAG, "onADClose");
				CKAdsSDKInterface.getInstance().CKSDKAdsRewardCallBack(2204, "广告被关闭");
			}

			@Override
			public void onADClick() {
				Log.i(TAG, "onADClick");
				CKAdsSDKInterface.getInstance().CKSDKAdsRewardCallBack(2202, "广告被点击");
			}

		};
		// Each call replaces the shared static rewardVideoAD before loading; the listener keeps
		// its own ad in ad[0].
		rewardVideoAD = ad[0] = new RewardVideoAD(activity, adID, listener, true);
		rewardVideoAD.loadAD();
	}
}
