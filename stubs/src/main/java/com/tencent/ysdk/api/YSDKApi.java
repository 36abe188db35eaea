/*
 * Stand-in for YSDK's YSDKApi; no Tencent service is reached. Lifecycle and report calls log
 * themselves under the tag YSDK. login keeps a login record in preferences until logout, with an
 * open id made once per platform on this install and tokens made at each login, and notifies the
 * user listener on the main thread after the call returns; queryUserInfo answers the same way.
 * recharge answers unpaid: payState 1, cancelled.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.HashMap;
import java.util.UUID;

public class YSDKApi {
	public static final String TAG = "YSDK";
	/** flag of getLoginRecord when nobody is logged in */
	private static final int NO_LOGIN_RECORD = -1;
	private static final Handler main = new Handler(Looper.getMainLooper());
	private static Context context;
	private static UserListener userListener;

	private static void log(String message) {
		Log.i(TAG, message);
	}

	private static SharedPreferences record() {
		return context.getSharedPreferences("ysdk_login_record", Context.MODE_PRIVATE);
	}

	public static void init() {
		log("init");
	}

	public static void onCreate(Activity activity) {
		context = activity.getApplicationContext();
		log("onCreate");
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void setBuglyListener(BuglyListener listener) {
		log("setBuglyListener");
	}

	/**
	 * The listener is dropped, so onLoginLimitNotify and onTimeLimitNotify never arrive in this
	 * stub, while YSDK calls them with the anti-addiction instructions the game must carry out.
	 */
	public static void setAntiAddictListener(AntiAddictListener listener) {
		log("setAntiAddictListener");
	}

	public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
		log("setAntiRegisterWindowCloseListener");
	}

	public static void setAntiAddictLogEnable(boolean enable) {
		log("setAntiAddictLogEnable " + enable);
	}

	/**
	 * Only logs: YSDK reads a start by another app from the intent and answers through
	 * OnWakeupNotify, which this stub never calls.
	 */
	public static void handleIntent(Intent intent) {
		log("handleIntent " + intent);
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onRestart(Activity activity) {
		log("onRestart");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}

	public static void setAntiAddictGameStart() {
		log("setAntiAddictGameStart");
	}

	public static void setAntiAddictGameEnd() {
		log("setAntiAddictGameEnd");
	}

	public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
		log("reportAntiAddictExecute type " + ret.type + " " + ret.title);
	}

	public static void reportGameRoleInfo(String serverId, String serverName, String roleId, String roleName,
			long roleCreateTime, long roleLevel, long roleLevelChangeTime, HashMap<String, String> params) {
		log("reportGameRoleInfo " + serverId + " " + serverName + " " + roleId + " " + roleName + " "
				+ roleCreateTime + " " + roleLevel + " " + roleLevelChangeTime);
	}

	public static void login(ePlatform platform) {
		log("login " + platform);
		SharedPreferences install = context.getSharedPreferences("ysdk_install", Context.MODE_PRIVATE);
		String openId = install.getString("open_id_" + platform, null);
		if (openId == null) {
			openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			install.edit().putString("open_id_" + platform, openId).commit();
		}
		record().edit().putInt("platform", platform.val()).putString("open_id", openId)
				.putString("pf", platform.name().toLowerCase() + "_m").putString("pf_key", UUID.randomUUID().toString())
				.putString("access_token", UUID.randomUUID().toString())
				.putString("pay_token", UUID.randomUUID().toString()).commit();
		// The result is always a valid login with flag 0, unlike YSDK, whose login can also end
		// cancelled or failed.
		main.post(() -> {
			UserLoginRet ret = new UserLoginRet();
			getLoginRecord(ret);
			userListener.OnLoginNotify(ret);
		});
	}

	public static int getLoginRecord(UserLoginRet ret) {
		SharedPreferences record = record();
		if (!record.contains("open_id")) {
			ret.flag = NO_LOGIN_RECORD;
			ret.platform = ePlatform.None.val();
			return ret.flag;
		}
		ret.flag = 0;
		ret.platform = record.getInt("platform", 0);
		ret.open_id = record.getString("open_id", null);
		ret.pf = record.getString("pf", null);
		ret.pf_key = record.getString("pf_key", null);
		ret.accessToken = record.getString("access_token", null);
		ret.payToken = record.getString("pay_token", null);
		return ret.flag;
	}

	public static void queryUserInfo(ePlatform platform) {
		log("queryUserInfo " + platform);
		// The answer is an empty UserRelationRet, while YSDK's answer carries the user's profile.
		main.post(() -> userListener.OnRelationNotify(new UserRelationRet()));
	}

	public static void logout() {
		log("logout");
		record().edit().clear().commit();
	}

	public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData, String ysdkExt,
			final PayListener listener) {
		log("recharge " + saveValue);
		main.post(() -> {
			PayRet ret = new PayRet();
			ret.ret = 0;
			ret.payState = 1;
			listener.OnPayNotify(ret);
		});
	}
}
