package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's screens as a user does: taps, typing and waiting for the app's own threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper until the condition holds (the app's threads and tasks post to it). */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the activity that the given one started, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static HomeScreenActivity home() {
		return Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	static void tap(AdapterView<?> view, int position) {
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

	/** Waits for the dialog the app opens with the given title (customdialog's textViewtitle1). */
	static Dialog waitForDialog(String title) {
		waitFor(() -> dialog() != null && dialog().findViewById(R.id.textViewtitle1) != null
				&& text(dialog(), R.id.textViewtitle1).equals(title) && dialog().isShowing());
		return dialog();
	}
}
