/*
 * Stand-in for the union host's ActivityCallbackAdapter: the host activity's lifecycle, which a
 * channel plug-in overrides where it needs it. Nothing happens by default.
 */
package com.ck.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
	public void onStop() {
	}

	public void onResume() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
