/*
 * Fulfils the union IUser contract by passing each call to the PlatformSDK singleton with the
 * activity given at construction. Constructing an instance sets everything up: lifecycle callbacks
 * are registered first, then the platform SDK starts with the union SDK parameters, so YSDK
 * receives lifecycle events from the moment it starts. Features this channel lacks return fixed
 * values or do nothing.
 */
package com.platform.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ck.sdk.ActivityCallbackAdapter;
import com.ck.sdk.CKEntity;
import com.ck.sdk.CKUnionSDKInterface;
import com.ck.sdk.IUser;
import com.ck.sdk.Interface.CKUnionSDK;
import com.ck.sdk.RoleInfo;
import com.tencent.ysdk.api.YSDKApi;

public class PlatformUser implements IUser {
	String[] permission = {Manifest.permission.READ_PHONE_STATE};
	private Activity context;
	public PlatformUser(Activity context){
		this.context = context;
		initSDK();
	}

	public void initSDK() {
		// Callbacks are registered before PlatformSDK init, which itself calls YSDKApi.onResume
		// once.
		initActivityCallback();
		PlatformSDK.getInstance().initSDK(context,CKUnionSDKInterface.getInstance().getSDKParams());
	}


	@Override
	public boolean IsShowMoreGames() {
		return false;
	}

	@Override
	public void MoreGames() {

	}

	@Override
	public void login() {
		PlatformSDK.getInstance().login(context);
	}

	@Override
	public void logout() {
		PlatformSDK.getInstance().logout(context);
	}


	@Override
	public void showwindowmanager(boolean isShow) {
		PlatformSDK.getInstance().showwindowmanager(context,isShow);
	}

	@Override
	public void sendRoleInfo(final RoleInfo roleinfo,final CKEntity role) {
		PlatformSDK.getInstance().sendRoleInfo(roleinfo,role);
	}

	@Override
	public boolean isltexitgame() {
		return PlatformSDK.getInstance().isltexitgame();
	}

	@Override
	public void exitgame() {
		PlatformSDK.getInstance().exitgame(context);
	}

	@Override
	public void accountcenter() {
		PlatformSDK.getInstance().accountcenter(context);
	}



	@Override
	public void UserAge() {

	}

	@Override
	public int IsMusic() {
		return 2;
	}

	@Override
	public String Extension() {
		return "";
	}

	/**
	 * Forwards each host activity lifecycle event to the matching YSDKApi call with the stored
	 * activity, so YSDK follows pause, resume, restart and stop along with the game.
	 */
	public void initActivityCallback(){
		CKUnionSDK.getInstance().CKsetActivityCallback(new ActivityCallbackAdapter() {
			public void onStop() {
				Log.d(PlatformSDK.TAG,"===========onStop===========");
				YSDKApi.onStop(context);
			}

			public void onResume() {
				Log.d(PlatformSDK.TAG,"===========onResume===========");
				YSDKApi.onResume(context);
			}
			public void onRestart() {
				Log.d(PlatformSDK.TAG,"===========onRestart===========");
				YSDKApi.onRestart(context);
			}
			public void onPause() {
				Log.d(PlatformSDK.TAG,"===========onPause===========");
				YSDKApi.onPause(context);
			}
			// New intents reach YSDK the same way as the launch intent in PlatformSDK.initSDK.
			public void onNewIntent(Intent intent) {
				Log.d(PlatformSDK.TAG,"===========newIntent===========");
				Log.d(PlatformSDK.TAG,intent +"....onNewIntent");
				YSDKApi.handleIntent(intent);	
			}

			// Besides the lifecycle call, destroy also tells YSDK's anti-addiction module that the
			// game has ended.
			public void onDestroy() {
				Log.d(PlatformSDK.TAG,"===========onDestroy===========");
				YSDKApi.onDestroy(context);
				YSDKApi.setAntiAddictGameEnd();
			}


			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				Log.d(PlatformSDK.TAG,"===========onActivityResult===========");
				Log.d(PlatformSDK.TAG,requestCode + "..." +resultCode + "...." + data);
				YSDKApi.onActivityResult(requestCode, resultCode, data);
			}

			@Override
			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		});

	}

}
