/*
 * Stand-in for the union host's RoleInfo: the game role a channel reports.
 */
package com.ck.sdk;

public class RoleInfo {
	private final String serverid;
	private final String servername;
	private final String roleid;
	private final String rolename;
	private final String roleCreateTime;
	private final String rolelevel;
	private final String roleLevelMTime;

	public RoleInfo(String serverid, String servername, String roleid, String rolename, String roleCreateTime,
			String rolelevel, String roleLevelMTime) {
		this.serverid = serverid;
		this.servername = servername;
		this.roleid = roleid;
		this.rolename = rolename;
		this.roleCreateTime = roleCreateTime;
		this.rolelevel = rolelevel;
		this.roleLevelMTime = roleLevelMTime;
	}

	public String getServerid() {
		return serverid;
	}

	public String getServername() {
		return servername;
	}

	public String getRoleid() {
		return roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public String getRoleLevelMTime() {
		return roleLevelMTime;
	}
}
