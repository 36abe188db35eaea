/*
 * Bridges the game's union layer to the YSDK login and payment library through a lazily created
 * singleton that keeps the current activity, the login result and role data in static and instance
 * fields. Initialization must run first: it stores the activity, starts YSDK, reports success and
 * routes union events. Login either resumes a remembered QQ or WeChat choice from preferences or
 * shows a chooser dialog that calls YSDK. Payment asks a server for the account balance, then
 * either charges the shortfall or deducts from the balance. Logout and failed balance checks share
 * the same preference reset plus logout callback.
 */
package com.platform.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ck.sdk.CKEntity;
import com.ck.sdk.CKPayGoods;
import com.ck.sdk.CKUnionSDKInterface;
import com.ck.sdk.Interface.CKUnionSDK;
import com.ck.sdk.RoleInfo;
import com.ck.sdk.SDKConfigData;
import com.ck.sdk.betaview.CKMyToast;
import com.ck.sdk.event.CKUnionEventListener;
import com.ck.sdk.utils.BJImageUtils;
import com.ck.sdk.utils.CKProgressDialogUtil;
import com.ck.sdk.utils.SDKTools;
import com.platform.sdk.event.CKSDKEventUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tools.libproject.network.CKHttpUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK {
	/**
	 * Raised by login; nothing in this class clears it.
	 */
	public static boolean isSClogin = false;
	private static PlatformSDK instance;
	/**
	 * Static, so the activity from the latest initSDK call is shared by the instance and by the
	 * static helpers; startWaiting, pay's progress dialog and exitgame's dialog all rely on it
	 * being set first.
	 */
	private static Activity activity;
	public static String loginType = "";
	public static enum LoginMode {
		qq, wx
	};

	private long pauseTime = 0;
	public static final String TAG= "CKSDKLog.tencent";


	/**
	 * Set by the chooser's click handlers just before the matching YSDK login call.
	 */
	public static LoginMode loginMode = null;
	public static ProgressDialog mAutoLoginWaitingDlg;

	/**
	 * pay moves on to the balance query only when this is non-null.
	 */
	public static TenNote tennote;// 登录成功之后返回的信息

	private PlatformSDK() {
	}

	/**
	 * Created on first call without locking, so every caller shares one instance and its fields.
	 */
	public static PlatformSDK getInstance() {
		if (null == instance) {
			instance = new PlatformSDK();
		}
		return instance;
	}

	/**
	 * 初始化
	 * @param activity
	 */
	public void initSDK(final Activity activity,SDKConfigData sdkData) {
		// Assigns the static field through the instance, so the activity passed here replaces the
		// one used by every static helper.
		this.activity = activity;
		parseSDKParams(sdkData);
		// YSDK setup and listener registration finish before the union layer is told init
		// succeeded with code 1.
		initSDK(activity);
		// 初始化成功
		CKUnionSDK.getInstance().CKUnionSDKInitCallBack(1,"");
		// Union events are split by the EventType string in the bundle: only SDK_PAY_OK goes to
		// the pay event handler, and every other type, including unknown ones, goes to the init
		// handler.
		CKUnionSDK.getInstance().CKUnionEventListener(new CKUnionEventListener() {
			@Override
			public void CKUnionEventCallBack(JSONObject data, Bundle bundle) {
				SDKTools.logd("PlatformSDK ..."+data+"......."+bundle.toString());
				String eventType = bundle.getString("EventType");
				if(eventType.equals("SDK_PAY_OK")){
						CKSDKEventUtils.CKSDKEventPay(data,bundle);
				}else{
					CKSDKEventUtils.CKSDKEventInit(data,bundle);
				}
			}
		});
	}
	
	
	/**
	 * Starts YSDK and registers a separate YSDKCallback for user, Bugly, anti-addiction and
	 * anti-register-window events; handleIntent sees the launch intent so a start from another app
	 * is processed, and onResume is called once here.
	 */
	public void initSDK(final Activity activity){
		Log.d(TAG,"开始初始化");
		//YSDK初始化
		YSDKApi.init();
		YSDKApi.onCreate(activity);
		//设置YSDK回调
		YSDKApi.setUserListener(new YSDKCallback(activity));
		YSDKApi.setBuglyListener(new YSDKCallback(activity));
		YSDKApi.setAntiAddictListener(new YSDKCallback(activity));
		YSDKApi.setAntiRegisterWindowCloseListener(new YSDKCallback(activity));
		YSDKApi.setAntiAddictLogEnable(true);

		//如果游戏app启动的时候是通过拉起的，需要在这里写下面这行代码
		YSDKApi.handleIntent(activity.getIntent());	
		YSDKApi.onResume(activity);

	}


	/**
	 * Picks the path from the logintype stored in the ck_tencent_login preferences: "qq" or "wx"
	 * skips the chooser, calls YSDKCallback.LoginSuccess and shows a progress dialog on the stored
	 * activity, while any other value, including none, shows the chooser. isSClogin is set before
	 * either path.
	 */
	public void login(final Activity activity) {
				PlatformSDK.isSClogin = true;
				if ("qq".equals(YSDKCallback.getSharedPreferences(activity,"ck_tencent_login", "logintype"))) {
					Log.d("UnionSDKLog.tencent","is qq");
					YSDKCallback.LoginSuccess();
					CKProgressDialogUtil.getInstance().startProgressDialog(PlatformSDK.activity);
				} else if ("wx".equals(YSDKCallback.getSharedPreferences(activity,"ck_tencent_login", "logintype"))) {
					Log.d("UnionSDKLog.tencent","is wx");
					YSDKCallback.LoginSuccess();
					CKProgressDialogUtil.getInstance().startProgressDialog(PlatformSDK.activity);
				} else {
					Log.d("UnionSDKLog.tencent","is loginShow");
					show(activity);
				}
	}
	
	/**
	 * Builds the chooser in code: a vertical container holding one horizontal row with a QQ column
	 * and a WeChat column, each an asset icon above a small caption; the QQ column gets a 50 pixel
	 * right margin to separate the two.
	 */
	public static void show(final Activity activity) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setPadding(10, 10, 10, 10);
		
		// QQ登录的LinearLayout
		LinearLayout linearLayoutQQ = new LinearLayout(activity);
		linearLayoutQQ.setOrientation(LinearLayout.VERTICAL);
		linearLayoutQQ.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutQQ.setPadding(10, 10, 10, 10);
		LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linearLayoutParams.setMargins(0, 0, 50, 0);
		linearLayoutQQ.setLayoutParams(linearLayoutParams);
		
		ImageView qq= new ImageView(activity);
		qq.setImageDrawable(BJImageUtils.getDrawableFromAssetFile(activity, "ckImage/logo_qq_checked.png"));
		
		TextView qqName = new TextView(activity);
		qqName.setText("QQ登录");
		qqName.setGravity(Gravity.CENTER_HORIZONTAL);
		qqName.setTextSize(12);
		
		linearLayoutQQ.addView(qq);
		linearLayoutQQ.addView(qqName);
		
		// 微信登录的LinearLayout
		LinearLayout linearLayoutWX = new LinearLayout(activity);
		linearLayoutWX.setOrientation(LinearLayout.VERTICAL);
		linearLayoutWX.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutWX.setPadding(10, 10, 10, 10);
		
		ImageView wx= new ImageView(activity);
		wx.setImageDrawable(BJImageUtils.getDrawableFromAssetFile(activity, "ckImage/logo_wechat_checked.png"));
		
		TextView wxName = new TextView(activity);
		wxName.setText("微信登录");
		wxName.setGravity(Gravity.CENTER_HORIZONTAL);
		wxName.setTextSize(12);
		
		
		linearLayoutWX.addView(wx);
		linearLayoutWX.addView(wxName);
		
		// 向父容器中添加控件
		linearLayout.addView(linearLayoutQQ);
		linearLayout.addView(linearLayoutWX);
		layout.addView(linearLayout);
		// The dialog cannot be cancelled and the key listener swallows the search key, so the user
		// leaves it only by picking one of the two icons.
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(layout, 0, 0, 0, 0);
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (KeyEvent.KEYCODE_SEARCH == keyCode) {
					return true;
				}
				return false;
			}
		});
		dialog.show();
		
		// Listeners go on the icons, not the captions, so only a tap on an image starts login;
		// each dismisses the dialog first, then starts YSDK login and a progress dialog on the
		// activity passed in.
		qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginMode = LoginMode.qq;
				dialog.dismiss();
				YSDKApi.login(ePlatform.QQ);
				CKProgressDialogUtil.getInstance().startProgressDialog(activity);
			
			}
		});

		wx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginMode = LoginMode.wx;
				dialog.dismiss();
				YSDKApi.login(ePlatform.WX);
				CKProgressDialogUtil.getInstance().startProgressDialog(activity);
			}
		});

	
	}

	/**
	 * Asks YSDK for the stored login record; flag 0 yields that record's platform, and any other
	 * flag yields None.
	 */
	public ePlatform getPlatform() {
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		if (ret.flag == 0) {
			return ePlatform.getEnum(ret.platform);
		} else {
			return ePlatform.None;
		}
	}
	/**
	 * These fields belong to the instance: roleinfo is kept by sendRoleInfo and jsonpay is rebuilt
	 * on every pay call.
	 */
	PopupWindow popupWindow;
	RoleInfo roleinfo;
	JSONObject jsonpay;

	/**
	 * Runs in two stages: a balance request built from stored tokens, then, on success, a choice
	 * on the UI thread between topping up and deducting. The progress dialog started on the stored
	 * activity is stopped on every listener path.
	 */
	public void pay(final Activity context,final CKPayGoods data) {
		if(tennote==null){
			Toast.makeText(activity,"", Toast.LENGTH_LONG).show();
		}else {
			CKProgressDialogUtil.getInstance().startProgressDialog(PlatformSDK.activity);
			// A JSONException while filling fields is only printed, so the request still goes out
			// with whatever keys were added.
			jsonpay = new JSONObject();
			try {
				jsonpay.put("openid", YSDKCallback.getString("open_id", context));
				jsonpay.put("openkey", YSDKCallback.getString("PayToken", context));
				jsonpay.put("pf", YSDKCallback.getString("pf", context));
				jsonpay.put("pfkey", YSDKCallback.getString("pf_key", context));
				jsonpay.put("logintype", YSDKCallback.getSharedPreferences(context,"ck_tencent_login", "logintype"));
				jsonpay.put("type", "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			CKHttpUtils.asyncRequestWithoutTicket(context, CKUnionSDKInterface.getInstance().getDomaingurl() + "/api/user/unified", jsonpay,
					new CKHttpUtils.IRequestWithoutTicketListener() {
						// Each transport failure reports pay result 12 and closes the progress
						// dialog.
						@Override
						public void onMalformedURLException(MalformedURLException e) {
							CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
							CKProgressDialogUtil.getInstance().stopProgressDialog();
						}

						@Override
						public void onIOException(IOException e) {
							CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
							CKProgressDialogUtil.getInstance().stopProgressDialog();
						}

						@Override
						public void onFileNotFoundException(FileNotFoundException e) {
							CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
							CKProgressDialogUtil.getInstance().stopProgressDialog();
						}


						@Override
						public void onComplete(String response) {
							Log.i(TAG, response);
							CKProgressDialogUtil.getInstance().stopProgressDialog();
							if (null != response) {
								try {
									Log.i(TAG, "111");
									JSONObject json = new JSONObject(response);
									// The reply needs code 0 and a non-empty content string that
									// parses as JSON with ret 0 before balance is read; a nonzero
									// code or a nonzero ret both lead to the same message,
									// preference reset and logout callback 9.
									if (json.getInt("code") == 0) {
										Log.i(TAG, "222");
										if (json.getString("content") != null && !json.getString("content").equals("")) {
											Log.i(TAG, "333");
											JSONObject content = new JSONObject(json.getString("content"));
											if (content.getInt("ret") == 0) {
												Log.i(TAG, "444");
												final int balance = content.getInt("balance");
												// Rate is parsed as a decimal and cut to an int, and
												// the price in fen is multiplied by it before going
												// back to yuan: price "6.50" gives 650, and with rate
												// "10" virtualPrice is 650 * 10 / 100 = 65.
												final int rate = (int) Double.parseDouble(data.getRate());
												final int virtualPrice = yuan2Fen(data.getPrice()) * rate / 100;
												context.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														// Example: balance 40 against virtualPrice 60 shows
														// a shortfall of 20 and passes 20 to TencentPay; a
														// balance of 60 or more calls BillingReq with the
														// full balance instead.
														if (balance < virtualPrice) {
															Log.i(TAG, "555");
															// When the goods carry no currency name, the message
															// falls back to a fixed diamond unit.
															if (!TextUtils.isEmpty(data.getCurrency())) {
																CKMyToast.showMessage(context, "当前账户余额为" + balance
																		+ data.getCurrency() + "还需充值" + (virtualPrice - balance)
																		+ data.getCurrency() + "即可");
															} else {
																CKMyToast.showMessage(context, "当前账户余额为" + balance + "钻石还需充值"
																		+ (virtualPrice - balance) + "钻石即可");
															}

															CKMyToast.showMessage(context, "如未能及时到账请再次打开该档位进行兑换");
															DsfPayment.TencentPay(context, data, virtualPrice - balance);

														} else {
															DsfPayment.BillingReq(context, data, balance);
														}
													}
												});
											} else {
												CKMyToast.showMessage(context, "账户余额查询失败  请重新授权登陆");
												// Same preference reset and logout callback as
												// logout(), applied when the balance check fails.
												YSDKCallback.saveSharedPreferences(activity,"0","lt","lt","mode");
												CKUnionSDK.getInstance().CKUnionSDKLogoutCallBack(9,"");
											}
										}
									} else {
										CKMyToast.showMessage(context, "账户余额查询失败  请重新授权登陆");
										YSDKCallback.saveSharedPreferences(activity,"0","lt","lt","mode");
										CKUnionSDK.getInstance().CKUnionSDKLogoutCallBack(9,"");
									}
								} catch (Exception e) {
									CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
								}
							} else {
								CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
							}
						}


					});
		}
	}

	/**
	 * 将元为单位的转换为分
	 * @param yuan
	 * @return
	 */
	public static int yuan2Fen(String yuan) {
		try {
			// BigDecimal multiplies by 100 exactly and stripTrailingZeros leaves an integer
			// string: "6.00" becomes 600.00, then 6E+2, printed as "600". "0.015" leaves "1.5",
			// which parseInt rejects; that case, null, non-numeric text or a value beyond int
			// range all end in IllegalArgumentException naming the amount.
			return Integer.parseInt(new BigDecimal(yuan).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString());
		} catch (Exception e) {
			throw new IllegalArgumentException(String.format("非法金额[%s]", yuan));
		}
	}


	// 登出
	public void logout(final Activity activity) {
		// Logs out of YSDK first, then writes the same preference reset as pay's failure path,
		// then reports logout code 9 to the union layer.
		YSDKApi.logout();
		YSDKCallback.saveSharedPreferences(activity,"0","lt", "lt", "mode");
		CKUnionSDK.getInstance().CKUnionSDKLogoutCallBack(9,"");
	}

	public boolean isltexitgame() {
		return true;
	}

	public void showwindowmanager(Activity activity,boolean isShow) {

	}

	/**
	 * Keeps the role on this instance and forwards server, role and timing fields to YSDK,
	 * wrapping create time, level and level-change time with Long.valueOf; the last argument is
	 * passed as null.
	 */
	public void sendRoleInfo(RoleInfo roleinfo, CKEntity role) {
		this.roleinfo = roleinfo;
		YSDKApi.reportGameRoleInfo(roleinfo.getServerid(),roleinfo.getServername(), roleinfo.getRoleid(), roleinfo.getRolename(), Long.valueOf(roleinfo.getRoleCreateTime()),
				Long.valueOf(roleinfo.getRolelevel()), Long.valueOf(roleinfo.getRoleLevelMTime()), null);
	}

	public void accountcenter(Activity activity) {

	}

	/**
	 * The builder uses the stored activity, while the confirm button finishes the activity passed
	 * in and then ends the whole process with System.exit(0); cancel only closes the dialog.
	 */
	public void exitgame(final Activity context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("你确定要离开吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				context.finish();
				 System.exit(0);

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		AlertDialog noticeDialog = builder.create();
		noticeDialog.show();
	}

	public static void startWaiting() {
		// Closing any earlier dialog first means the single field never loses track of a dialog
		// that is still showing; the new one is built on the stored activity.
		stopWaiting();
		mAutoLoginWaitingDlg = new ProgressDialog(activity);
		mAutoLoginWaitingDlg.setTitle("登录中...");
		mAutoLoginWaitingDlg.show();
	}

	public static void stopWaiting() {
		if (mAutoLoginWaitingDlg != null && mAutoLoginWaitingDlg.isShowing()) {
			mAutoLoginWaitingDlg.dismiss();
		}
	}

	public static String GetVersionName(Context context) {
		// If the package lookup fails, the literal string "null" is returned, not a null
		// reference.
		String versionName = "null";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static int GetVersionCode(Context context) {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	//dp转px
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive values to nearest: 10dp at density 2.75 is
		// 27.5, plus 0.5 gives 28.
		return (int) (dpValue * scale + 0.5f);
	}

	private void parseSDKParams(SDKConfigData sdkData) {
	}
	
}
