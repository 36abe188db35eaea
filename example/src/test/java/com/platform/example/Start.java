package com.platform.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ck.backend.UnionBackend;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the example host under Robolectric with the union backend stand-in up, shows a
 * rewarded video, logs in by tapping QQ in the chooser, takes the activity through its
 * lifecycle, and prints what the hosts received. Not a test: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private static boolean tapFirstIcon(View view) {
		if (view instanceof ImageView && view.hasOnClickListeners()) {
			return view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (tapFirstIcon(((ViewGroup) view).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void start() throws Exception {
		HttpServer backend = UnionBackend.start();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		activity.ads.CKAdReward();
		activity.user.login();
		tapFirstIcon(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("CKUnionSDK").stream().noneMatch(l -> l.msg.startsWith("login")); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		controller.pause().stop().destroy();
		backend.stop(0);
		for (String tag : new String[] {"CKUnionSDK", "CKAdsSDK", "YSDK"}) {
			ShadowLog.getLogsForTag(tag).forEach(log -> System.out.println(tag + ": " + log.msg));
		}
	}
}
