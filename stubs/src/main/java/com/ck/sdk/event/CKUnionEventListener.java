/*
 * Stand-in for the union host's CKUnionEventListener: receives the union events (breakpoints).
 */
package com.ck.sdk.event;

import android.os.Bundle;

import org.json.JSONObject;

public interface CKUnionEventListener {
	void CKUnionEventCallBack(JSONObject data, Bundle bundle);
}
