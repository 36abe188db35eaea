/*
 * Handlers for the union events that PlatformSDK routes: SDK_PAY_OK goes to CKSDKEventPay, every
 * other type to CKSDKEventInit. No channel call belongs to them, so each logs what it got.
 */
package com.platform.sdk.event;

import android.os.Bundle;
import android.util.Log;

import com.platform.sdk.PlatformSDK;

import org.json.JSONObject;

public class CKSDKEventUtils {
	public static void CKSDKEventInit(JSONObject data, Bundle bundle) {
		Log.d(PlatformSDK.TAG, "CKSDKEventInit " + bundle.getString("EventType") + " " + data);
	}

	public static void CKSDKEventPay(JSONObject data, Bundle bundle) {
		Log.d(PlatformSDK.TAG, "CKSDKEventPay " + bundle.getString("EventType") + " " + data);
	}
}
