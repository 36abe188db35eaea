/*
 * Stand-in for the union host's CKProgressDialogUtil: one progress dialog at a time. Start and
 * stop may be called from any thread; the dialog is shown and closed on the main thread.
 */
package com.ck.sdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CKProgressDialogUtil {
	private static final CKProgressDialogUtil instance = new CKProgressDialogUtil();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ProgressDialog dialog;

	public static CKProgressDialogUtil getInstance() {
		return instance;
	}

	public void startProgressDialog(final Context context) {
		handler.post(() -> {
			if (dialog == null || !dialog.isShowing()) {
				dialog = new ProgressDialog(context);
				dialog.setMessage("请稍候...");
				dialog.setCancelable(false);
				dialog.show();
			}
		});
	}

	public void stopProgressDialog() {
		handler.post(() -> {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		});
	}
}
