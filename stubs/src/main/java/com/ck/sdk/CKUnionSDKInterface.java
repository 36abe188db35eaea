/*
 * Stand-in for the union host's CKUnionSDKInterface: the host's settings, read from the plain
 * settings file ckunion.properties on the class path, and the login callback, handed on to
 * CKUnionSDK.
 */
package com.ck.sdk;

import com.ck.sdk.Interface.CKUnionSDK;

import java.io.IOException;
import java.io.InputStream;

public class CKUnionSDKInterface {
	private static CKUnionSDKInterface instance;
	private final SDKConfigData params = new SDKConfigData();

	private CKUnionSDKInterface() {
		try (InputStream in = CKUnionSDKInterface.class.getResourceAsStream("/ckunion.properties")) {
			params.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("ckunion.properties unreadable", e);
		}
	}

	public static synchronized CKUnionSDKInterface getInstance() {
		if (instance == null) {
			instance = new CKUnionSDKInterface();
		}
		return instance;
	}

	public SDKConfigData getSDKParams() {
		return params;
	}

	public String getDomaingurl() {
		return params.getString("domain_url");
	}

	public String getCurrChannel() {
		return params.getString("channel_id");
	}

	public String getGameID() {
		return params.getString("game_id");
	}

	public void UnionSDKLoginCallBack(int code, String msg, CKEntity entity) {
		CKUnionSDK.getInstance().CKUnionSDKLoginCallBack(code, msg, entity);
	}
}
