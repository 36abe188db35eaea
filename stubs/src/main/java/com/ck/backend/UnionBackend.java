/*
 * Stand-in for the union backend, the game's server, on this machine's loopback at the
 * backend_port of ckunion.properties. /api/user/login takes {open_id, account_token, data} and
 * answers {code, message, content}, content a JSON string {user_id, token, is_register,
 * channel_id}: the user id is made from the open id, is_register is 1 the first time. An empty
 * open_id or account_token gets a non-zero code. /api/user/unified answers type 1 (balance) with
 * a balance of 0 and refuses type 2 (deduction): a billing stand-in answers unpaid.
 */
package com.ck.backend;

import com.ck.sdk.CKUnionSDKInterface;
import com.ck.sdk.SDKConfigData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionBackend {
	private static final Set<String> users = ConcurrentHashMap.newKeySet();

	private interface Handler {
		JSONObject answer(JSONObject request) throws JSONException;
	}

	/** Starts the server; the caller stops it. */
	public static HttpServer start() throws IOException {
		SDKConfigData settings = CKUnionSDKInterface.getInstance().getSDKParams();
		int port = Integer.parseInt(settings.getString("backend_port"));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/user/login", exchange -> reply(exchange, UnionBackend::login));
		server.createContext("/api/user/unified", exchange -> reply(exchange, UnionBackend::unified));
		server.start();
		return server;
	}

	private static void reply(HttpExchange exchange, Handler handler) throws IOException {
		byte[] body;
		try {
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			body = handler.answer(new JSONObject(request)).toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			body = ("{\"code\":400,\"message\":\"bad request\",\"content\":\"\"}").getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static JSONObject login(JSONObject request) throws JSONException {
		String openId = request.optString("open_id");
		JSONObject reply = new JSONObject();
		if (openId.isEmpty() || request.optString("account_token").isEmpty()) {
			return reply.put("code", 1001).put("message", "open_id and account_token are required").put("content", "");
		}
		JSONObject content = new JSONObject();
		content.put("user_id", String.valueOf(openId.hashCode() & Integer.MAX_VALUE));
		content.put("token", UUID.randomUUID().toString());
		content.put("is_register", users.add(openId) ? 1 : 0);
		content.put("channel_id", CKUnionSDKInterface.getInstance().getCurrChannel());
		return reply.put("code", 0).put("message", "ok").put("content", content.toString());
	}

	private static JSONObject unified(JSONObject request) throws JSONException {
		JSONObject content = new JSONObject();
		if ("1".equals(request.optString("type"))) {
			content.put("ret", 0).put("balance", 0);
		} else {
			content.put("ret", 1004).put("msg", "unpaid");
		}
		return new JSONObject().put("code", 0).put("message", "ok").put("content", content.toString());
	}
}
