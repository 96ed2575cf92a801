/*
 * Lets the user add, edit and delete gateway numbers kept as one comma-separated string in default
 * shared preferences. onResume loads the preferences and splits the string into gatewayNos, which
 * backs the list. Tapping a row records its position in selectedItemIndex, and the update and
 * remove buttons act on that position. Every change rebuilds the whole string with
 * AppUtils.arrayToString, commits it, and calls resetListView to reread the preference, rebuild
 * the adapter and clear the selection. onResume must run before any dialog saves, because it sets
 * gatewayPreferences.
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
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class GatewaySettingsActivity extends Activity {
	
	private ListView lvgatway;
	private Button btncmnhomeabt; 
	private LinearLayout linlayformenuabt;
	
	 
	  private ArrayAdapter<String> gatwayAdapter;
	  /**
	   * Static, so it is shared by every instance and readable through getSelectedIndex. -1 means
	   * no row is selected, and onResume and resetListView both put it back to -1.
	   */
	  private static int selectedItemIndex = -1; 
	 	  Integer[] mThumbIdsfinal2  = {};
	private SharedPreferences gatewayPreferences;
	/**
	 * Backs the adapter directly, so writing into it at an index changes what the list shows until
	 * resetListView replaces it.
	 */
	private String[] gatewayNos = {};
	 /**
	  * Replaced each time a dialog opens; the OK handlers read this field, so they see the editor
	  * of the dialog currently shown.
	  */
	 private EditText gtNumberEditText;
	private Dialog myDialog;
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.gatwaysettings);
	        
	        lvgatway = (ListView)findViewById(R.id.lvgatway);
	        
	        Button btngsadd = (Button)findViewById(R.id.btngsadd);
	        Button btngsupdate = (Button)findViewById(R.id.btngsupdate);
	        Button btngsremove = (Button)findViewById(R.id.btngsremove);
	        btncmnhomeabt = (Button)findViewById(R.id.btncmnhomeabt);
	        
	        linlayformenuabt = (LinearLayout)findViewById(R.id.linlayformenuabt);
	        
	       
	        
	        lvgatway.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        		public void onItemClick(AdapterView<?> adapter,
						View v, int position, long id){
							// Only records the position; nothing is saved until update or remove
							// is pressed.
							selectedItemIndex = position;
					}
	        		
			});
	        
	        
	        
	        // Builds a dialog at run time by adding a numeric EditText to the layout's table row;
	        // the dialog is not cancelable, so only its OK and Cancel buttons close it.
	        btngsadd.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	gtNumberEditText = new EditText(GatewaySettingsActivity.this);
					gtNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
					gtNumberEditText.setFilters(new InputFilter[]{new InputFilterMinMaxLength(0, 10)});
	            	myDialog = new Dialog(GatewaySettingsActivity.this);
	            	
	    			myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    			myDialog.setContentView(R.layout.mydialog);
	    			myDialog.setCancelable(false);
	    			TextView textview = (TextView) myDialog.findViewById(R.id.textViewtitle);
	    			textview.setText("Add Gateway Number");
	    			 
	    			TableRow.LayoutParams fieldparams = new TableRow.LayoutParams(
	    	                       android.view.ViewGroup.LayoutParams.FILL_PARENT,
	    	                       android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
	    	                       1.0f);
	    	           
	    	           
	    	       
	    			 gtNumberEditText.setLayoutParams(fieldparams);
	    			  TableRow tableRow = (TableRow) myDialog.findViewById(R.id.tableRow1my);
	    			 tableRow.addView(gtNumberEditText);
	    			 
	    			 
	    			 
	    			 Button buttonOK = (Button) myDialog.findViewById(R.id.BTN_OK);
	    		        buttonOK.setOnClickListener(new View.OnClickListener() {
	    		              public void onClick(View v) {
	    		            	  String newNumber = gtNumberEditText.getText().toString();
	    						// A blank entry is refused with an alert, and the dialog stays
	    						// open for another try.
	    						if(newNumber.equals("")){
	    							createDialog("Number field is blank.");
	    						}else{
	    							// Joins the current numbers first and adds a comma only when
	    							// something is already there. With {"111","222"} and 333 the
	    							// stored string becomes "111,222,333"; with no numbers it is
	    							// just "333".
	    							String gtNumbers = AppUtils.arrayToString(gatewayNos);
	    							if(gtNumbers.equals("")){
	    								gtNumbers = newNumber;
	    							}else{
	    								gtNumbers = gtNumbers + ","+newNumber;
	    							}
	    							updateGatewayNumbersPreferences(gtNumbers);
	    							// Rebuilds the list from the value just committed, so the
	    							// screen matches what is stored.
	    							resetListView();
	    							myDialog.dismiss();
	    							Toast.makeText(getApplicationContext(), "Record added.", Toast.LENGTH_LONG).show();;
	    						}
	    		              }
	    		        });
	    		        Button buttonCancel = (Button) myDialog.findViewById(R.id.BTN_CANCEL);
	    		        buttonCancel.setOnClickListener(new View.OnClickListener() {
	    		              public void onClick(View v) {
	    		            	  myDialog.dismiss();
	    		              }
	    		        });
	    		        myDialog.show();
	              }
	        });
	        
	        btngsupdate.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	// The guard relies on selectedItemIndex being -1 after onResume and after
	            	// every save, so a row must be tapped again before each update.
	            	if(selectedItemIndex < 0){
						createDialog("Please select item.");
					}else{
						gtNumberEditText = new EditText(GatewaySettingsActivity.this);
						
						// Captured when the dialog opens, so the OK handler edits that row even if
						// the static index changes while the dialog is showing.
						final int selectedIndex = selectedItemIndex;
						final String gtNumberText = gatwayAdapter.getItem(selectedItemIndex);
						gtNumberEditText.setText(gtNumberText);
						gtNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
						gtNumberEditText.setFilters(new InputFilter[]{new InputFilterMinMaxLength(0, 10)});
		            	myDialog = new Dialog(GatewaySettingsActivity.this);
		            	
		    			myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    			myDialog.setContentView(R.layout.mydialog);
		    			myDialog.setCancelable(false);
		    			TextView textview = (TextView) myDialog.findViewById(R.id.textViewtitle);
		    			textview.setText("Update Gateway Number");
		    			 
		    			TableRow.LayoutParams fieldparams = new TableRow.LayoutParams(
		    	                       android.view.ViewGroup.LayoutParams.FILL_PARENT,
		    	                       android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		    	                       1.0f);
		    	           
		    	           
		    	       
		    			 gtNumberEditText.setLayoutParams(fieldparams);
		    			  TableRow tableRow = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		    			 tableRow.addView(gtNumberEditText);
		    			 
		    			
		    			 Button buttonOK = (Button) myDialog.findViewById(R.id.BTN_OK);
		    		        buttonOK.setOnClickListener(new View.OnClickListener() {
		    		              public void onClick(View v) {
		    		            	  String newNumber = gtNumberEditText.getText().toString();
		   							if(newNumber.equals("")){
		   								createDialog("Number field is blank.");
		   								// Puts the original number back into the field after the
		   								// blank-field alert, leaving the dialog open.
		   								gtNumberEditText.setText(gtNumberText);
		   							}else{
		   								// Overwrites the row in place, then joins and saves the
		   								// whole array, so the number of entries stays the same.
		   								gatewayNos[selectedIndex] = newNumber;
		   								String gtNumbers = AppUtils.arrayToString(gatewayNos);
		   								updateGatewayNumbersPreferences(gtNumbers);
		   								
		   								resetListView();
		   								myDialog.dismiss();
		   								Toast.makeText(getApplicationContext(), "Record updated.", Toast.LENGTH_LONG).show();;
		   							}
		   		              }
		    		        });
		    		        Button buttonCancel = (Button) myDialog.findViewById(R.id.BTN_CANCEL);
		    		        buttonCancel.setOnClickListener(new View.OnClickListener() {
		    		              public void onClick(View v) {
		    		            	  myDialog.dismiss();
		    		              }
		    		        });
		    		        myDialog.show();
					}
	              
	            }
	        });
	        
	        btngsremove.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	if(selectedItemIndex < 0){
						createDialog("Please select item.");
					}else{
						createConfirmDialog();
						// ask for confirmation.
					}
	            }
	        });
	         
	    
	        
	        // Same home navigation as Aboutus: finish, open MobileRechargeActivity, then play the
	        // back-slide animation.
	        btncmnhomeabt.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	  finish();
						Intent inten = new Intent(GatewaySettingsActivity.this, MobileRechargeActivity.class);
						startActivity(inten);
						overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
	            }
	        });
	                  
	    }
	  
	  @Override
		protected void onResume() {
			super.onResume();
			// Clears any earlier selection, so a stale position from before the pause cannot be
			// updated or deleted against a reloaded list.
			selectedItemIndex = -1;
		  		gatewayPreferences = (PreferenceManager.getDefaultSharedPreferences(this));
				
				gatewayNos = getAllGatewayNumbers();
				gatwayAdapter = new ArrayAdapter<String>(GatewaySettingsActivity.this.getApplicationContext(), R.layout.gatwayrow, gatewayNos);
			    lvgatway.setAdapter(gatwayAdapter);
			    gatwayAdapter.notifyDataSetChanged();
			    lvgatway.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			    
			    // save activity position in settings
			    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);  
		        SharedPreferences.Editor editor = sharedPrefs.edit();
		        // Stores 4 so that back from Aboutus returns to this screen; commit writes
		        // synchronously.
		        editor.putInt(AppUtils.ACTIVITY_STACK_PREFERENCE, 4);
		        editor.commit();
		}
	  
	 /**
	  * Back always goes to HomeScreenActivity, whatever activity-stack value is stored.
	  */
	 @Override
		public void onBackPressed() {
			finish();
			Intent homeScreenIntent = new Intent(this, HomeScreenActivity.class);
			startActivity(homeScreenIntent);
			overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
			 
		}
	 
	 public static int getSelectedIndex(){
		 return selectedItemIndex;
	 }

	private void createDialog(String message) {
		AlertDialog ad = new AlertDialog.Builder(this).create();
		// Not cancelable, so the OK button is the only way to close the alert.
		ad.setCancelable(false); 
		ad.setMessage(message);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.show();
	}
	
	 /**
	  * Asks for confirmation, then deletes by blanking the entry and letting arrayToString drop
	  * it. With {"111","222","333"} and row 1 chosen, the array becomes {"111","","333"} and the
	  * stored string becomes "111,333".
	  */
	 private void createConfirmDialog() {
	    	// Copied when the dialog is created, so the Yes handler deletes the row that was
	    	// selected when the dialog opened.
	    	final int selectedIndex = selectedItemIndex;
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage("Are you sure?")
	    		   .setCancelable(false)
	    		   .setTitle("Confirm Delete...")
	    		   .setIcon(android.R.drawable.ic_delete)
	    		   .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	    			   public void onClick(DialogInterface dialog, int id) {
	    					gatewayNos[selectedIndex] = "";
	    					String gtNumbers = AppUtils.arrayToString(gatewayNos);
	    					updateGatewayNumbersPreferences(gtNumbers);
	    				
	    					resetListView();
	    					dialog.dismiss();
	    					Toast.makeText(getApplicationContext(), "Record deleted.", Toast.LENGTH_LONG).show();;
	    	           }
	    	        })
	    	    	.setNegativeButton("No", new DialogInterface.OnClickListener() {
	    	    		public void onClick(DialogInterface dialog, int id) {
	    		             dialog.dismiss();
	    		        }
	    		    });
	    	AlertDialog ad = builder.create();
	    	// Set on the created dialog after the builder's ic_delete icon, so this alert icon is
	    	// the one shown.
	    	ad.setIcon(android.R.drawable.ic_dialog_alert);
	    	ad.show();
	 }
	 
	 /**
	  * Rereads the stored string rather than reusing gatewayNos, so blanked entries disappear and
	  * the array matches preferences. A fresh adapter is built because the array itself is
	  * replaced.
	  */
	 private void resetListView(){
		 gatewayNos = getAllGatewayNumbers();
		gatwayAdapter = new ArrayAdapter<String>(
				GatewaySettingsActivity.this
						.getApplicationContext(), R.layout.gatwayrow,
				gatewayNos);
		lvgatway.setAdapter(gatwayAdapter);
		gatwayAdapter.notifyDataSetChanged();
		selectedItemIndex = -1;
	 }
	 
	 private String[] getAllGatewayNumbers(){
		 String val = gatewayPreferences.getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, "");
		 // A missing or empty value gives an empty array rather than {""}, so the list shows no
		 // rows; split also drops trailing empty strings.
		 if( val!=null && !val.equals("") )
			 return val.split(",");
		 else
			return new String[]{};
	 }
	 
	 /**
	  * commit writes synchronously, and resetListView rereads this key right after, so callers
	  * save before rebuilding.
	  */
	 private void updateGatewayNumbersPreferences(String data){
		
		 SharedPreferences.Editor editor = gatewayPreferences.edit();
		 editor.putString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, data);
		 editor.commit();
		 System.out.println("update list pref=" + data);
	 }
}
