/*
 * Stand-in for the union host's SDKConfigData: the host's settings, name and value.
 */
package com.ck.sdk;

import java.util.Properties;

public class SDKConfigData extends Properties {
	public String getString(String key) {
		return getProperty(key);
	}
}
