/*
 * Exercises YSDKCallback's anti-addiction handlers under Robolectric. An instruction from YSDK is
 * shown either as an alert or as a web popup, and each shown instruction is reported back to YSDK.
 * The tests read those reports from the YSDK log tag, and what is on screen from Robolectric's
 * dialog and window shadows. setUp builds a PlatformUser before the YSDKCallback, in that order.
 */
package com.platform.sdk;

import static com.platform.sdk.HostLog.UNION;
import static com.platform.sdk.HostLog.YSDK;
import static com.platform.sdk.HostLog.count;
import static com.platform.sdk.HostLog.has;
import static com.platform.sdk.HostLog.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.tencent.smtt.sdk.WebView;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {
	private Activity activity;
	private YSDKCallback callback;

	@Before
	public void setUp() {
		ShadowLog.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		new PlatformUser(activity);
		callback = new YSDKCallback(activity);
	}

	/**
	 * ret is left at its default, which is accepted. In these tests, types 1 and 2 with modal 0
	 * come up as alerts, and type 3 with modal 1 comes up as the web popup.
	 */
	private static AntiAddictRet instruction(int type, int modal) {
		AntiAddictRet ret = new AntiAddictRet();
		ret.ruleFamily = "xg_work_tip";
		ret.type = type;
		ret.modal = modal;
		ret.title = "健康游戏提示" + type;
		ret.content = "今日游戏时间已达上限";
		ret.url = "http://127.0.0.1/anti-addiction";
		return ret;
	}

	@Test
	public void alertsShowOneAtATimeAndAreReported() {
		callback.onLoginLimitNotify(instruction(1, 0));
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(first.isShowing());
		callback.onTimeLimitNotify(instruction(2, 0));
		// The second instruction arrives while the first alert is showing, so no new dialog
		// appears and only one report is logged.
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, count(YSDK, "reportAntiAddictExecute"));

		// Only after the first alert is dismissed, and the posted work has run, does a new
		// instruction produce a second dialog.
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		callback.onTimeLimitNotify(instruction(2, 0));
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, second);
		assertTrue(has(YSDK, "reportAntiAddictExecute type 2"));
		second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void instructionWithNonZeroRetIsIgnored() {
		AntiAddictRet ret = instruction(1, 0);
		// A ret other than 0 makes the callback drop the instruction without reporting it.
		ret.ret = 1;
		callback.onLoginLimitNotify(ret);
		assertFalse(has(YSDK, "reportAntiAddictExecute"));
	}

	@Test
	public void modalWebPopupClosingEndsTheSession() {
		callback.onTimeLimitNotify(instruction(3, 1));
		assertTrue(has(YSDK, "reportAntiAddictExecute type 3"));
		View popup = null;
		// The web popup is a window, not a dialog, so it is found by scanning every window root
		// for the WebView id.
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (root.findViewById(R.id.pop_window_webview) instanceof WebView) {
				popup = root;
			}
		}
		// Closing the modal popup ends the session: YSDK logs out, the union gets logout code 9,
		// logintype resets to "mode", and mAntiAddictExecuteState is cleared.
		popup.findViewById(R.id.pop_window_close).performClick();
		assertTrue(has(YSDK, "logout"));
		assertTrue(has(UNION, "logout callback 9"));
		assertEquals("mode", YSDKCallback.getSharedPreferences(activity, "ck_tencent_login", "logintype"));
		assertFalse(YSDKCallback.mAntiAddictExecuteState);
	}
}
