/*
 * The login note PlatformSDK.tennote: what YSDKCallback.LoginSuccess copies from the YSDK login
 * record, read back when the login is sent to the union server.
 */
package com.platform.sdk;

/**
 * A plain bean with no constructor arguments, so every field stays null until its setter runs, and
 * a getter returns null for any value not yet copied in.
 */
public class TenNote {
	private String logintype;
	/**
	 * LoginTest leaves openid empty to make the server login fail with code 1001.
	 */
	private String openid;
	private String pf;
	private String pf_key;
	private String sessionId;
	private String sessionType;
	/**
	 * Like openid, LoginTest sets this empty for the refused-login case.
	 */
	private String accesstoken;
	private String pay_token;
	private String openKey;

	public String getLogintype() {
		return logintype;
	}

	public void setLogintype(String logintype) {
		this.logintype = logintype;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getPf() {
		return pf;
	}

	public void setPf(String pf) {
		this.pf = pf;
	}

	public void setPf_key(String pf_key) {
		this.pf_key = pf_key;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionType() {
		return sessionType;
	}

	public void setSessionType(String sessionType) {
		this.sessionType = sessionType;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

	public void setPay_token(String pay_token) {
		this.pay_token = pay_token;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
}
