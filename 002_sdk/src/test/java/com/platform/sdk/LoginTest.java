/*
 * Runs the QQ login end to end against UnionBackend on loopback. PlatformUser.login shows a
 * chooser, or logs in directly once a logintype is saved. The YSDK result is then sent to the
 * union server, and the outcome is a union login code: 4 success, 5 failure, 6 cancelled. The
 * server reply arrives on a worker thread, so tests wait with await, which polls and runs the main
 * looper. Each test starts its own server and stops it afterwards, because the port comes from the
 * config and only one server can hold it.
 */
package com.platform.sdk;

import static com.platform.sdk.HostLog.UNION;
import static com.platform.sdk.HostLog.YSDK;
import static com.platform.sdk.HostLog.answer;
import static com.platform.sdk.HostLog.await;
import static com.platform.sdk.HostLog.count;
import static com.platform.sdk.HostLog.has;
import static com.platform.sdk.HostLog.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.ck.backend.UnionBackend;
import com.ck.sdk.Interface.CKUnionSDK;
import com.sun.net.httpserver.HttpServer;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private HttpServer backend;
	private Activity activity;
	private PlatformUser user;

	@Before
	public void setUp() throws Exception {
		backend = UnionBackend.start();
		ShadowLog.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		user = new PlatformUser(activity);
	}

	@After
	public void tearDown() {
		backend.stop(0);
	}

	/**
	 * Reads the logintype saved in the ck_tencent_login preferences: "mode" after logout, "qq"
	 * after a QQ login.
	 */
	private static String logintype(Activity activity) {
		return YSDKCallback.getSharedPreferences(activity, "ck_tencent_login", "logintype");
	}

	/** The chooser's tappable icons, QQ first. */
	private static List<View> icons(View root) {
		return views(root).stream().filter(v -> v instanceof ImageView && v.hasOnClickListeners()).collect(Collectors.toList());
	}

	@Test
	public void qqLoginThroughTheChooserThenStraightFromTheSavedType() throws Exception {
		user.login();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// Tapping the first icon starts the QQ login; the user id is filled in once the server
		// answers.
		icons(chooser.getWindow().getDecorView()).get(0).performClick();
		assertTrue(await(UNION, "login callback 4"));
		assertFalse(CKUnionSDK.entity.getUser_id().isEmpty());
		assertEquals("qq", logintype(activity));

		ShadowLog.clear();
		user.login();
		assertTrue(await(UNION, "login callback 4"));
		// Only the first login showed the chooser. The second made no YSDK login call because the
		// saved type was used.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> !icons(d.getWindow().getDecorView()).isEmpty()).count());
		assertFalse(has(YSDK, "login"));
	}

	@Test
	public void cancelledQqLoginReportsSix() {
		UserLoginRet ret = new UserLoginRet();
		// Flag 1001 on a YSDK login result is reported as cancelled, code 6.
		ret.flag = 1001;
		new YSDKCallback(activity).OnLoginNotify(ret);
		assertTrue(has(UNION, "login callback 6"));
	}

	@Test
	public void serverRefusalShowsItsErrorResetsAndLogsInAgain() throws Exception {
		// With openid and accesstoken empty, the server answers code 1001. The plug-in shows that
		// error, logs out, and logs in again with QQ, and that second login succeeds.
		PlatformSDK.loginMode = PlatformSDK.LoginMode.qq;
		PlatformSDK.tennote = new TenNote();
		PlatformSDK.tennote.setLogintype("qq");
		PlatformSDK.tennote.setOpenid("");
		PlatformSDK.tennote.setAccesstoken("");
		new YSDKCallback(activity).OnRelationNotify(new UserRelationRet());
		assertTrue(await(UNION, "login callback 5"));
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
				&& String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith("error--code:1001")));
		assertTrue(has(YSDK, "logout"));
		assertTrue(has(YSDK, "login QQ"));
		assertTrue(await(UNION, "login callback 4"));
	}

	@Test
	public void replyWithoutIsRegisterFailsTheLogin() throws Exception {
		// A code 0 reply whose content lacks is_register is still treated as a failed login.
		answer(backend, "/api/user/login", request -> new JSONObject().put("code", 0).put("message", "")
				.put("content", new JSONObject().put("user_id", "7").put("token", "t").toString()));
		PlatformSDK.tennote = new TenNote();
		PlatformSDK.tennote.setLogintype("qq");
		new YSDKCallback(activity).OnRelationNotify(new UserRelationRet());
		assertTrue(await(UNION, "login callback 5"));
	}

	@Test
	public void logoutResetsTheRecord() {
		// A wx logintype is saved first so that the reset to "mode" is visible.
		YSDKCallback.saveSharedPreferences(activity, "0", "lt", "lt", "wx");
		user.logout();
		assertTrue(has(UNION, "logout callback 9"));
		assertEquals("mode", logintype(activity));
		// Exactly one YSDK logout is logged for one logout call.
		assertEquals(1, count(YSDK, "logout"));
	}
}
