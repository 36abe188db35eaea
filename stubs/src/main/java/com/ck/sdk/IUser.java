/*
 * Stand-in for the union host's IUser: what the host asks of a channel plug-in.
 */
package com.ck.sdk;

public interface IUser {
	boolean IsShowMoreGames();

	void MoreGames();

	void login();

	void logout();

	void showwindowmanager(boolean isShow);

	void sendRoleInfo(RoleInfo roleinfo, CKEntity role);

	boolean isltexitgame();

	void exitgame();

	void accountcenter();

	void UserAge();

	int IsMusic();

	String Extension();
}
