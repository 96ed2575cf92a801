/*
 * Start screen where the user picks SMS or GPRS. SMS saves commode 1 and active_status "no", then
 * opens HomeScreenActivity. GPRS saves commode 2 and opens LoginActivity. onResume copies the
 * saved mode into AppUtils.COMM_MODE and checks the matching radio button. It also picks the slide
 * direction from activitystack and then resets that value to 1. Home and Back both close the
 * screen and send the task to the background.
 */
package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

public class MobileRechargeActivity extends Activity
  {
  private RadioButton gprsRadioButton;
  private RadioButton smsRadioButton;
  private Button btncmnhomeabt;
  
  public void onCreate(Bundle savedInstanceState)
    {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.start);
    
    Button nextButton = (Button) findViewById(R.id.btnmodenext);
    
    gprsRadioButton = (RadioButton) findViewById(R.id.radiobtnmodegprs);
    smsRadioButton = (RadioButton) findViewById(R.id.radiobtnmodesms);
       
    btncmnhomeabt = (Button) findViewById(R.id.btncmnhomeabt);          
       
    nextButton.setOnClickListener(new View.OnClickListener()
      {
      public void onClick(View v)
        {
        // If neither radio button is checked, the click does nothing.
        if(smsRadioButton.isChecked())
        	{
          SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MobileRechargeActivity.this);
  		    SharedPreferences.Editor editor = sharedPrefs.edit();
  		    editor.putInt("commode", 1);
  		    // "no" overwrites any active_status saved by an earlier GPRS login.
  		    editor.putString("active_status", "no");
  		    editor.commit();
  		    
  		    finish();
  		    
  			  Intent homeScreenIntent1 = new Intent(MobileRechargeActivity.this, HomeScreenActivity.class);
          startActivity(homeScreenIntent1);
          
          overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
          }
        else if(gprsRadioButton.isChecked())
        	{
        	
        	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MobileRechargeActivity.this);
  		    SharedPreferences.Editor editor = sharedPrefs.edit();
  		    editor.putInt("commode", 2);
  		    editor.commit();
  		    
  		    finish();
  		    
  			  Intent homeScreenIntent2 = new Intent(MobileRechargeActivity.this, LoginActivity.class);
          startActivity(homeScreenIntent2);
          
          overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        	}        
        }
      });
        
    btncmnhomeabt.setOnClickListener(new View.OnClickListener() 
    {
      public void onClick(View v)
        {
         finish();
        				  				
				overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
				// After finishing, the whole task moves to the background instead of showing an
				// earlier screen.
				moveTaskToBack(true); 
        }
    });
    
    }
  
  @Override
  protected void onResume()
    {
    super.onResume();
    
    
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
				
	  // If no mode has been saved yet, the default of 1 checks the SMS radio button.
	  AppUtils.COMM_MODE = sharedPrefs.getInt("commode", 1);//1=SMS, 2=GPRS
    
    int activitystack = sharedPrefs.getInt("activitystack", 1);
    
    // LoginActivity.onResume sets activitystack to 2, so returning from login plays the backward
    // slide. Any other path plays the forward slide.
    if(activitystack == 1)
    	{
    	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    	}
    else
    	{
    	overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
    	}
    
    // Any value other than 1 or 2 leaves both radio buttons as they were.
    if(AppUtils.COMM_MODE == 2)
    	gprsRadioButton.setChecked(true);
    else if(AppUtils.COMM_MODE == 1)
    	smsRadioButton.setChecked(true);
    
    SharedPreferences.Editor editor = sharedPrefs.edit();        		        
    		        
	  // Resetting to 1 means the next resume plays the forward slide unless the login screen sets
	  // 2 again.
	  editor.putInt("activitystack", 1);           		        
    editor.commit();    
    }
  
  @Override  
  public void onBackPressed()
    {
    finish();
		overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
		moveTaskToBack(true);
    }
        
  }
