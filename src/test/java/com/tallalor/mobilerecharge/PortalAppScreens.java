/*
 * Base for GPRS-mode tests: it starts a fresh PortalServer before each test and closes it after,
 * so members, balances and recharges never carry over between tests. loginScreen is the common
 * first step, login chains it to the home screen, and recharge walks the input dialog and ends in
 * confirm, which returns the Info dialog's text.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import stubs.PortalServer;

/** Screens in GPRS mode, against a fresh portal replacement for each test. */
public abstract class PortalAppScreens extends AppScreens {
	PortalServer portal;

	@Before
	public void startPortal() throws Exception {
		portal = PortalServer.start();
	}

	@After
	public void stopPortal() throws Exception {
		portal.close();
	}

	/** Asks the portal directly, from another thread: the main thread may not use the network. */
	static String portalGet(String url) throws Exception {
		// The FutureTask carries the result or the exception back, and get() blocks the caller
		// until the worker thread is done.
		FutureTask<String> get = new FutureTask<>(() -> CustomHttpClient.executeHttpGet(url));
		new Thread(get).start();
		return get.get();
	}

	static LoginActivity loginScreen(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_un)).setText(user);
		((EditText) login.findViewById(R.id.et_pw)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// A login either finishes the screen or writes an error, so waiting for either one keeps
		// both paths from hanging.
		waitFor(() -> login.isFinishing() || ((TextView) login.findViewById(R.id.tv_error)).getText().length() > 0);
		return login;
	}

	/** Logs in through the login screen and waits for the home grid's balance. */
	static HomeScreenActivity login(String user, String password) {
		HomeScreenActivity home = next(loginScreen(user, password), HomeScreenActivity.class);
		// Waits until the balance view shows any text, so callers can compare it right away.
		waitFor(() -> !balance(home).equals(""));
		return home;
	}

	static String balance(HomeScreenActivity home) {
		return ((TextView) home.findViewById(R.id.textuserbalance)).getText().toString();
	}

	/** Menu item, operator, number and amount, then OK on the input and confirm dialogs. */
	static String recharge(HomeScreenActivity home, int menu, int operator, String number, String amount) {
		tap(home, R.id.gridView1, menu);
		tap(dialog(), R.id.gridView1recharge, operator);
		Dialog input = dialog();
		type(input, R.id.tableRow1my, number);
		type(input, R.id.tableRow3my, amount);
		click(input, R.id.BTN_OK);
		return confirm();
	}

	/** OK on the "Confirm Details" dialog; returns the text of the Info dialog that answers. */
	static String confirm() {
		Dialog confirm = dialog();
		// Asserting the title first makes a refused input fail here instead of clicking a button
		// on the wrong dialog.
		assertEquals("Confirm Details", text(confirm, R.id.textViewtitle1));
		click(confirm, R.id.BTN_OK1);
		return text(waitForDialog("Info"), R.id.textViewmsg1);
	}
}
