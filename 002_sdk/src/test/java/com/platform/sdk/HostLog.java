package com.platform.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/**
 * What the hosts and YSDK logged, read after the main thread has run what was posted to it, and
 * the views on screen; and backend replies that a test gives in place of the stand-in's.
 */
final class HostLog {
	static final String UNION = "CKUnionSDK";
	static final String YSDK = "YSDK";

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean has(String tag, String prefix) {
		idle();
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(prefix));
	}

	/** Waits up to ten seconds for replies that come from a worker thread. */
	static boolean await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		return done.getAsBoolean();
	}

	static boolean await(String tag, String prefix) throws InterruptedException {
		return await(() -> has(tag, prefix));
	}

	/** The view and all views below it. */
	static List<View> views(View view) {
		List<View> views = new ArrayList<>(List.of(view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			views.addAll(views(((ViewGroup) view).getChildAt(i)));
		}
		return views;
	}

	interface Answer {
		JSONObject reply(JSONObject request) throws JSONException;
	}

	static void answer(HttpServer backend, String path, Answer answer) {
		backend.removeContext(path);
		backend.createContext(path, exchange -> {
			try {
				JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				byte[] body = answer.reply(request).toString().getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} catch (JSONException e) {
				throw new IOException(e);
			}
		});
	}

	static long count(String tag, String prefix) {
		idle();
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(prefix)).count();
	}
}
