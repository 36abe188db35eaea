/*
 * Looks up the app's layout and view ids by name, for the anti-addiction popup.
 */
package com.platform.sdk;

import android.content.Context;

public class TXRhelperUtil {
	public static int getLayoutResIDByName(Context context, String name) {
		return DsfPayment.getResId(context, name, "layout");
	}

	public static int getIdResIDByName(Context context, String name) {
		return DsfPayment.getResId(context, name, "id");
	}
}
