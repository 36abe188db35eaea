/*
 * Stand-in for the union host's CKEntity: the logged-in user as the union layer knows it.
 */
package com.ck.sdk;

public class CKEntity {
	private String user_id;
	private String account_token;
	private String channelid;
	private String gameid;
	private String login_time;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setAccount_token(String account_token) {
		this.account_token = account_token;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public void setLogin_time(String login_time) {
		this.login_time = login_time;
	}

	@Override
	public String toString() {
		return "user_id=" + user_id + " account_token=" + account_token + " channelid=" + channelid
				+ " gameid=" + gameid + " login_time=" + login_time;
	}
}
