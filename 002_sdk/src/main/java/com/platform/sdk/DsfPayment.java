/*
 * Shows a fixed-size panel that compares the player's wallet balance with the cost of one goods
 * item. The player can exchange right away or top up first, and the outcome is reported through
 * CKUnionSDK pay callbacks. BillingReq stores the activity, balance and goods in static fields and
 * starts this activity, and onCreate builds the whole view tree in code from them. The exchange
 * button leads to Withhold, which posts a type "2" request to the unified endpoint. The top-up
 * button leads to TencentPay, whose recharge listener starts Check, which polls with type "1"
 * requests until the balance covers the cost and then calls Withhold.
 */
package com.platform.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ck.sdk.CKPayGoods;
import com.ck.sdk.CKUnionSDKInterface;
import com.ck.sdk.Interface.CKUnionSDK;
import com.ck.sdk.betaview.CKMyToast;
import com.ck.sdk.utils.BJImageUtils;
import com.ck.sdk.utils.CKProgressDialogUtil;
import com.ck.sdk.utils.SDKTools;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tools.libproject.network.CKHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is static, so values written by BillingReq or TencentPay stay visible to the static
 * request methods and their callbacks after this screen is finished, and a second purchase
 * overwrites them.
 */
public class DsfPayment extends Activity {
	private static TextView Accnumb, Acccurrency, Producttext, Productnumb, Productcurrency;
	private static ImageView closeimage;
	private static Button btnexchange, btnpay;
	/**
	 * PNG bytes of the goods icon, refilled on every TencentPay call and handed to
	 * YSDKApi.recharge.
	 */
	private static byte[] appResData;

	// 腾讯钱包余额
	private static int mybalancenumb;
	/**
	 * Goods being bought; its price and rate feed every amount computed here, and its order id
	 * becomes the billno in Withhold.
	 */
	public static CKPayGoods data;
	/**
	 * Request bodies for the balance query (jsonpay) and the deduction (pay); each is rebuilt as a
	 * new object on every call.
	 */
	static JSONObject pay, jsonpay;
	/**
	 * Context for dialogs, toasts and stored login values; set by BillingReq and TencentPay,
	 * replaced by the live screen in onCreate and cleared in onDestroy, so it can be null once the
	 * screen has closed.
	 */
	static Activity activity;

	/**
	 * Stores the caller's activity, the balance to show and the goods before starting this
	 * activity, because onCreate reads them from the static fields; the intent itself carries no
	 * extras.
	 */
	public static void BillingReq(Activity activity, CKPayGoods data, int mybalancenumb) {
		DsfPayment.activity = activity;
		DsfPayment.mybalancenumb = mybalancenumb;
		DsfPayment.data = data;
		Intent intent = new Intent(DsfPayment.activity, DsfPayment.class);
		activity.startActivity(intent);
	}

