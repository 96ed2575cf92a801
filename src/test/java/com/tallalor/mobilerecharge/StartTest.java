/*
 * Checks the start screen, which picks SMS or GPRS mode by radio button, stores it and starts the
 * next screen. choose builds a fresh activity each time, and the third build shows that the stored
 * mode is read back and preselects its button.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen picks the mode and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private Intent choose(int radioId) {
		MobileRechargeActivity start = Robolectric.buildActivity(MobileRechargeActivity.class).setup().get();
		((RadioButton) start.findViewById(radioId)).setChecked(true);
		start.findViewById(R.id.btnmodenext).performClick();
		assertTrue(start.isFinishing());
		// Robolectric records the intent that the finishing screen started.
		return shadowOf(start).getNextStartedActivity();
	}

	@Test
	public void smsOpensHomeGridGprsOpensLoginTheModeIsKeptAndHomeLeaves() {
		Intent next = choose(R.id.radiobtnmodesms);
		assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());

		next = choose(R.id.radiobtnmodegprs);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		MobileRechargeActivity again = Robolectric.buildActivity(MobileRechargeActivity.class).setup().get();
		// GPRS is stored as commode 2, the value the GPRS tests set directly.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(again).getInt("commode", 0));
		assertTrue(((RadioButton) again.findViewById(R.id.radiobtnmodegprs)).isChecked());

		// The home button finishes the start screen.
		again.findViewById(R.id.btncmnhomeabt).performClick();
		assertTrue(again.isFinishing());
	}
}
