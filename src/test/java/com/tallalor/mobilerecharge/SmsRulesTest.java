/*
 * Tests the local number-length checks of the recharge input dialogs in SMS mode. check builds a
 * fresh home screen for each case. It reports the refusal toast, or an empty string when the
 * confirmation replaced the input dialog.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The number checks of the recharge dialogs: DTH lengths per operator, 10-digit mobiles. */
public class SmsRulesTest extends AppScreens {

	/** Types the number into the operator's dialog and presses OK; returns the refusal, or "" when it went on to confirm. */
	static String check(int menu, int operator, String number) {
		prefs().edit().putInt("commode", 1).commit();
		ShadowToast.reset();
		SmsJobsTest.operator(home(), menu, operator, number, "100");
		Dialog input = dialog();
		click(input, R.id.BTN_OK);
		// The same dialog still on top means OK was refused; resetting toasts first keeps a stale
		// toast from being read.
		return dialog() == input ? ShadowToast.getTextOfLatestToast() : "";
	}

	@Test
	public void dthNumberLengthsDependOnTheOperator() {
		String[][] cases = { { "0", "10" }, { "1", "11" }, { "2", "12" }, { "3", "11" }, { "4", "10" } };
		for (String[] c : cases) {
			int operator = Integer.parseInt(c[0]), length = Integer.parseInt(c[1]);
			// The prefix gives exactly length digits, and one digit fewer must fail; for operator
			// 2 that is 12 passing and 11 refused.
			assertEquals("", check(1, operator, "123456789012".substring(0, length)));
			assertEquals("DTH No must be " + length + " digit long.", check(1, operator, "123456789012".substring(0, length - 1)));
		}
		assertEquals("", check(1, 5, "123456"));
		assertEquals("", check(1, 5, "123456789"));
		assertEquals("DTH No must be between 6 and 9 digit long.", check(1, 5, "12345"));
		assertEquals("DTH No must be between 6 and 9 digit long.", check(1, 5, "1234567890"));
	}

	@Test
	public void rechargeAndSpecialRechargeNeedA10DigitMobile() {
		assertEquals("Mobile No must be 10 digit long.", check(0, 0, "987654321"));
		assertEquals("Mobile No must be 10 digit long.", check(2, 0, "987654321"));
		assertEquals("", check(2, 0, "9876543210"));
		// An 11-digit mobile passes, so this check refuses only numbers that are too short.
		assertEquals("", check(0, 0, "98765432109"));
	}
}