	/**
	 * Lays out a header row with balance, currency and close icon, a divider image, a row with
	 * goods name and cost, and a row with the exchange and top-up buttons. data must already be
	 * set, since it is read here without a null check.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// From here on the static activity is this screen, so progress dialogs opened by Check and
		// Withhold attach to it while it is alive.
		activity = this;
		getWindow().setBackgroundDrawable(new BitmapDrawable()); // Window设置成透明
		SDKTools.logd("onCreate==============");
		LinearLayout paydata = new LinearLayout(activity);
		// The panel is a fixed 300 by 270 dp; at density 1.5 dip2px turns that into 450 by 405
		// pixels, and the same params are passed to setContentView below.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip2px(activity, 300),
				dip2px(activity, 270));
		paydata.setLayoutParams(layoutParams);
		paydata.setOrientation(LinearLayout.VERTICAL);
		paydata.setBackgroundDrawable(
				BJImageUtils.getDrawableFromAssetFile(activity, "ckImage/background_pay.png"));
		// 代币记录
		LinearLayout linecurrency = new LinearLayout(activity);
		linecurrency.setOrientation(LinearLayout.HORIZONTAL);
		linecurrency.setGravity(Gravity.CENTER_VERTICAL);
		linecurrency.setPadding(dip2px(activity, 20), dip2px(activity, 10), dip2px(activity, 10),
				dip2px(activity, 10));
		linecurrency.setBackgroundDrawable(
				BJImageUtils.getDrawableFromAssetFile(activity, "ckImage/bg_pay_top.png"));// 背景设置

		// 代币账户余额文字
		TextView accuntnumb = new TextView(activity);
		accuntnumb.setText("代币账户余额   ");
		accuntnumb.setGravity(Gravity.CENTER_HORIZONTAL);
		accuntnumb.setTextSize(16);
		accuntnumb.setTextColor(Color.rgb(103, 103, 103));
		Accnumb = new TextView(activity);
		Accnumb.setText(mybalancenumb + "");
		Accnumb.setGravity(Gravity.CENTER_HORIZONTAL);
		Accnumb.setTextSize(23);
		Accnumb.setTextColor(Color.rgb(244, 113, 1));
		Acccurrency = new TextView(activity);
		// A null or empty currency name falls back to the default label, and the goods row repeats
		// the same rule for its own label.
		if (!TextUtils.isEmpty(data.getCurrency())) {
			Acccurrency.setText(data.getCurrency());
		} else {
			Acccurrency.setText("钻石");
		}
		Acccurrency.setGravity(Gravity.CENTER_HORIZONTAL);
		Acccurrency.setTextSize(23);
		Acccurrency.setTextColor(Color.rgb(244, 113, 1));
		closeimage = new ImageView(activity);
		LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		l1.setMargins(dip2px(activity, 50), dip2px(activity, 10), dip2px(activity, 10), dip2px(activity, 0));

		closeimage.setLayoutParams(l1);
		closeimage.setImageDrawable(BJImageUtils.getDrawableFromAssetFile(activity,
				"ckImage/btn_close_nor.png"));

		// 代币记录添加数据
		linecurrency.addView(accuntnumb);
		linecurrency.addView(Accnumb);
		linecurrency.addView(Acccurrency);
		linecurrency.addView(closeimage);

		// 分界线
		ImageView viewimage = new ImageView(activity);
		LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		viewimage.setLayoutParams(l3);
		viewimage.setImageDrawable(BJImageUtils.getDrawableFromAssetFile(activity, "ckImage/line.png"));

		// 商品兑换
		LinearLayout linegoods = new LinearLayout(activity);
		linegoods.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams l4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linegoods.setLayoutParams(l4);
		linegoods.setPadding(dip2px(activity, 10), dip2px(activity, 20), dip2px(activity, 10), dip2px(activity, 10));
		linegoods.setGravity(Gravity.CENTER);
		Producttext = new TextView(activity);
		Producttext.setText(data.getGoodsName());
		Producttext.setGravity(Gravity.CENTER_HORIZONTAL);
		Producttext.setTextSize(18);
		Producttext.setTextColor(Color.rgb(51, 51, 51));
		Productnumb = new TextView(activity);
		// The rate is parsed as a double and truncated to int, so "10.0" and "10.9" both become
		// 10.
		int rate = (int) Double.parseDouble(data.getRate());
		// Cost in currency units is the price converted to fen, times the rate, divided by 100:
		// price "6" and rate 10 give 600 * 10 / 100 = 60, and price "6.5" gives 65. Check and
		// Withhold use the same formula, so the shown cost matches what they compare and deduct.
		Productnumb.setText("需" + yuan2Fen(data.getPrice()) * rate / 100);
		Productnumb.setGravity(Gravity.CENTER_HORIZONTAL);
		Productnumb.setTextSize(23);
		Productnumb.setTextColor(Color.rgb(244, 113, 1));
		Productcurrency = new TextView(activity);

		if (!TextUtils.isEmpty(data.getCurrency())) {
			Productcurrency.setText(data.getCurrency() + "兑换");
		} else {
			Productcurrency.setText("钻石兑换");
		}
		Productcurrency.setGravity(Gravity.CENTER_HORIZONTAL);
		Productcurrency.setTextSize(23);
		Productcurrency.setTextColor(Color.rgb(244, 113, 1));
		// 商品兑换
		linegoods.addView(Producttext);
		linegoods.addView(Productnumb);
		linegoods.addView(Productcurrency);
		// 兑换按钮和充值按钮
		// 布局
		LinearLayout datalayout = new LinearLayout(activity);
		datalayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams mylayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		datalayout.setGravity(Gravity.CENTER);
		datalayout.setLayoutParams(mylayout);
		datalayout.setPadding(dip2px(activity, 10), dip2px(activity, 35), dip2px(activity, 10), dip2px(activity, 10));
		// 兑换布局
		LinearLayout exchangelayout = new LinearLayout(activity);
		exchangelayout.setOrientation(LinearLayout.VERTICAL);
		exchangelayout.setGravity(Gravity.CENTER_VERTICAL);
		exchangelayout.setPadding(dip2px(activity, 0), dip2px(activity, 0), dip2px(activity, 30), dip2px(activity, 0));
		btnexchange = new Button(activity);
		LinearLayout.LayoutParams layoutParamsexchange = new LinearLayout.LayoutParams(dip2px(activity, 110),
				dip2px(activity, 55));
		btnexchange.setLayoutParams(layoutParamsexchange);
		btnexchange.setBackgroundDrawable(BJImageUtils.getDrawableFromAssetFile(activity,
				"ckImage/btn_pay_exchange_nor.png"));
		btnexchange.setText("兑换");
		btnexchange.setTextSize(25);
		exchangelayout.addView(btnexchange);
		// 充值
		LinearLayout paylayout = new LinearLayout(activity);
		paylayout.setOrientation(LinearLayout.VERTICAL);
		paylayout.setGravity(Gravity.CENTER_VERTICAL);
		btnpay = new Button(activity);
		LinearLayout.LayoutParams layoutParamspay = new LinearLayout.LayoutParams(dip2px(activity, 110),
				dip2px(activity, 55));
		btnpay.setLayoutParams(layoutParamspay);
		btnpay.setBackgroundDrawable(BJImageUtils.getDrawableFromAssetFile(activity,
				"ckImage/btn_pay_charge_nor.png"));
		btnpay.setText("充值");
		btnpay.setTextSize(25);
		paylayout.addView(btnpay);
		datalayout.addView(exchangelayout);
		datalayout.addView(paylayout);
		paydata.addView(linecurrency);
		paydata.addView(viewimage);
		paydata.addView(linegoods);
		paydata.addView(datalayout);
		// Passing the fixed params keeps the panel at 300 by 270 dp instead of letting it fill the
		// window.
		setContentView(paydata, layoutParams);
		closeimage.setOnClickListener(new View.OnClickListener() {// 关闭按钮

			@Override
			public void onClick(View v) {
				DsfPayment.this.finish();
			}
		});
		// 兑换
		btnexchange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish only schedules destruction, so the static activity still points at this
				// screen when Withhold opens its progress dialog on the next line; onDestroy
				// clears it later.
				DsfPayment.this.finish();
				DsfPayment.Withhold(data);
			}
		});
		// 充值
		btnpay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Here the price goes through Integer.valueOf, not yuan2Fen, so it must be a
				// whole-number string: "6" with rate 10 passes 60 to TencentPay, while "6.5"
				// throws NumberFormatException.
				int rate = (int) Double.parseDouble(data.getRate());
				TencentPay(activity, data, Integer.valueOf(data.getPrice()) * rate);

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the static reference means later callbacks from Check or Withhold see null here
		// rather than a finished screen.
		activity = null;
	}

	/**
	 * Any result delivered to this screen closes it, whatever the request or result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		finish();
	}

	/**
	 * Starts a top-up of amt units through YSDKApi.recharge and routes the result: a completed
	 * payment starts the Check loop, while failure and cancel outcomes become pay callbacks 12 and
	 * 13. Its arguments go into the static fields first, because Check and Withhold read them
	 * later.
	 */
	public static void TencentPay(final Activity activity, CKPayGoods Gameorder, int amt) {
		Log.i("CKSDKLog.tencent", "666");
		// 腾讯支付
		DsfPayment.data = Gameorder;
		DsfPayment.activity = activity;
		// The goods icon is read from assets and re-encoded as PNG bytes, kept in appResData and
		// passed to the recharge call.
		Bitmap icon = BJImageUtils.getImageFromAssetsFile(activity, "ckImage/goodsicon.png");
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		icon.compress(Bitmap.CompressFormat.PNG, 100, os);
		appResData = os.toByteArray();

		YSDKApi.recharge("1", amt + "", false, appResData, "ysdkExt", new PayListener() {
			// 充值回调
			@Override
			public void OnPayNotify(PayRet ret) {
				Log.i("CKSDKLog.tencent", ret.toString());
				// A ret of 0 means the call went through and payState tells how it ended; state 0
				// polls with the static data set at the top of this method.
				if (ret.ret == 0) {
					switch (ret.payState) {
					case 0:
						// 支付完成
						SDKTools.logd("=====1");
						Check(data);
						break;
					case 2:
						// 支付失败
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
						break;
					case 1:
						// 支付取消
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(13, "");
						break;
					case -1:
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
						break;
					default:
						break;
					}
				} else {
					// A nonzero ret is handled by flag, and flags not listed here produce no
					// callback at all.
					switch (ret.flag) {
					case 4002:
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
						break;
					case 3100:
						// 登录过期
						Toast.makeText(DsfPayment.activity, "登录态过期，请重新登陆", Toast.LENGTH_LONG).show();
						// On an expired login the session is logged out, "0" is written through
						// YSDKCallback.saveSharedPreferences, and logout callback 9 is sent in
						// place of a pay callback.
						YSDKApi.logout();
						YSDKCallback.saveSharedPreferences(DsfPayment.activity, "0", "lt", "lt", "mode");
						CKUnionSDK.getInstance().CKUnionSDKLogoutCallBack(9, "");
						break;
					case 4001:
						CKUnionSDK.getInstance().CKUnionSDKPayCallBack(13, "");
						break;
					default:
						break;
					}

				}
			}
		});
	}

