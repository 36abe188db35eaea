/*
 * Connects Tencent YSDK login, anti-addiction and crash callbacks to the CK union SDK's login
 * flow. A login notification with flag 0 runs LoginSuccess when PlatformSDK.isSClogin is set.
 * LoginSuccess copies the YSDK login record into PlatformSDK.tennote and the "LoginSuccess"
 * preferences, then queries user info. OnRelationNotify sends the open id and access token to the
 * configured LoginAuthenticationUrl and turns the reply into a CKEntity and a result code: 4 for
 * success, 5 for failure, 6 for some cancels. Anti-addiction instructions appear one at a time as
 * a dialog or web popup. Static methods all use the static activity, so an instance must be built
 * first.
 */
package com.platform.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.ck.sdk.CKEntity;
import com.ck.sdk.CKUnionSDKInterface;
import com.ck.sdk.Interface.CKUnionSDK;
import com.ck.sdk.betaview.CKMyDialog;
import com.ck.sdk.utils.CKProgressDialogUtil;
import com.ck.sdk.utils.SDKTools;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tools.libproject.network.CKHttpUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single object serves as the YSDK anti-addiction, registration-window, crash-report and user
 * listener, so every notification type lands in this class.
 */
public class YSDKCallback implements AntiAddictListener,AntiRegisterWindowCloseListener,BuglyListener,UserListener{
	
	public static final String TAG = "UnionSDKLog.tencent";
	public static final String LOCAL_ACTION = "com.example.wegame";
	/**
	 * Static so the static helpers and anonymous listeners can reach it. It holds the last
	 * activity passed to the constructor and is null until one instance exists.
	 */
	public  static Activity activity;
	/**
	 * Request body rebuilt on each relation notification, then handed to the HTTP call.
	 * Overlapping notifications share and overwrite this one field.
	 */
	JSONObject login;
	/**
	 * Stores the activity statically rather than per instance, so creating a second callback
	 * redirects toasts and dialogs of every instance to the new activity.
	 */
	YSDKCallback(Activity activity)
	{		
		YSDKCallback.activity = activity;		
	}
	
