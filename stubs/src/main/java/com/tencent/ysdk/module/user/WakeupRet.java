/*
 * Stand-in for YSDK's WakeupRet: a start of the game by another app.
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {
	public int flag;
	public String msg;
	public int platform;
}
