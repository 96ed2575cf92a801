/*
 * Fetches a URL's response body with an HTTP GET, either blocking the caller or on a new
 * background thread that reports back through a listener. The asynchronous form wraps the blocking
 * one, catches anything it throws and posts exactly one of body or failure to the main looper.
 */
package com.tallalor.mobilerecharge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Handler;
import android.os.Looper;

public class CustomHttpClient {

	/** What a GET sent by executeHttpGet(url, answer) brings back: the body, or the failure in its place. */
	public interface Answer {
		void onAnswer(String res, Exception failure);
	}

	/**
	 * Sends the GET on a thread of its own, as Android refuses network use on the main thread, and
	 * hands the answer to the listener back on the main thread.
	 */
	public static void executeHttpGet(final String url, final Answer answer) {
		// Bound to the main looper rather than the caller's, so the listener runs on the main
		// thread whichever thread made the call.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				String res = null;
				Exception failure = null;
				try {
					res = executeHttpGet(url);
				} catch (Exception e) {
					failure = e;
				}
				// Copied into finals for the posted Runnable; the blocking call never returns
				// null, so body is null exactly when error is set.
				final String body = res;
				final Exception error = failure;
				main.post(new Runnable() {
					public void run() {
						answer.onAnswer(body, error);
					}
				});
			}
		}.start();
	}

	/**
	 * Sends an HTTP GET to the URL as given and returns the response body.
	 */
	public static String executeHttpGet(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Connecting and reading each fail with an exception after 30000 ms.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(30000);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				body.write(buffer, 0, n);
			// Decoded only after every chunk is collected, so a UTF-8 character split across two
			// reads stays intact.
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
