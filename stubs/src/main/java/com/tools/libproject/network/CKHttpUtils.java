/*
 * Stand-in for the union host's CKHttpUtils: posts a JSON body on a worker thread and delivers the
 * reply body, or the failure, to the listener on the main thread.
 */
package com.tools.libproject.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class CKHttpUtils {
	public interface IRequestWithoutTicketListener {
		void onMalformedURLException(MalformedURLException e);

		void onIOException(IOException e);

		void onFileNotFoundException(FileNotFoundException e);

		void onComplete(String response);
	}

	public static void asyncRequestWithoutTicket(Context context, final String url, final JSONObject body,
			final IRequestWithoutTicketListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
				}
				try (InputStream in = connection.getInputStream()) {
					String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					main.post(() -> listener.onComplete(reply));
				}
			} catch (MalformedURLException e) {
				main.post(() -> listener.onMalformedURLException(e));
			} catch (FileNotFoundException e) {
				main.post(() -> listener.onFileNotFoundException(e));
			} catch (IOException e) {
				main.post(() -> listener.onIOException(e));
			}
		}).start();
	}
}
