/*
 * Shared base for Robolectric screen tests: it installs a proxy selector that records every
 * connection and fails any opened from the main thread, and it offers helpers that tap, type and
 * wait. Tests work through the main looper: waitFor idles it so that posts from the app's
 * background threads run, and the dialog helpers read whichever dialog Robolectric saw last.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's screens as a user does: taps, typing and waiting for the app's own threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {
	/** Every address the app has opened a connection to in this test. */
	static final List<URI> opened = new CopyOnWriteArrayList<>();

	/**
	 * A device refuses network use on the main thread (NetworkOnMainThreadException); the JVM here
	 * doesn't, so the proxy lookup that opens every connection refuses it the same way.
	 */
	static class MainThreadCheck extends ProxySelector {
		/**
		 * The selector that was the default before wrapping; all real proxy choices and connection
		 * failures go to it.
		 */
		final ProxySelector system;

		MainThreadCheck(ProxySelector system) {
			this.system = system;
		}

		@Override
		public List<Proxy> select(URI uri) {
			// The refusal comes before any socket opens, so a main-thread request fails here as it
			// would on a device.
			if (Looper.getMainLooper().isCurrentThread())
				throw new NetworkOnMainThreadException();
			// Only requests made off the main thread are recorded; the list is copy-on-write
			// because the app's threads add to it while the test reads it.
			opened.add(uri);
			return system.select(uri);
		}

		@Override
		public void connectFailed(URI uri, SocketAddress address, IOException failure) {
			system.connectFailed(uri, address, failure);
		}
	}

	@Before
	public void refuseNetworkOnTheMainThread() {
		// The list is static and shared by every test in the JVM, so it is emptied first.
		opened.clear();
		// The default selector outlives a test, so it is wrapped only once; without this check
		// each test would nest another wrapper.
		if (!(ProxySelector.getDefault() instanceof MainThreadCheck))
			ProxySelector.setDefault(new MainThreadCheck(ProxySelector.getDefault()));
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper until the condition holds (the app's threads and tasks post to it). */
	static void waitFor(BooleanSupplier condition) {
		// A ten-second budget; the condition is still checked after each idle, so it can pass on
		// the final round.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs everything posted to the main looper, such as CustomHttpClient answers, before
			// the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// Gives background threads time to finish their requests between rounds.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the activity that the given one started, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// Taken from the shadow's queue of started intents; a wrong class fails the assertion
		// instead of building the wrong screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Built with the same intent so its extras reach the new activity.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static HomeScreenActivity home() {
		return Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
	}

	static Dialog dialog() {
		// The most recently shown dialog, which may already be dismissed; callers that need a live
		// one also check isShowing.
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	static void tap(AdapterView<?> view, int position) {
		// The row is built through the adapter because no layout pass has attached rows to the
		// list, and the position doubles as the item id.
		View row = view.getAdapter().getView(position, null, view);
		view.performItemClick(row, position, position);
	}

	static void tap(Activity activity, int gridId, int position) {
		tap((AdapterView<?>) activity.findViewById(gridId), position);
	}

	static void tap(Dialog dialog, int gridId, int position) {
		tap((AdapterView<?>) dialog.findViewById(gridId), position);
	}

	/** Types into the field that the input dialog (mydialog) holds in the given table row. */
	static void type(Dialog dialog, int rowId, String value) {
		((EditText) ((TableRow) dialog.findViewById(rowId)).getChildAt(0)).setText(value);
	}

	/** Waits for the dialog that the app opens after the given one (once the portal has answered). */
	static Dialog answered(Dialog before) {
		// Compared by identity, so any other dialog object counts, even one with the same layout.
		waitFor(() -> dialog() != before && dialog().isShowing());
		return dialog();
	}

	/** Waits for the dialog the app opens with the given title (customdialog's textViewtitle1). */
	static Dialog waitForDialog(String title) {
		// The null and missing-title checks let it wait through dialogs of other layouts and
		// through the moment before any dialog exists.
		waitFor(() -> dialog() != null && dialog().findViewById(R.id.textViewtitle1) != null
				&& text(dialog(), R.id.textViewtitle1).equals(title) && dialog().isShowing());
		return dialog();
	}
}