	// 充值后查询账户余额
	public static void Check(final CKPayGoods data) {
		// Each call starts a new thread that waits three seconds, posts a type "1" balance query
		// and, once the balance reaches the goods cost, calls Withhold; a lower balance calls
		// Check again, with another thread and another wait. The loop ends only on enough balance,
		// an error or a failed query.
		SDKTools.logd("=====3");

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				CKProgressDialogUtil.getInstance().startProgressDialog(activity);
				try {
					// The wait gives the top-up time to show in the balance before it is queried;
					// an interrupt ends the flow with failure code 12.
					Thread.sleep(3000);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
					CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
					return;
				}

				// Login values come from YSDKCallback's stored data; a JSONException is only
				// printed, and the request is still sent with whatever fields were added.
				jsonpay = new JSONObject();
				try {
					jsonpay.put("openid", YSDKCallback.getString("open_id", activity));
					jsonpay.put("openkey", YSDKCallback.getString("PayToken", activity));
					jsonpay.put("pf", YSDKCallback.getString("pf", activity));
					jsonpay.put("pfkey", YSDKCallback.getString("pf_key", activity));
					jsonpay.put("logintype", YSDKCallback.getSharedPreferences(activity, "ck_tencent_login", "logintype"));
					jsonpay.put("type", "1");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Each exception callback reports failure code 12 and closes the progress dialog
				// opened at the top of run.
				CKHttpUtils.asyncRequestWithoutTicket(activity,
						CKUnionSDKInterface.getInstance().getDomaingurl() + "/api/user/unified", jsonpay,
						new CKHttpUtils.IRequestWithoutTicketListener() {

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
								SDKTools.logd(response);
								CKProgressDialogUtil.getInstance().stopProgressDialog();
								// The reply is an envelope whose code must be 0 and whose content
								// holds a second JSON string with its own ret; code 0 with empty
								// content ends with no callback, and a missing key makes getInt or
								// getString throw, which the catch below turns into code 12.
								if (response != null) {
									try {
										JSONObject json = new JSONObject(response);
										if (json.getInt("code") == 0) {
											if (json.getString("content") == null
													|| json.getString("content").equals("")) {
											} else {
												JSONObject content = new JSONObject(json.getString("content"));
												SDKTools.logd("1111....");
												if (content.getInt("ret") == 0) {
													SDKTools.logd("222....");
													// 余额足够则直接兑换，否则继续查询
													int balance = content.getInt("balance");
													int rate = (int) Double.parseDouble(data.getRate());
													if (balance >= yuan2Fen(data.getPrice()) * rate / 100) {
														SDKTools.logd("3333....");
														SDKTools.logd(balance + "....");
														Withhold(data);// 腾讯扣款接口
													} else {
														Check(data);
													}
												} else {
													// A nonzero inner ret is handled like the
													// expired-login branch: "0" is written through
													// saveSharedPreferences and logout callback 9 is
													// sent, with no pay callback.
													CKMyToast.showMessage(activity, "账户余额查询失败  请重新进行充值");
													YSDKCallback.saveSharedPreferences(activity, "0", "lt", "lt", "mode");
													CKUnionSDK.getInstance().CKUnionSDKLogoutCallBack(9, "");
												}

											}
										} else {
											// 提示余额查询失败
											CKMyToast.showMessage(activity, "账户余额查询失败  请重新进行充值");
											CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");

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

		});
		thread.start();

	}

	/**
	 * Converts a yuan amount string to whole fen exactly, so "6.5" becomes 650 and "6" becomes
	 * 600.
	 */
	public static int yuan2Fen(String yuan) {
		try {
			BigDecimal decimal = new BigDecimal(yuan).multiply(new BigDecimal(100));
			// stripTrailingZeros removes the zeros the multiply leaves in the scale, so "6.50"
			// yields "650" rather than "650.00", which parseInt would reject; an amount still
			// fractional in fen, such as "0.015" giving 1.5, fails to parse.
			String temp = decimal.stripTrailingZeros().toPlainString();
			return Integer.parseInt(temp);
		} catch (Exception e) {
			// Null, non-numeric text, sub-fen amounts and values beyond int range all end here as
			// an IllegalArgumentException naming the input; Check's response handler catches it as
			// code 12, while other callers receive it.
			throw new IllegalArgumentException(String.format("非法金额[%s]", yuan));
		}
	}

	/**
	 * Asks the server to deduct the goods cost with a type "2" request tied to the order id. It
	 * reports 11 when the inner ret is 0 and 12 for every other outcome, except a code 0 reply
	 * with empty content, which sends nothing. Each of the four listener callbacks closes the
	 * progress dialog opened here.
	 */
	static void Withhold(final CKPayGoods data) {
		CKProgressDialogUtil.getInstance().startProgressDialog(activity);
		pay = new JSONObject();
		try {
			pay.put("openid", YSDKCallback.getString("open_id", activity));
			pay.put("openkey", YSDKCallback.getString("PayToken", activity));
			pay.put("pf", YSDKCallback.getString("pf", activity));
			pay.put("pfkey", YSDKCallback.getString("pf_key", activity));
			pay.put("logintype", YSDKCallback.getSharedPreferences(activity, "ck_tencent_login", "logintype"));
			int rate = (int) Double.parseDouble(data.getRate());
			// amt uses the same formula as the screen, so price "6" and rate 10 send "60".
			pay.put("amt", String.valueOf(yuan2Fen(data.getPrice()) * rate / 100));
			// billno carries the game order id so that the deduction is matched to this order.
			pay.put("billno", data.getOrderId());
			pay.put("type", "2");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		CKHttpUtils.asyncRequestWithoutTicket(activity,
				CKUnionSDKInterface.getInstance().getDomaingurl() + "/api/user/unified", pay,
				new CKHttpUtils.IRequestWithoutTicketListener() {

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
						SDKTools.logd(response);
						CKProgressDialogUtil.getInstance().stopProgressDialog();
						if (response != null) {
							try {
								JSONObject json = new JSONObject(response);
								if (json.getInt("code") == 0) {
									if (json.getString("content") == null
											|| json.getString("content").equals("")) {
									} else {
										JSONObject content = new JSONObject(json.getString("content"));
										// Only the inner ret decides between success code 11 and
										// failure code 12.
										if (content.getInt("ret") == 0) {
											CKUnionSDK.getInstance().CKUnionSDKPayCallBack(11, "");
										} else {
											CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");
										}

									}
								} else {
									// 提示余额查询失败
									CKMyToast.showMessage(activity, "账户余额查询失败  请重新进行充值");
									CKUnionSDK.getInstance().CKUnionSDKPayCallBack(12, "");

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

	/**
	 * Runs Withhold for the CKPayGoods passed as msg.obj when a message with what 0 arrives; other
	 * what values are ignored.
	 */
	static Handler OrderResultHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				SDKTools.logd("=====5");

				DsfPayment.Withhold((CKPayGoods) msg.obj);
			}
		}
	};

	public static void AppInit(String appID, String configurl, String callbackurl, String zoneId, String domain,
			String ChannelID, String game_orientation, String appKey) {

	}

	public static void SetOrderInfo(String orderInfo) {

	}

	@Override
	protected void onNewIntent(Intent intent) {

	}

	/**
	 * Converts dp to pixels by display density, rounding to nearest: 110 dp at density 2.0 is
	 * 220.5, cast to 220, and at 2.75 it is 303.0, cast to 303.
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Looks up a resource id by name and type in the app's own package; getIdentifier returns 0
	 * when no such resource exists.
	 */
	public static int getResId(Context context, String resName, String resType) {
		return context.getResources().getIdentifier(resName, resType, context.getPackageName());
	}

	public static int pxtodp(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
}
