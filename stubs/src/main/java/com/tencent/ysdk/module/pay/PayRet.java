/*
 * Stand-in for YSDK's PayRet: ret 0 with payState 0 paid, 1 cancelled, 2 failed; else a flag.
 */
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int flag;
	public int payState;

	@Override
	public String toString() {
		return "ret=" + ret + " flag=" + flag + " payState=" + payState;
	}
}