	@Override
	public void OnLoginNotify(UserLoginRet ret) 
	{

		Log.d(TAG,"=========OnLoginNotify=========");
		Log.d("CKSDKLog.tencent", "ret.flag"+ret.flag);
		Log.d("CKSDKLog.tencent", "ret.toString:"+ret.toString());
		// Both waiting indicators are dismissed before dispatch, so every flag, success or
		// failure, clears the UI that the login attempt opened.
		CKProgressDialogUtil.getInstance().stopProgressDialog();
		PlatformSDK.stopWaiting();
		// YSDK login result flags: 0 success, 1xxx QQ, 2xxx WeChat, 31xx account checks
		switch(ret.flag)
		{
		case 0:
			// A success is acted on only once per attempt. The flag is cleared before LoginSuccess
			// runs, so a repeated flag-0 notification is ignored. When the flag is already false,
			// nothing happens at all.
			if(PlatformSDK.isSClogin){
				PlatformSDK.isSClogin = false;
				LoginSuccess();
			}
			break;
		case 2002:
			Toast.makeText(YSDKCallback.activity,"微信用户取消授权，请重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle0 = new Bundle();
			 bundle0.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle0.putString("Extension", "微信用户取消授权，请重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle0);
			// The WeChat user-cancel case reports code 6, while the QQ cancel at 1001 reports 6
			// with a different message. Other failures report 5.
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(6, "微信用户取消授权，请重试", null);
			break;
		case 2003:
			Toast.makeText(YSDKCallback.activity,"用户拒绝了授权，请重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle1 = new Bundle();
			 bundle1.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle1.putString("Extension", "用户拒绝了授权，请重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle1);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 2000:
			Toast.makeText(YSDKCallback.activity,"手机未安装微信，请安装后重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle2 = new Bundle();
			 bundle2.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle2.putString("Extension", "手机未安装微信，请安装后重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle2);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 2001:
			Toast.makeText(YSDKCallback.activity,"手机微信版本太低，请升级后重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle3 = new Bundle();
			 bundle3.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle3.putString("Extension", "手机微信版本太低，请升级后重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle3);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 2004:
			Toast.makeText(YSDKCallback.activity,"微信登录失败，请重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle4 = new Bundle();
			 bundle4.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle4.putString("Extension", "微信登录失败，请重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle4);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 1001:
			Toast.makeText(YSDKCallback.activity,"用户取消授权，请重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle5 = new Bundle();
			 // The only branch that records the cancel event type instead of the fail event type.
			 bundle5.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_CANCEL);
			 bundle5.putString("Extension", "用户取消授权，请重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle5);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(6, "登陆认证失败", null);
			break;
		case 1002:
			Toast.makeText(YSDKCallback.activity,"QQ登录失败，请重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle6 = new Bundle();
			 bundle6.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle6.putString("Extension", "QQ登录失败，请重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle6);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 1003:
			Toast.makeText(YSDKCallback.activity,"QQ登录异常，请重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle11 = new Bundle();
			 bundle11.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle11.putString("Extension", "QQ登录异常，请重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle11);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 1004:
			Toast.makeText(YSDKCallback.activity,"手机未安装手Q，请安装后重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle7 = new Bundle();
			 bundle7.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle7.putString("Extension", "手机未安装手Q，请安装后重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle7);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 1005:
			Toast.makeText(YSDKCallback.activity,"手机手Q版本太低，请升级后重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle8 = new Bundle();
			 bundle8.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle8.putString("Extension", "手机手Q版本太低，请升级后重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle8);
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 3101:
		case 3103:
			Toast.makeText(YSDKCallback.activity,"您的账号没有进行实名认证，请实名认证后重试",Toast.LENGTH_SHORT).show();
			// These account-check flags log out and report failure without a breakpoint event or a
			// preferences reset.
			YSDKApi.logout();
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			break;
		case 3100:
			// Overwrites the stored Tencent login record with id "0", openid and accessToken "lt",
			// and logintype "mode". This replaces any "qq" or "wx" saved after an earlier success.
			// There is no toast or event here.
			saveSharedPreferences(YSDKCallback.activity, "0", "lt", "lt", "mode");
	        YSDKApi.logout();
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
		    break;
		case 3104:
			saveSharedPreferences(YSDKCallback.activity, "0", "lt", "lt", "mode");
			Toast.makeText(YSDKCallback.activity,"登录失败请重试",Toast.LENGTH_SHORT).show();
			 Bundle bundle9 = new Bundle();
			 bundle9.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
			 bundle9.putString("Extension", "登录失败请重试");
			 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle9);
			YSDKApi.logout();
			CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
		    break;
			default:
					// Any unlisted flag is treated like 3104: reset the record, toast, record a
					// fail event, log out, and report code 5.
					saveSharedPreferences(YSDKCallback.activity, "0", "lt", "lt", "mode");
					Toast.makeText(YSDKCallback.activity,"登录失败请重试",Toast.LENGTH_SHORT).show();
					 Bundle bundle10 = new Bundle();
					 bundle10.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_FAIL);
					 bundle10.putString("Extension", "登录失败请重试");
					 CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle10);
					YSDKApi.logout();
					CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
			 break;
		}
	}
	
	@Override
	public void OnRelationNotify(UserRelationRet ret) 
	{
		// tennote is set in this class only by LoginSuccess, so a relation notification before a
		// successful login does nothing.
		if(PlatformSDK.tennote!=null){			
			Log.d("UnionSDKLog.OnRelationNotify", "  logintype="+PlatformSDK.tennote.getLogintype()+
											"  openid="+PlatformSDK.tennote.getOpenid()+
											"  pf="+PlatformSDK.tennote.getPf()+
											"  sessionId="+PlatformSDK.tennote.getSessionId()+
											"  sessionType="+PlatformSDK.tennote.getSessionType());
			Bundle bundle = new Bundle();
			bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CHANNEL_OK);
			bundle.putString("Extension", "");
			CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
			// A new progress dialog covers the server round trip. Every HTTP outcome except a null
			// result with a parse error closes it first.
			CKProgressDialogUtil.getInstance().startProgressDialog(activity);
			try
			{
				// Request shape: {"open_id": ..., "account_token": ..., "data": {"logintype": "qq"
				// or "wx"}}.
				login = new JSONObject();
				login.put("open_id", PlatformSDK.tennote.getOpenid());
				login.put("account_token", PlatformSDK.tennote.getAccesstoken());
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("logintype", PlatformSDK.tennote.getLogintype());
				login.put("data", jsonObject);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// A JSON build error is reported as code 5 through CKUnionSDK directly rather than
				// through CKUnionSDKInterface.
				CKUnionSDK.getInstance().CKUnionSDKLoginCallBack(5, "", null);
			}
	
			// The URL comes from the SDK parameters under "LoginAuthenticationUrl". The listener
			// below gets exactly one of the three exception callbacks or onComplete.
			CKHttpUtils.asyncRequestWithoutTicket(activity, CKUnionSDKInterface.getInstance().getSDKParams().getString("LoginAuthenticationUrl"), login,
					new CKHttpUtils.IRequestWithoutTicketListener()
					{
	
						// Malformed URL, I/O and missing-resource failures are handled the same
						// way: close the dialog, record a CK login fail event, and report code 5.
						@Override
						public void onMalformedURLException(MalformedURLException e)
						{
							CKProgressDialogUtil.getInstance().stopProgressDialog();
	
							Bundle bundle = new Bundle();
							bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_FAIL);
							bundle.putString("Extension", "");
							CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
	
							CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "认证失败,请检查网路", null);
	
						}
	
						@Override
						public void onIOException(IOException e)
						{
							CKProgressDialogUtil.getInstance().stopProgressDialog();
	
							Bundle bundle = new Bundle();
							bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_FAIL);
							bundle.putString("Extension", "");
							CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
	
							CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "认证失败,请检查网路", null);
						}
	
						@Override
						public void onFileNotFoundException(FileNotFoundException e)
						{
							CKProgressDialogUtil.getInstance().stopProgressDialog();
	
							Bundle bundle = new Bundle();
							bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_FAIL);
							bundle.putString("Extension", "");
							CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
	
							CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "认证失败,请检查网路", null);
	
						}
	
						@Override
						public void onComplete(String result)
						{
							CKProgressDialogUtil.getInstance().stopProgressDialog();
							// A null result, or a reply that does not parse, fails the login with code 5.
							if (result != null)
							{
								try
								{
	
									JSONObject json = new JSONObject(result);
	
									// Expected reply: {"code": int, "message": string, "content":
									// string}. The content field is itself a JSON string and is
									// parsed a second time below.
									int code = json.getInt("code");
									String message = json.getString("message");
	
									if (code == 0)
									{
	
										String content = json.getString("content");
										json = new JSONObject(content);
	
										// A new CKEntity replaces any earlier one on every
										// successful reply, so the last login wins.
										CKUnionSDK.entity = new CKEntity();
										CKUnionSDK.entity.setUser_id(json.getString("user_id"));
										CKUnionSDK.entity.setAccount_token(json.getString("token"));
										// When the server sends no channel_id, or sends it as
										// null, the client's current channel is used instead.
										if (!json.isNull("channel_id"))
										{
											CKUnionSDK.entity.setChannelid(json.getString("channel_id"));
										}
										else
										{
											CKUnionSDK.entity.setChannelid(CKUnionSDKInterface.getInstance().getCurrChannel());
										}
										CKUnionSDK.entity.setGameid(CKUnionSDKInterface.getInstance().getGameID());
	
										// A success code with an empty user_id still counts as a
										// failure and is reported as code 5 with its own message.
										if (!CKUnionSDK.entity.getUser_id().isEmpty())
										{
											CKUnionSDK.infoEntity.setLogin_time(SDKTools.GetTime(activity));
											// Example: is_register 1 records two events, login OK
											// and register OK. Any other value records only login
											// OK. Either way is_register is copied into the event
											// bundle.
											if (json.getInt("is_register") == 1)
											{
												Bundle bundle = new Bundle();
												bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_OK);
												bundle.putString("Extension", "统一sdk登录成功");
												bundle.putString("userid", CKUnionSDK.entity.getUser_id());
												bundle.putInt("is_register", json.getInt("is_register"));
												CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
	
												Bundle bundle1 = new Bundle();
												bundle1.putString("EventType", CKUnionSDK.SDK_REGISTER_CK_OK);
												bundle1.putString("Extension", "统一sdk注册成功");
												bundle1.putString("userid", CKUnionSDK.entity.getUser_id());
												bundle1.putInt("is_register", json.getInt("is_register"));
												CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle1);
											}
											else
											{
												Bundle bundle = new Bundle();
												bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_OK);
												bundle.putString("Extension", "统一sdk登录成功");
												bundle.putString("userid", CKUnionSDK.entity.getUser_id());
												bundle.putInt("is_register", json.getInt("is_register"));
												CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
											}
	
											// The success callback goes out before the login type
											// is saved. After it, "ck_tencent_login" holds
											// logintype "qq" or "wx" instead of "mode".
											CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(4, "登陆认证成功", CKUnionSDK.entity);
	                                        saveSharedPreferences(YSDKCallback.activity, "0", "lt", "lt", PlatformSDK.tennote.getLogintype());
										}
										else
										{
											CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败UID为空", null);
	
											Bundle bundle = new Bundle();
											bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_FAIL);
											bundle.putString("Extension", "");
											CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
										}
									}
									else
									{
										// A non-zero server code shows the code and message to the
										// user, then clears the saved record and the YSDK session.
										CKMyDialog.showMessage(activity, "error--code:" + code + "\n" + message);
										saveSharedPreferences(YSDKCallback.activity, "0", "lt", "lt", "mode");
										YSDKApi.logout();
										// Setting isSClogin again lets the retried login's flag-0
										// notification run LoginSuccess. The retry uses the
										// platform recorded in PlatformSDK.loginMode, and no retry
										// starts for any other mode.
										PlatformSDK.isSClogin = true;
										if(PlatformSDK.loginMode == PlatformSDK.LoginMode.qq){
											YSDKApi.login(ePlatform.QQ);	
										}else if(PlatformSDK.loginMode == PlatformSDK.LoginMode.wx){
											YSDKApi.login(ePlatform.WX);
										}
										// Failure is reported even though a retry may already be
										// under way, so the caller sees code 5 before any later
										// result.
										CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
										Bundle bundle = new Bundle();
										bundle.putString("EventType", CKUnionSDK.SDK_LOGIN_CK_FAIL);
										bundle.putString("Extension", "");
										CKUnionSDK.getInstance().CKUnionSDKDataBreakpoint(bundle);
									}
	
								}
								catch (JSONException e)
								{
									e.printStackTrace();
									CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
								}
							}
							else
							{
								CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);
							}
						}
	
					});
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) 
	{
		Log.d("CKSDKLog.tencent.wakeup", "called");
		Log.d("CKSDKLog.tencent.wakeup","flag:"+ret.flag);
		Log.d("CKSDKLog.tencent.wakeup","msg:"+ret.msg);
		Log.d("CKSDKLog.tencent.wakeup","platform:"+ret.platform);
		// Wake-up flags 3302 and 3303 are singled out here but lead to no action. The notification
		// is only logged.
		if(3302==ret.flag|| 3303==ret.flag)
		{ 

		}
	}

	     @Override
	     public void onLoginLimitNotify(AntiAddictRet result) 
	     {
		      Log.d(TAG,"=========onLoginLimitNotify=========");
		      Log.d(TAG,result.type+"..."+result.title);
		      // Only a zero ret is acted on. All five listed rule families end in a plain break,
		      // so every instruction with ret 0 reaches executeInstruction, whatever its family.
		      if (0 == result.ret) {
			    switch (result.ruleFamily) {
			       case "xg_alltime_noplaytime":
			       case "xg_work_noplay":
			       case "xg_holiday_noplay":
			       case "xg_work_tip":
			       case "xg_holiday_tip":
				    break;
			    }
			    executeInstruction(result);
		      }
	     }

     @Override
     public void onTimeLimitNotify(AntiAddictRet result) 
     {
	   Log.d(TAG,"=========onTimeLimitNotify=========");
	   Log.d(TAG,result.type+"..."+result.title);
	   if (0 == result.ret) 
	   {
		switch (result.ruleFamily) 
		{
		       case "xg_alltime_noplaytime":
		       case "xg_work_noplay":
		       case "xg_holiday_noplay":
		       case "xg_work_tip":
		       case "xg_holiday_tip":
		break;
	               }
		executeInstruction(result);
              }
    }

	/**
	 * True while an anti-addiction dialog or popup is on screen. New instructions of types 1 to 3
	 * are dropped until it is reset.
	 */
	public static boolean mAntiAddictExecuteState;

	/**
	 * Picks the presentation by type: 1 or 2 gives a native alert, 3 gives a web popup, and any
	 * other type returns without showing anything or changing state. Each shown instruction is
	 * reported back to YSDK with the current time in milliseconds.
	 */
	public static void executeInstruction(final AntiAddictRet i_msdk_oms_antiunit_param) {
		// Captured as a final local so the popup's click listener can read it. The alert branch
		// reads the same value from the parameter.
		final int modal = i_msdk_oms_antiunit_param.modal;
		switch (i_msdk_oms_antiunit_param.type) {
		// message box
		case 1:
		case 2:
			if (mAntiAddictExecuteState==false) {
				mAntiAddictExecuteState = true;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(i_msdk_oms_antiunit_param.title);
				builder.setMessage(i_msdk_oms_antiunit_param.content);
				builder.setPositiveButton("知道了",
						new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which) 
							{
								// A modal value of 1 ends the app: the activity finishes and the
								// process exits, so the state reset below never runs in that case.
								if ((i_msdk_oms_antiunit_param.modal==1)) 
								{
									activity.finish();
									System.exit(0);
								}
								changeExecuteState(false);
							}
						});
				// The alert cannot be dismissed with back or an outside tap, so the button is the
				// only way to clear the busy flag.
				builder.setCancelable(false);
				builder.show();

				YSDKApi.reportAntiAddictExecute(i_msdk_oms_antiunit_param,System.currentTimeMillis());
			}
			break;

		// web dialog
		case 3:
			if (mAntiAddictExecuteState==false) {
				mAntiAddictExecuteState = true;
				// Layout and view ids are looked up by name at runtime through TXRhelperUtil, so
				// the resource names "pop_window_web_layout", "pop_window_webview" and
				// "pop_window_close" must exist in the app.
				View popView = View.inflate(
						activity,
						TXRhelperUtil.getLayoutResIDByName(activity,
								"pop_window_web_layout"), null);
				WebView mWebView = popView.findViewById(TXRhelperUtil.getIdResIDByName(
						activity, "pop_window_webview"));
				Button mClose = popView.findViewById(TXRhelperUtil.getIdResIDByName(
						activity, "pop_window_close"));
				// JavaScript is enabled and a plain WebViewClient is set, so links keep loading
				// inside this popup instead of an external browser.
				mWebView.getSettings().setJavaScriptEnabled(true);
				mWebView.setWebViewClient(new WebViewClient());
				mWebView.loadUrl(i_msdk_oms_antiunit_param.url);
				// Fixed size of 1000 by 1000 pixels, centred below, whatever the screen density.
				final PopupWindow popupWindow = new PopupWindow(popView, 1000,
						1000);
				popupWindow.setTouchable(true);
				// Outside touches do not close the popup. Together with the background drawable,
				// this leaves the close button as the way out.
				popupWindow.setOutsideTouchable(false);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				mClose.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// For modal instructions, closing the popup also ends the session: YSDK
						// logout, a reset of the saved record, and a logout callback with code 9.
						if (modal == 1) {
	        				YSDKApi.logout();
	        				saveSharedPreferences(YSDKCallback.activity,"0","lt","lt","mode");
	        				CKUnionSDK.getInstance().CKUnionSDKLogoutCallBack(9,"");
						}
						popupWindow.dismiss();
						changeExecuteState(false);
					}
				});
				popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);

				YSDKApi.reportAntiAddictExecute(i_msdk_oms_antiunit_param,System.currentTimeMillis());
			}
			break;
		default:
			return;
		}
	}
	private static void changeExecuteState(boolean i_state) {
		mAntiAddictExecuteState = i_state;
	}

	@Override
	public byte[] OnCrashExtDataNotify() {
		return null;
	}

	@Override
	public String OnCrashExtMessageNotify() {
		return null;
	}
	
    /**
     * Must run after YSDK reports a successful login, because it reads the current login record.
     * It fills a fresh tennote and starts the anti-addiction game timer before branching on
     * platform.
     */
    public static void LoginSuccess()
    {
 	    PlatformSDK.tennote = new TenNote();
     	UserLoginRet ret = new UserLoginRet();
     	YSDKApi.getLoginRecord(ret);

     	YSDKApi.setAntiAddictGameStart();
     	// For QQ, isqqlogin is stored as true, the session id is "openid" and the session type
     	// "kp_actoken". The pay token serves as both pay_token and openKey.
     	if(ePlatform.getEnum(ret.platform) == ePlatform.QQ)
 		{
     		SDKTools.putSharedPreferences(activity, "isqqlogin",true);
     		PlatformSDK.tennote.setLogintype("qq");
     		PlatformSDK.tennote.setOpenid(ret.open_id);
     		PlatformSDK.tennote.setPf(ret.pf);
     		PlatformSDK.tennote.setPf_key(ret.pf_key);
     		PlatformSDK.tennote.setSessionId("openid");
     		PlatformSDK.tennote.setSessionType("kp_actoken");
     		PlatformSDK.tennote.setAccesstoken(ret.getAccessToken());
     		PlatformSDK.tennote.setPay_token(ret.getPayToken());
     		PlatformSDK.tennote.setOpenKey(ret.getPayToken());
     	    // These values are mirrored into the "LoginSuccess" preferences file, so getString can
     	    // read them later.
     	    putString("open_id", ret.open_id, activity);
     		putString("pf", ret.pf, activity);
     		putString("pf_key", ret.pf_key, activity);
     		putString("AccessToken",ret.getAccessToken(), activity);
     		putString("PayToken", ret.getPayToken(), activity);
     		// Querying user info is the last step. OnRelationNotify, which reacts to it, relies on
     		// the tennote filled in just above.
     		YSDKApi.queryUserInfo(ePlatform.QQ);
 		}
 		// The WeChat branch mirrors QQ with isqqlogin false and session values "hy_gameid" and
 		// "wc_actoken". For any other platform, tennote stays empty and no query is made.
 		if(ePlatform.getEnum(ret.platform)==ePlatform.WX)
 		{
 			SDKTools.putSharedPreferences(activity, "isqqlogin",false);
     		PlatformSDK.tennote.setLogintype("wx");
    		PlatformSDK.tennote.setOpenid(ret.open_id);
    		PlatformSDK.tennote.setPf(ret.pf);
    		PlatformSDK.tennote.setPf_key(ret.pf_key);
    		PlatformSDK.tennote.setSessionId("hy_gameid");
    		PlatformSDK.tennote.setSessionType("wc_actoken");
    		PlatformSDK.tennote.setAccesstoken(ret.getAccessToken());
    		PlatformSDK.tennote.setPay_token(ret.getPayToken());
    		PlatformSDK.tennote.setOpenKey(ret.getPayToken());
    		 
    		putString("open_id", ret.open_id, activity);
    		putString("pf", ret.pf, activity);
    		putString("pf_key", ret.pf_key, activity);
    		putString("AccessToken",ret.getAccessToken(), activity);
    		putString("PayToken", ret.getPayToken(), activity);
    		YSDKApi.queryUserInfo(ePlatform.WX);
 		}
    }
	@Override
	public void onWindowClose() 
	{
		// Closing the registration window counts as a failed login and reports code 5.
		CKUnionSDKInterface.getInstance().UnionSDKLoginCallBack(5, "登陆认证失败", null);	
	}
	
 /**
  * Despite the parameter names, callers here pass "0", "lt", "lt" to reset the record or a login
  * type to save. The fourth argument always becomes the "logintype" entry.
  */
 public static void saveSharedPreferences(Context ctx,
                                          String tencentid,
                                          String tencentopenid,
                                          String tencentaccessToken,
                                          String lt)
 {
     SharedPreferences sp = ctx.getSharedPreferences("ck_tencent_login",
                                                     Activity.MODE_PRIVATE);
     SharedPreferences.Editor editor = sp.edit();
     editor.putString("id", tencentid);
     editor.putString("openid", tencentopenid);
     editor.putString("accessToken", tencentaccessToken);
     editor.putString("logintype", lt);
     // commit writes synchronously on the calling thread, so the record is on disk before the
     // logout or callback that follows.
     editor.commit();
 }

 /**
  * Reads any key from any private preferences file and returns an empty string when the key is
  * absent.
  */
 public static String getSharedPreferences(Context ctx, String file,
                                           String key)
 {
     SharedPreferences sharedPreferences = ctx.getSharedPreferences(file,
                                                                    Activity.MODE_PRIVATE);
     return sharedPreferences.getString(key, "");
 }

 
 /**
  * Writes one string into the "LoginSuccess" preferences file, which LoginSuccess fills with the
  * open id, pf, pf_key and tokens.
  */
 public static void putString(String key, String values,Context context)
 {    
	 SharedPreferences settings=context.getSharedPreferences("LoginSuccess", Context.MODE_PRIVATE);    
     SharedPreferences.Editor editor = settings.edit();    
     editor.putString(key, values);    
     editor.commit();    
 }  
 
 /**
  * Counterpart of putString. A key that was never written comes back as an empty string, not null.
  */
 public static String getString(String key,Context context)
 {    
	 SharedPreferences settings=context.getSharedPreferences("LoginSuccess", Context.MODE_PRIVATE);     
     return settings.getString(key, "");    
 }    

}
