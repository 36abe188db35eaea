/*
 * Stand-in for the ad library's RewardVideoAD. Nothing is downloaded or played: loading reports
 * the video loaded and cached, or an error when the library has no app id or the ad no id, and
 * showing reports the video shown, watched to the end, rewarded and closed. Events arrive on the
 * main thread after the call returns, as the library's do.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
	private final String adId;
	private final RewardVideoADListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public RewardVideoAD(Context context, String adId, RewardVideoADListener listener, boolean volumeOn) {
		this.adId = adId;
		this.listener = listener;
	}

	public void loadAD() {
		handler.post(() -> {
			if (TextUtils.isEmpty(GDTAdSdk.getAppId()) || TextUtils.isEmpty(adId)) {
				listener.onError(new AdError(4001, "app id or ad id missing"));
				return;
			}
			listener.onADLoad();
			listener.onVideoCached();
		});
	}

	public void showAD() {
		handler.post(() -> {
			listener.onADShow();
			listener.onADExpose();
			listener.onVideoComplete();
			listener.onReward(new HashMap<String, Object>());
			listener.onADClose();
		});
	}
}
