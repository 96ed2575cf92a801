/*
 * Shows only a fixed layout; Back finishes it and opens the home screen with the reverse slide
 * instead of returning to the previous screen.
 */
package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Lists the operators' balance check codes.
 */
public class checkcodeActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkcode);
	}

	@Override
	public void onBackPressed() {
		finish();
		Intent homeScreenIntent = new Intent(this, HomeScreenActivity.class);
		startActivity(homeScreenIntent);
		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
	}
}
