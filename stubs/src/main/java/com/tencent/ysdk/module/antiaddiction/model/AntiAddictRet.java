/*
 * Stand-in for YSDK's AntiAddictRet: one anti-addiction instruction. type 1 and 2 are alerts,
 * 3 a web page; modal 1 ends the game or the session.
 */
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
	public int ret;
	public String ruleFamily;
	public int type;
	public String title;
	public String content;
	public String url;
	public int modal;
}
