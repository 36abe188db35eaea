/*
 * Stand-in for the union host's CKUnionSDK. It keeps the channel's activity callback for the host
 * activity to call and its union event listener; the init, login, logout and pay callbacks that
 * would reach the game are logged under the tag CKUnionSDK. A breakpoint event is logged and
 * handed to the event listener; a pay callback 11 is followed by an SDK_PAY_OK event.
 */
package com.ck.sdk.Interface;

import android.os.Bundle;
import android.util.Log;

import com.ck.sdk.ActivityCallbackAdapter;
import com.ck.sdk.CKEntity;
import com.ck.sdk.event.CKUnionEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CKUnionSDK {
	public static final String TAG = "CKUnionSDK";
	public static final String SDK_LOGIN_CHANNEL_OK = "SDK_LOGIN_CHANNEL_OK";
	public static final String SDK_LOGIN_CHANNEL_FAIL = "SDK_LOGIN_CHANNEL_FAIL";
	public static final String SDK_LOGIN_CHANNEL_CANCEL = "SDK_LOGIN_CHANNEL_CANCEL";
	public static final String SDK_LOGIN_CK_OK = "SDK_LOGIN_CK_OK";
	public static final String SDK_LOGIN_CK_FAIL = "SDK_LOGIN_CK_FAIL";
	public static final String SDK_REGISTER_CK_OK = "SDK_REGISTER_CK_OK";
	public static final String SDK_PAY_OK = "SDK_PAY_OK";

	public static CKEntity entity;
	public static CKEntity infoEntity = new CKEntity();

	private static final CKUnionSDK instance = new CKUnionSDK();
	private ActivityCallbackAdapter activityCallback;
	private CKUnionEventListener eventListener;

	public static CKUnionSDK getInstance() {
		return instance;
	}

	public void CKsetActivityCallback(ActivityCallbackAdapter callback) {
		activityCallback = callback;
	}

	public ActivityCallbackAdapter getActivityCallback() {
		return activityCallback;
	}

	public void CKUnionEventListener(CKUnionEventListener listener) {
		eventListener = listener;
	}

	public void CKUnionSDKInitCallBack(int code, String msg) {
		Log.i(TAG, "init callback " + code + " " + msg);
	}

	public void CKUnionSDKLoginCallBack(int code, String msg, CKEntity entity) {
		Log.i(TAG, "login callback " + code + " " + msg + (entity == null ? "" : " " + entity));
	}

	public void CKUnionSDKLogoutCallBack(int code, String msg) {
		Log.i(TAG, "logout callback " + code + " " + msg);
	}

	public void CKUnionSDKPayCallBack(int code, String msg) {
		Log.i(TAG, "pay callback " + code + " " + msg);
		if (code == 11) {
			Bundle bundle = new Bundle();
			bundle.putString("EventType", SDK_PAY_OK);
			CKUnionSDKDataBreakpoint(bundle);
		}
	}

	public void CKUnionSDKDataBreakpoint(Bundle bundle) {
		JSONObject data = new JSONObject();
		try {
			for (String key : bundle.keySet()) {
				data.put(key, JSONObject.wrap(bundle.get(key)));
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		Log.i(TAG, "event " + data);
		if (eventListener != null) {
			eventListener.CKUnionEventCallBack(data, bundle);
		}
	}
}
