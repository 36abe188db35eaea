/*
 * Stand-in for the ad host framework's IActivityListener: the host activity's lifecycle as the
 * host passes it on to an ad plug-in.
 */
package com.ckadsdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();

	void onPause();

	void onNewIntent(Intent newIntent);

	void onConfigurationChanged(Configuration newConfig);

	void onDestroy();

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onResume();

	void onSaveInstanceState(Bundle outState);

	void onStart();

	void onStop();

	void onRestart();
}
