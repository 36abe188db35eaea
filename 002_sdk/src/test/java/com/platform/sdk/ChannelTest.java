/*
 * Checks the channel plug-in's wiring once PlatformUser is constructed. Covered are the union init
 * callback, how union events are routed to CKSDKEventUtils, host lifecycle forwarded to YSDK, role
 * info reporting, the exit dialog, and where the platform is read from. Each test reads log lines
 * by tag through HostLog, which runs the main looper first.
 */
package com.platform.sdk;

import static com.platform.sdk.HostLog.UNION;
import static com.platform.sdk.HostLog.YSDK;
import static com.platform.sdk.HostLog.has;
import static com.platform.sdk.HostLog.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ck.sdk.ActivityCallbackAdapter;
import com.ck.sdk.Interface.CKUnionSDK;
import com.ck.sdk.RoleInfo;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	private Activity activity;
	private PlatformUser user;

	@Before
	public void setUp() {
		ShadowLog.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		user = new PlatformUser(activity);
	}

	@Test
	public void startSendsInitCallbackAndRoutesUnionEvents() {
		// Constructing PlatformUser in setUp is enough for init code 1 to be logged.
		assertTrue(has(UNION, "init callback 1"));
		Bundle bundle = new Bundle();
		bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_OK);
		// An event type other than SDK_PAY_OK goes to CKSDKEventInit, whose log line names the
		// type.
		CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
		assertTrue(has(PlatformSDK.TAG, "CKSDKEventInit SDK_LOGIN_CK_OK"));
		// Pay code 11 is routed as SDK_PAY_OK to CKSDKEventPay, and not also to CKSDKEventInit.
		CKUnionSDK.getInstance().CKUnionSDKPayCallBack(11, "");
		assertTrue(has(PlatformSDK.TAG, "CKSDKEventPay SDK_PAY_OK"));
		assertFalse(has(PlatformSDK.TAG, "CKSDKEventInit SDK_PAY_OK"));
	}

	@Test
	public void hostLifecycleReachesYsdk() {
		ActivityCallbackAdapter callback = CKUnionSDK.getInstance().getActivityCallback();
		// Cleared after fetching the adapter, so only the lines caused by the three calls below
		// are checked.
		ShadowLog.clear();
		callback.onResume();
		callback.onNewIntent(new Intent("com.example.wegame"));
		callback.onDestroy();
		assertTrue(has(YSDK, "onResume"));
		assertTrue(has(YSDK, "handleIntent Intent { act=com.example.wegame }"));
		assertTrue(has(YSDK, "onDestroy"));
		// setAntiAddictGameEnd is expected among the lines produced by these three calls.
		assertTrue(has(YSDK, "setAntiAddictGameEnd"));
	}

	@Test
	public void roleInfoIsReportedToYsdk() {
		// The RoleInfo fields reach reportGameRoleInfo in constructor order. The second argument
		// may be null.
		user.sendRoleInfo(new RoleInfo("s1", "一区", "r7", "勇者", "1700000000", "12", "1700000500"), null);
		assertTrue(has(YSDK, "reportGameRoleInfo s1 一区 r7 勇者 1700000000 12 1700000500"));
	}

	@Test
	public void exitDialogCancelKeepsTheGameRunning() {
		user.exitgame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button dismisses the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void closedRegistrationWindowIsAFailedLogin() {
		// A registration window closed without a login is reported as login code 5, the failure
		// code.
		new YSDKCallback(activity).onWindowClose();
		assertTrue(has(UNION, "login callback 5"));
	}

	@Test
	public void platformComesFromTheLoginRecord() {
		// The platform is None before any YSDK login, and afterwards follows the platform of the
		// last login.
		assertEquals(ePlatform.None, PlatformSDK.getInstance().getPlatform());
		YSDKApi.login(ePlatform.WX);
		assertEquals(ePlatform.WX, PlatformSDK.getInstance().getPlatform());
	}
}
