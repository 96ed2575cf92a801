/*
 * Starts PortalServer, builds the launcher activity through its full lifecycle, then walks its
 * window's view tree and prints each visible TextView.
 */
package com.tallalor.mobilerecharge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import stubs.PortalServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the manifest's MAIN/LAUNCHER activity under Robolectric,
 * as the device would, and prints what its first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		// try-with-resources closes the portal once printing ends, even if the launch throws.
		try (PortalServer portal = PortalServer.start()) {
			MobileRechargeActivity activity = Robolectric.buildActivity(MobileRechargeActivity.class).setup().get();
			System.out.println("== " + activity.getTitle() + " ==");
			print(activity.getWindow().getDecorView());
		}
	}

	/**
	 * The walk is depth-first, so text prints in layout order; subclasses such as Button and
	 * EditText count as TextViews, and visibility is checked on each view alone, not on its
	 * ancestors.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
