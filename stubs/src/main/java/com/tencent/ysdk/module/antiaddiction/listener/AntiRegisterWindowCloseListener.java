/*
 * Stand-in for YSDK's AntiRegisterWindowCloseListener: the real-name registration window closed.
 */
package com.tencent.ysdk.module.antiaddiction.listener;

public interface AntiRegisterWindowCloseListener {
	void onWindowClose();
}
