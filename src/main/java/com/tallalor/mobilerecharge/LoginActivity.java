/*
 * Runs the sign-in screen and two full-screen dialogs, one for password recovery and one for new
 * registration. Each action checks its input, fills placeholders in an AppUtils URL template and
 * sends a GET through CustomHttpClient. The reply comes back in an Answer callback as either a
 * JSON body or a failure. A successful login saves the server's name, mid and active_status, plus
 * the typed user name, pin and commode 2, in default SharedPreferences and then opens
 * HomeScreenActivity. onResume fills the fields from those saved values and sets activitystack to
 * 2, which MobileRechargeActivity reads to pick its animation.
 */
package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import org.json.JSONObject;

public class LoginActivity extends Activity
  {
  /**
   * User name and password fields. The login click reads them, and onResume refills them from the
   * last saved login.
   */
  EditText un;
  EditText pw;
  Button ok;
  private Button regstr;
  private Button btncmnhomeabt;
  private Button btnforgot;
  
  /**
   * Shows blank-field messages, any non-success login status, or the text of an exception.
   */
  TextView error;
   
  public void onCreate(Bundle savedInstanceState)
    {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login);  	   	
  	btncmnhomeabt = (Button) findViewById(R.id.btncmnhomeabt);
  	un = (EditText) findViewById(R.id.et_un);
	  pw = (EditText) findViewById(R.id.et_pw);
	  
		ok = (Button) findViewById(R.id.btn_login);
		regstr = (Button) findViewById(R.id.btn_registration);
		btnforgot = (Button) findViewById(R.id.btn_forgotpass);		
		
		error = (TextView) findViewById(R.id.tv_error);

		// Each click builds a new forgot-password dialog. Because it cannot be cancelled, only its
		// cancel button or a button on the response alert closes it.
		btnforgot.setOnClickListener(new View.OnClickListener()
      {
      public void onClick(View v)
        {
      	
      	final Dialog viewDialog112 = new Dialog(LoginActivity.this);
				viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
				// Window features must be requested before setContentView below, or the platform
				// throws.
				viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE); 
				LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);				
				View dialogView112 = inflater.inflate(R.layout.forgetpass, null); 
				viewDialog112.setContentView(dialogView112);
				// With setCancelable(false), the back key does not close the dialog.
				viewDialog112.setCancelable(false);
				// The layout is set after the content so the dialog fills the whole screen instead
				// of wrapping its content.
				viewDialog112.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);		
				viewDialog112.show();
				
				final EditText et_fp_usrnm = (EditText)dialogView112.findViewById(R.id.et_fp_usrnm);
				final EditText et_fp_mobile = (EditText)dialogView112.findViewById(R.id.et_fp_mobile);
				Button btn_fp_send = (Button)dialogView112.findViewById(R.id.btn_fp_send);		
				Button btn_fp_cancel = (Button)dialogView112.findViewById(R.id.btn_fp_cancel);
				
				btn_fp_cancel.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
						{							
						viewDialog112.dismiss();
						}
				});
				
				btn_fp_send.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
						{
						String namereg = et_fp_usrnm.getText().toString().trim();
						String mobreg = et_fp_mobile.getText().toString().trim();
						
						// The user name must be at least 2 characters after trimming. The mobile
						// check counts characters only, so any 10 characters pass, digits or not.
						if(namereg.length() <= 1)
							{
							Toast.makeText(LoginActivity.this, "Enter Correct User Name.", Toast.LENGTH_LONG).show();							
							}
						else if(mobreg.length() != 10)							
							{
							Toast.makeText(LoginActivity.this, "Enter 10 Digit Mobile Number.", Toast.LENGTH_LONG).show();
							}
						 else
						 	{
						 	// The user name is form-encoded, so "a b" becomes "a+b". The mobile
						 	// text is put in as typed.
						 	String newregurl= AppUtils.FORGOT_PASSWORD_URL;
						 	newregurl = newregurl.replace("<unm>", URLEncoder.encode(namereg));
				      newregurl = newregurl.replace("<mob>", mobreg);
				                        
				      CustomHttpClient.executeHttpGet(newregurl, new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
				      String msgresp;
		          
              try
                {
                // Rethrowing the failure sends network errors to the same catch as JSON errors, so
                // both show the same toast.
                if (failure != null) throw failure;
                
                JSONObject jsonObj = new JSONObject(res);                      
                // getString throws if "msg" is missing, so a reply without it also ends in the
                // catch.
                msgresp = jsonObj.getString("msg");
                                                                           
							  if (msgresp != null)
								  {										  							 
							 		// Any message is shown without checking a status, and both
							 		// buttons close the alert and the forgot dialog together. A
							 		// reply therefore always ends the flow.
							 		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                 		      		
                // set title
                alertDialogBuilder.setTitle("Response.");

                // set dialog message
                alertDialogBuilder
                      .setMessage(msgresp)
                      .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog,int id) {
                          	dialog.dismiss();
										  		viewDialog112.dismiss();		
                          }
                        })
                      .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog,int id) {
                          	dialog.dismiss();
										  		viewDialog112.dismiss();		
                          }
                        });

              					// create alert dialog
              					AlertDialog alertDial = alertDialogBuilder.create();

              					// show it
              					alertDial.show();							 		
									  } 
							 	else 
									{
									Toast.makeText(LoginActivity.this, "Error to get response. So please try after sometime.", Toast.LENGTH_LONG).show();						
									}
                  
                }
              catch (Exception e)
                {
                // The forgot dialog stays open after an error, so the user can press send again.
                Toast.makeText(LoginActivity.this, "Error to get response. So please try after sometime.", Toast.LENGTH_LONG).show();
                e.printStackTrace();	                   		                    
                } // catch 					
				      }});
									 	
									 	
						 	}
						}});
				          	
					}});
        
		// Registration uses the same dialog pattern: full screen, not cancellable, and closed only
		// by its own buttons or by the success alert.
		regstr.setOnClickListener(new View.OnClickListener()
      {
      public void onClick(View v)
      	{
				final Dialog viewDialog112 = new Dialog(LoginActivity.this);
				viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
				viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE); 
				LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);				
				View dialogView112 = inflater.inflate(R.layout.newregistration, null); 
				viewDialog112.setContentView(dialogView112);
				viewDialog112.setCancelable(false);
				viewDialog112.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
				
				viewDialog112.show();
				
				final EditText et_newreg_name = (EditText)dialogView112.findViewById(R.id.et_newreg_name);
  			final EditText et_newreg_address = (EditText)dialogView112.findViewById(R.id.et_newreg_address);
  			final EditText et_newreg_mobile = (EditText)dialogView112.findViewById(R.id.et_newreg_mobile);
  			Button btn_newreg_reg = (Button)dialogView112.findViewById(R.id.btn_newreg_reg);
				Button btn_newreg_cancel = (Button)dialogView112.findViewById(R.id.btn_newreg_cancel);
				final TextView tv_newreg_error= (TextView)dialogView112.findViewById(R.id.tv_newreg_error);	
				
				btn_newreg_reg.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
						{
						// Errors show inline in the dialog, so each attempt starts by clearing the
						// message left from the last one.
						tv_newreg_error.setText("");
						String namereg = et_newreg_name.getText().toString().trim();
						String addreg = et_newreg_address.getText().toString().trim();
						String mobreg = et_newreg_mobile.getText().toString().trim();
						
						// Only the first failing check is reported. For example, the name "A"
						// shows the full-name message even when the address and mobile are also
						// wrong.
						if(namereg.length() <= 1)							
							tv_newreg_error.setText("Enter Correct Full Name.");												
						else if(addreg.length() <= 1)							
							tv_newreg_error.setText("Enter Correct Address.");												
						 else if(mobreg.length() != 10)							
							tv_newreg_error.setText("Enter 10 Digit Mobile Number.");
						 else
						 	{
						 	tv_newreg_error.setText("");
						 	
				 		 	// The name and address are URL-encoded. The mobile number is put in as
				 		 	// typed.
				 		 	String newregurl= AppUtils.NEWREGISTAION_URL;
						 	newregurl = newregurl.replace("<nme>", URLEncoder.encode(namereg));
				      newregurl = newregurl.replace("<add>", URLEncoder.encode(addreg));
				      newregurl = newregurl.replace("<mob>", mobreg);
				      
				      CustomHttpClient.executeHttpGet(newregurl, new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
				      String msgresp;
		          String statusresp;
		          
                
                try
                  {
                  if (failure != null) throw failure;
                  
                  JSONObject jsonObj = new JSONObject(res);                      
                  // Both "status" and "msg" must be present. If either is missing, the code throws
                  // into the catch and shows the generic registration error.
                  statusresp = jsonObj.getString("status");
                  msgresp = jsonObj.getString("msg");
                  
                // The match ignores case, so "SUCCESS" also counts. A success opens an alert
                // titled with the status, and either button closes the alert and the registration
                // dialog.
                if (statusresp != null && statusresp.equalsIgnoreCase("Success"))
                	{
              		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                 		      		
                  // set title
                  alertDialogBuilder.setTitle(statusresp);

                  // set dialog message
                  alertDialogBuilder
                        .setMessage(msgresp)
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                            	dialog.dismiss();	
										  		  viewDialog112.dismiss();	
                            }
                          })
                        .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                            	dialog.dismiss();
										  		  viewDialog112.dismiss();	
                            }
                          });
  
                		// create alert dialog
                		AlertDialog alertDial = alertDialogBuilder.create();
  
                		// show it
                		alertDial.show();
                	
                	} 
                	else 
                		{
                		// Any other status is shown as "status--msg" in the dialog, which stays
                		// open so the user can correct the input.
                		tv_newreg_error.setText(statusresp+"--"+msgresp);
                		} 
                  
                  }
                catch (Exception e)
                  {
                  tv_newreg_error.setText("Error to New Registration. So please try after sometime.");
                  e.printStackTrace();		                    
                  } // catch 					
				      }});
									 	}}});
				
				btn_newreg_cancel.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
						{							
						viewDialog112.dismiss();
						}
				});
      	}						
      });
      
    ok.setOnClickListener(new View.OnClickListener()
      {
      public void onClick(View v)
        {
        // Clears the last error so an old message does not stay on screen during a new attempt.
        error.setText("");
        String userName = un.getText().toString().trim();
        String pass = pw.getText().toString().trim();                
        
        // The user name is checked before the password, so only one blank-field message appears at
        // a time.
        if(userName == null || userName.equals(""))
          {
          error.setText("User Name field is blank.");
          }
        else
          {
          if(pass == null || pass.equals(""))
            {
            error.setText("Password field is blank.");
            }
          else
            {
            // These statics are set before the request is sent, so they hold the typed values even
            // when the login fails.
            AppUtils.RECHARGE_REQUEST_USERNAME = userName;
            AppUtils.RECHARGE_REQUEST_PIN =  pass;                       
                        
            String newregurl= AppUtils.LOGIN_URL;
            newregurl = newregurl.replace("<unm>", URLEncoder.encode(userName));
            newregurl = newregurl.replace("<pwd>", URLEncoder.encode(pass));
                    
            
            // Any failure, whether network, bad JSON or a missing key, reaches the catch, which
            // shows the exception text in the error view.
            CustomHttpClient.executeHttpGet(newregurl, new CustomHttpClient.Answer() { public void onAnswer(String res1, Exception failure) {
            try
              {
              if (failure != null) throw failure;
              
              System.out.println("res1="+res1);
      
              JSONObject jsonObj = new JSONObject(res1);
                
              String statusresp = jsonObj.getString("status");
                           
              // name, mid and active_status are read only after a success. A missing key throws
              // before anything is saved, and the screen stays open.
              if (statusresp != null && statusresp.equalsIgnoreCase("Success"))
			          {
                String msgresp = jsonObj.getString("name");
                System.out.println("name="+msgresp);
                String mangerid = jsonObj.getString("mid");
                System.out.println("mid="+mangerid);
                
                String actst = jsonObj.getString("active_status");
                String usernm = msgresp;
                
				        // Two editors commit one after the other. The first stores the server's
				        // fields and the second stores the typed credentials and the mode. Both
				        // commits finish before finish() is called.
				        SharedPreferences sharedPrefs2 = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
				        SharedPreferences.Editor editor2 = sharedPrefs2.edit();
				        editor2.putString("un_name", usernm);
				        editor2.putString("active_status", actst);
				        editor2.putString("m_id", mangerid);
				        editor2.commit();

				        Toast.makeText(getApplicationContext(), "Welcome to Sample Pay", Toast.LENGTH_LONG).show();
            		
            		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);

    		        SharedPreferences.Editor editor = sharedPrefs.edit();
    		        editor.putString("username", userName);
                editor.putString("pin", pass);
                // A commode of 2 is the value that MobileRechargeActivity treats as GPRS and uses
                // to check its GPRS radio button.
                editor.putInt("commode", 2);
                editor.commit();
                                        
                // Finishing first takes this screen off the back stack, so Back from the home
                // screen does not return here.
                finish();
                
                Intent homeScreenIntent = new Intent(v.getContext(), HomeScreenActivity.class);
                startActivity(homeScreenIntent);
                
                // Must follow startActivity so that the slide applies to this change of screen.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
              	} 
              else 
              	{
                // A non-success status is shown exactly as the server sent it.
                error.setText(statusresp);
              	}
              }
            catch (Exception e)
              {
              e.printStackTrace();
              Log.i("LoginActivity", "Exception :: "+e.toString());
              error.setText(e.toString());
              }                     
            }});
            }
          }
        }
      });
    
    // Does the same as onBackPressed and returns to the mode-selection screen.
    btncmnhomeabt.setOnClickListener(new View.OnClickListener() 
    {
      public void onClick(View v)
        {
        finish();
         		  				  			    
        Intent inten = new Intent(LoginActivity.this, MobileRechargeActivity.class);
        startActivity(inten);
        
        overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
        }
    });            	        
    }

  /**
   * Each time the screen is shown, it fills the fields from the last successful login. Empty
   * strings are used if there has never been one.
   */
  protected void onResume()
    {
    super.onResume();
    
	  SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String userName = sharedPrefs.getString("username", "");
	  String pin = sharedPrefs.getString("pin", "");
	  
	  Log.i("Login", ":userName>"+userName);
	  
	  // Masks the password field, including the pin just restored.
	  pw.setTransformationMethod(PasswordTransformationMethod.getInstance());		
	  
	  un.setText(userName);
  	pw.setText(pin);
	  
  	SharedPreferences.Editor editor2 = sharedPrefs.edit();       		        
		// Marks the login screen as last shown. MobileRechargeActivity.onResume reads this to play
		// the backward slide and then resets it to 1.
		editor2.putInt("activitystack", 2);           		        
    editor2.commit();
	  
    }

@Override  
public void onBackPressed()
    {
    // Back always opens MobileRechargeActivity, not whatever was below this screen in the stack.
    finish();
     		  				  			    
    Intent inten = new Intent(LoginActivity.this, MobileRechargeActivity.class);
    startActivity(inten);
    
    overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
    }
  
  }
