/*
 * Drives a paid purchase through PlatformSDK.pay against UnionBackend, with this test answering
 * /api/user/unified. A type 1 request asks for the balance. If the balance covers the price, the
 * DsfPayment panel opens and its exchange button sends a type 2 deduction; otherwise the shortfall
 * is recharged through YSDK. Outcomes are union pay codes: 11 paid, 12 failed, 13 after a
 * recharge. setUp logs in as a returning QQ player so that pay has a login note to use.
 */
package com.platform.sdk;

import static com.platform.sdk.HostLog.UNION;
import static com.platform.sdk.HostLog.YSDK;
import static com.platform.sdk.HostLog.answer;
import static com.platform.sdk.HostLog.await;
import static com.platform.sdk.HostLog.has;
import static com.platform.sdk.HostLog.idle;
import static com.platform.sdk.HostLog.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ck.backend.UnionBackend;
import com.ck.sdk.CKPayGoods;
import com.sun.net.httpserver.HttpServer;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Every unified request the plug-in sent, in order. It is a CopyOnWriteArrayList because the
	 * server thread adds entries while the test thread reads them.
	 */
	private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
	private final CKPayGoods goods = new CKPayGoods("钻石礼包", "6.5", "10", "钻石", "order-42");
	/**
	 * The balance the next reply reports. It is volatile because the server thread reads it, and
	 * null leaves balance out of the reply, since JSONObject.put with null removes the key.
	 */
	private volatile Integer balance;
	private HttpServer backend;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		backend = UnionBackend.start();
		// Paid: this test, not the billing stand-in, answers the balance and the deductions.
		answer(backend, "/api/user/unified", request -> {
			requests.add(request);
			JSONObject content = new JSONObject().put("ret", 0).put("balance", balance);
			return new JSONObject().put("code", 0).put("content", content.toString());
		});
		ShadowLog.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		PlatformUser user = new PlatformUser(activity);
		// A returning QQ player: YSDK kept the session and the saved logintype skips the chooser.
		PlatformSDK.isSClogin = false;
		// A YSDK login with isSClogin off, followed by a saved qq logintype, so user.login goes
		// straight to the server without the chooser.
		YSDKApi.login(ePlatform.QQ);
		idle();
		YSDKCallback.saveSharedPreferences(activity, "0", "lt", "lt", "qq");
		user.login();
		assertTrue(await(UNION, "login callback 4"));
	}

	@After
	public void tearDown() {
		backend.stop(0);
	}

	private static List<TextView> texts(View root) {
		return views(root).stream().filter(v -> v instanceof TextView).map(v -> (TextView) v).collect(Collectors.toList());
	}

	private JSONObject lastRequest() {
		return requests.get(requests.size() - 1);
	}

	@Test
	public void enoughBalanceOpensThePanelAndExchangeWithholds() throws Exception {
		balance = 100;
		PlatformSDK.getInstance().pay(activity, goods);
		// The panel is started as an activity. The test waits for its intent, then builds
		// DsfPayment from that intent itself.
		assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
		assertEquals("1", requests.get(0).getString("type"));
		assertEquals("qq", requests.get(0).getString("logintype"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		DsfPayment panel = Robolectric.buildActivity(DsfPayment.class, intent).setup().get();
		View root = panel.getWindow().getDecorView();
		List<String> shown = texts(root).stream().map(v -> v.getText().toString()).collect(Collectors.toList());
		// The panel shows the balance, the goods name and the price: goods priced at 6.5 come out
		// as 65 here and in amt.
		assertTrue(shown.containsAll(List.of("100", "钻石礼包", "需65")));

		texts(root).stream().filter(v -> "兑换".contentEquals(v.getText())).findFirst().get().performClick();
		assertTrue(await(UNION, "pay callback 11"));
		// The tap sends a type 2 request for 65, carrying the order's billno.
		assertEquals("2", lastRequest().getString("type"));
		assertEquals("65", lastRequest().getString("amt"));
		assertEquals("order-42", lastRequest().getString("billno"));
	}

	@Test
	public void shortfallIsRechargedAndCheckWithholdsOnceCovered() throws Exception {
		// A balance of 20 against a price of 65 leaves 45 short. That 45 is recharged through YSDK
		// and reported as code 13, along with a toast.
		balance = 20;
		PlatformSDK.getInstance().pay(activity, goods);
		assertTrue(await(UNION, "pay callback 13"));
		assertTrue(has(YSDK, "recharge 45"));
		assertEquals("如未能及时到账请再次打开该档位进行兑换", ShadowToast.getTextOfLatestToast());

		balance = 65;
		// Run again once the balance covers the price, Check deducts 65 and reports code 11.
		DsfPayment.Check(goods);
		assertTrue(await(UNION, "pay callback 11"));
		assertEquals("65", lastRequest().getString("amt"));
	}

	@Test
	public void replyWithoutBalanceFailsThePay() throws Exception {
		// Null drops balance from the reply, and a reply without a balance fails the pay with code
		// 12.
		balance = null;
		PlatformSDK.getInstance().pay(activity, goods);
		assertTrue(await(UNION, "pay callback 12"));
	}

	@Test
	public void payBeforeLoginSendsNoRequest() throws Exception {
		PlatformSDK.tennote = null;
		PlatformSDK.getInstance().pay(activity, goods);
		// There is nothing to await because no request should be sent, so a fixed wait gives any
		// stray request time to arrive.
		Thread.sleep(300);
		assertTrue(requests.isEmpty());
		assertFalse(has(UNION, "pay callback"));
	}
}
