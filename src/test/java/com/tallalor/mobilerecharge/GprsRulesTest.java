/*
 * Checks the refusals in GPRS mode against the portal replacement that the base class starts for
 * each test. The cases are blank or wrong login fields, a recharge larger than the balance, the
 * stored-password gate on the first seven home items, and member-ID checks in the distributor
 * balance lookup. Each test drives real screens and reads back error text, toasts or dialog
 * messages.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The checks that the GPRS jobs rest on, and their error paths. */
public class GprsRulesTest extends PortalAppScreens {

	/**
	 * Reads the login screen's error field after loginScreen has waited, so a login that finished
	 * the screen yields an empty string here.
	 */
	static String loginError(String user, String password) {
		return ((TextView) loginScreen(user, password).findViewById(R.id.tv_error)).getText().toString();
	}

	@Test
	public void loginRefusesBlankFieldsAndShowsThePortalsStatusForAWrongPassword() {
		assertEquals("User Name field is blank.", loginError(" ", "ret123"));
		assertEquals("Password field is blank.", loginError("ret01", ""));
		assertEquals("Invalid User Name or Password.", loginError("ret01", "wrong"));
		// No refused attempt may leave a member id in the preferences.
		assertEquals("", prefs().getString("m_id", ""));
	}

	@Test
	public void rechargeBeyondTheBalanceFailsAndLeavesIt() {
		HomeScreenActivity home = login("ret03", "ret789");
		String result = recharge(home, 0, 1, "9876543210", "50");
		// Passing result as the message shows the whole Info text when the prefix check fails; the
		// balance is then expected to stay at 0.00.
		assertTrue(result, result.startsWith("Failed\nInsufficient balance"));
		waitFor(() -> balance(home).equals("0.00"));
	}

	@Test
	public void itemsZeroToSixAskForAStoredPasswordFirst() {
		// Sets GPRS mode with a user and an empty pin without going through the portal; item 0
		// must then open Password Check while item 7 opens Recharge Status directly.
		prefs().edit().putInt("commode", 2).putString("username", "ret01").putString("pin", "").commit();
		HomeScreenActivity home = home();
		tap(home, R.id.gridView1, 0);
		assertEquals("Password Check", text(dialog(), R.id.textViewtitle1));
		tap(home, R.id.gridView1, 7);
		assertEquals("Recharge Status", text(dialog(), R.id.textViewtitle));
	}

	@Test
	public void balanceCheckRefusesAShortMemberIdAndReportsAnUnknownOne() {
		HomeScreenActivity home = login("dist01", "dist123");
		// RT12 is refused with a toast, while RT999999 passes and the portal's not-found answer
		// shows in the Info dialog.
		DistributorAndInviteTest.askFor(home, 0, R.id.edtmember, "RT12", R.id.BTN_OK1);
		assertEquals("Invalid Member ID.", ShadowToast.getTextOfLatestToast());
		DistributorAndInviteTest.askFor(home, 0, R.id.edtmember, "RT999999", R.id.BTN_OK1);
		assertEquals("Member ID RT999999 Not Found.", text(waitForDialog("Info"), R.id.textViewmsg1));
	}
}
