/*
 * Builds its screen from the settings XML and refills the gateway list on every resume from the
 * comma-separated numbers saved in shared preferences. Back finishes it and opens the home screen
 * with a reverse slide.
 */
package com.tallalor.mobilerecharge;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * SMS mode settings: user name, PIN and the gateway number, chosen from the numbers that Gateway
 * Settings saved.
 */
@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read in onResume rather than onCreate, so numbers saved while this screen was paused
		// show up on return.
		String val = PreferenceManager.getDefaultSharedPreferences(this).getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, "");
		// Splitting "" on "," would give one blank entry, so an empty value maps to an empty list
		// instead.
		String[] numbers = val.equals("") ? new String[0] : val.split(",");
		ListPreference gateway = (ListPreference) findPreference(AppUtils.GATEWAY_NUMBER_PREFERENCE);
		gateway.setEntries(numbers);
		gateway.setEntryValues(numbers);
	}

	@Override
	public void onBackPressed() {
		// Finished before home starts, so this screen does not stay on the back stack.
		finish();
		Intent homeScreenIntent = new Intent(this, HomeScreenActivity.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
	}
}
