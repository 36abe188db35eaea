/*
 * Stand-in for the ad host framework's IAdvert: what the host asks of an ad plug-in.
 */
package com.ckadsdk;

public interface IAdvert {
	void CKAdReward();
}
