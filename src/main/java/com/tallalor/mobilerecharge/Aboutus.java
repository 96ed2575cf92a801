/*
 * Shows an about screen with a home button that returns to MobileRechargeActivity. Pressing back
 * reads the activity-stack number saved in default shared preferences and reopens the screen it
 * names, finishing this one first. Back navigation therefore depends on other screens having
 * stored that number when they were resumed.
 */
package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

public class Aboutus extends Activity{
	
	private Button btncmnhomeabt;
	private int activitystack;
	
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.aboutus);
	        
	        
	        btncmnhomeabt = (Button)findViewById(R.id.btncmnhomeabt);     
	     
	        
	        
	            // Finishes before launching home so this screen is not left underneath, and uses
	            // the same back-slide animation as the back-press path.
	            btncmnhomeabt.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	               
	            	finish();
					Intent inten = new Intent(Aboutus.this, MobileRechargeActivity.class);
					startActivity(inten);
					overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
	        
	               
	            }
	        });
	            
	           
	 }
	 
	 @Override
		public void onBackPressed() {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// Defaults to 1, so with nothing stored, back goes to MobileRechargeActivity;
			// GatewaySettingsActivity stores 4 when it resumes.
			activitystack = prefs.getInt(AppUtils.ACTIVITY_STACK_PREFERENCE, 1);
			// Only 1 to 4 are handled and super.onBackPressed is never called, so any other stored
			// value leaves back doing nothing.
			if(activitystack==1){
				finish();
				Intent inten = new Intent(this, MobileRechargeActivity.class);
				startActivity(inten);
				overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				}else if (activitystack==2) {
					finish();
					Intent inten = new Intent(this, LoginActivity.class);
					startActivity(inten);
					overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				}else if (activitystack==3) {
					finish();
					Intent inten = new Intent(this, HomeScreenActivity.class);
					startActivity(inten);
					overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				}else if (activitystack==4) {
					finish();
					Intent inten = new Intent(this, GatewaySettingsActivity.class);
					startActivity(inten);
					overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				}
		}

}
