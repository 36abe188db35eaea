/*
 * Stand-in for the ad host framework's CKAdSDKConfigData: the ad settings the host hands to a
 * plug-in, as name and value.
 */
package com.ckadsdk;

import java.util.HashMap;

public class CKAdSDKConfigData extends HashMap<String, String> {
	public String getString(String key) {
		return get(key);
	}
}
