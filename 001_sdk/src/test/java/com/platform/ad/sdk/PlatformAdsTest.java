/*
 * Drives the ad plug-in under Robolectric. Each test first initializes PlatformAdsSDK with an app
 * id and an ad id, then creates PlatformAds and checks the status codes logged under the CKAdsSDK
 * tag. Results reach the log through work posted to the main looper, so each check runs that
 * looper before reading.
 */
package com.platform.ad.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ckadsdk.CKAdSDKConfigData;
import com.ckadsdk.CKAdsSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformAdsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A fresh activity and a cleared log for each test, so a code logged by an earlier test
		// cannot satisfy a later assertion.
		ShadowLog.clear();
	}

	private static CKAdSDKConfigData config(String appId, String adId) {
		CKAdSDKConfigData config = new CKAdSDKConfigData();
		config.put("YLHAPP_ID", appId);
		config.put("YLHAD_ID", adId);
		return config;
	}

	private static boolean logged(String message) {
		// Without this, callbacks posted to the main thread would still be queued when the log is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// A prefix match, so a message that continues past the code still counts.
		return ShadowLog.getLogsForTag(CKAdsSDK.TAG).stream().anyMatch(l -> l.msg.startsWith(message));
	}

	@Test
	public void initSendsStatus2101AndRegistersListener() {
		PlatformAdsSDK.getInstance().initSDK(activity, config("1200000000", "8000000000"));
		assertTrue(logged("init callback 2101"));
		new PlatformAds(activity);
		assertNotNull(CKAdsSDK.getInstance().getActivityCallback());
	}

	@Test
	public void rewardedVideoIsShownOnceCachedAndRewards() {
		PlatformAdsSDK.getInstance().initSDK(activity, config("1200000000", "8000000000"));
		new PlatformAds(activity).CKAdReward();
		assertTrue(logged("reward callback 2201"));
		assertTrue(logged("reward callback 2204"));
	}

	@Test
	public void rewardedVideoWithoutAdIdReportsError2203() {
		// The null ad id is the only difference from the success case, so code 2203 follows from
		// the missing id.
		PlatformAdsSDK.getInstance().initSDK(activity, config("1200000000", null));
		new PlatformAds(activity).CKAdReward();
		assertTrue(logged("reward callback 2203"));
	}
}
