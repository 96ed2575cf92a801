package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class HomeScreenActivity extends Activity {

	private static int selectedMenuIndex = -1;

	private Dialog myDialog;
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;
	private ImageView imgView;
	private ImageView imgViewtime;
	private int mDay;
	private int mDay1;
	private int mMonth;
	private int mMonth1;
	private int mYear;
	private int mYear1;
	static Context conthome;

	private String getCommandString(String selectedoperatorname,
			String selectedoperatorshort) {
		String command = "";
		
		String value1 = "";
		String value2 = "";
		String value3 = "";
		String value4 = "";

		if (editText1 != null)
			value1 = editText1.getText().toString();

		if (editText2 != null)
			value2 = editText2.getText().toString();

		if (editText3 != null)
			value3 = editText3.getText().toString();

		if (editText4 != null)
			value4 = editText4.getText().toString();

		Log.d("command", ":spinnerSelection>" + selectedoperatorshort
				+ " : value1 >" + value1 + " :value2>" + value2);

		Log.i("getCommandString()", "Selected Menu :: " + selectedMenuIndex);

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		AppUtils.COMM_MODE_SMS=sharedPrefs.getInt("commode", 1);
		if (AppUtils.COMM_MODE_SMS == 1) {
			switch (selectedMenuIndex) {

			case 0:
				 String com0 = selectedoperatorshort + " " + value1
							+ " " + value2;
					command = "(" + com0 + ")" + com0;
				 break;

			case 1:
				String com1 = selectedoperatorshort + " " + value1
				+ " " + value2;
				command = "(" + com1 + ")" + com1;
				break;

			case 2:
				String com2 = selectedoperatorshort + " " + value1
				+ " " + value2;
				command = "(" + com2 + ")" + com2;
				break;

			case 3:
				String com3 = "BR FD " + value1 + " " + value2;
				command = "(" + com3 + ")" + com3 + " " + value3;
				break;

			case 4:
				String com4 = "BR BAL";
				command = "(" + com4 + ")" + com4;
				break;

			case 5:
				String com5 = "BR " + value1 + " " + value2 + " " + value3;
				command = "(" + com5 + ")" + com5;
				break;

			default:
				break;

			}
		}
		else if(AppUtils.COMM_MODE_SMS ==2) {
			String midd=sharedPrefs.getString("m_id","");
			switch (selectedMenuIndex) {

			case 0:
				String rechmobile = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN ).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				 
				  command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechmobile;
				break;

			case 1:
				String rechdth = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN ).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechdth;
				break;

			case 2:
				String rechstv = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN ).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechstv;
				break;

			case 3:
				String rechdc = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN ).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechdc;
				break;

			case 4:
				break;

			case 5:// "Last 25 Transactions"
				String last10str = AppUtils.LAST10TRANSACTION_URL.replace("<mid>",midd).
				        replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				        replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN);
				command="(LAST 25 TRANSACTION)"+ last10str ;
				break;
			case 6:
				String chgpwdstr = AppUtils.CHANGEPASSWORD_URL.replace("<mid>",midd).
				           replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				           replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN).
				           replace("<newpwd>",URLEncoder.encode(value2));
				command="(New PIN "+value2+")"+chgpwdstr;
					break;
			case 7:
				
					String rechststr = "http://rechargeportal.example/api/Api_searchtransaction.aspx?username=<unm>&mid=<mid>&fromdate=<fdt>&todate=<tdt>&mobileno=<mob>"
							.replace("<mid>", midd)
							.replace("<unm>",	    AppUtils.RECHARGE_REQUEST_USERNAME)
							.replace("<fdt>",		URLEncoder.encode(value1))
							.replace("<tdt>",		URLEncoder.encode(value2))
							.replace("<mob>",		URLEncoder.encode(value3));
		         	command="("+value1+" "+value2+" "+value3+")"+rechststr;
				
				break;
			case 8:
				String pintrfr = "http://rechargeportal.example/API/Api_Transferpin.aspx?mid=<mid>&planid=1&noofpin=<nopin>&loginid=<unm>&tpass=<tpas>&note=<not>"
						         .replace("<mid>",midd).
						         replace("<unm>",URLEncoder.encode(value1)).
						         replace("<nopin>",URLEncoder.encode(value2)).
						         replace("<tpas>",URLEncoder.encode(value3)).
						         replace("<not>",URLEncoder.encode(value4));
		         	command="("+value1+" "+value2+" "+value4+")"+pintrfr;
				
				break;
				
			
			default:
				break;
			}
			 
			// Menu entries 3 and 4 end up as a fund transfer request
			switch (selectedMenuIndex) 
			{
			case 3:
			case 4:
				String fundtr = AppUtils.FUNDTANSFER_URL.replace("<mid>",midd).
				                replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				                replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN).
				                replace("<amt>",value2).
				                replace("<tid>",URLEncoder.encode(value1));
				command="("+value1+" "+value2+")"+fundtr;
				break;
			default:
				break;
			}
			
		}
		Log.i("command", ":length " + command.length());
		reset();
		return command;
	}

	private boolean pinChecking() {
		if (AppUtils.RECHARGE_REQUEST_PIN == null || AppUtils.RECHARGE_REQUEST_PIN.equals("")) {
			getpincheckDialog("Please set Mobile Number and Pin in Settings.");
			return true;
		}
		return false;
	}

	
	private void reset() {
		
			if (editText1 != null)
				editText1.setText("");
			if (editText2 != null)
				editText2.setText("");
			if (editText3 != null)
				editText3.setText("");
			if (editText4 != null)
				editText4.setText("");	
		 
	}

	
	private void createConfirmDialog(String message) {

		final Dialog dialog = new Dialog(this);
		dialog.getWindow();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Confirm Details");

		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);

		final String msg1 = message.substring(message.lastIndexOf(")") + 1,
				message.length());
		final String msg2 = message.substring(message.lastIndexOf("(") + 1,
				message.lastIndexOf(")"));
		textmsg.setText(msg2);
		dialog.setCancelable(false);
		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				try
				  {
					buttonOK.setVisibility(Button.INVISIBLE);
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO,msg1);
					
				   }
				catch (Exception e)
				{e.printStackTrace();
				 Toast.makeText(getApplicationContext(),"Error in sending request." ,Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
			}
			 
		});
		
		
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void getInfoDialog(String message) {

		final Dialog dialog = new Dialog(this);
		dialog.getWindow();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Info");

		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT,     LayoutParams.WRAP_CONTENT);
	    
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	private void getInfoDialog22(final List<String> rchgid, final List<String> detaillist) {

		final Dialog dialog = new Dialog(this);
		dialog.getWindow();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.complistdialog);

		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	    
		ListView listmsg = (ListView) dialog.findViewById(R.id.lvtransaction123);
	    TansAdapter adapter =  new TansAdapter(this,detaillist,rchgid);
	    listmsg.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
	    dialog.setCancelable(false);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK123);
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL123);
		buttonCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void getpincheckDialog(String message) {

		final Dialog dialog = new Dialog(this);
		dialog.getWindow();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);

		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle1);
		text.setText("Password Check");
		TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog.setCancelable(false);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/*
	 * Handling Registration
	 */
	private void getRegistrationDialogSMS() {
		myDialog = getMyDialog("","");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);

		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Name");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_TEXT);
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setHint("Address");
		tableRow2.addView(editText2);
		editText3 = getEditText3();
		editText3.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText3.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,10)   });
		TableRow tableRow3 = (TableRow) myDialog.findViewById(R.id.tableRow3my);
		editText3.setHint("Mobile No");
		tableRow3.addView(editText3);
		myDialog.show();
	}

	/*
	 * From date, to date and mobile number entry
	 */
	private void updateBalanceDialog() {
		myDialog = getMyDialog("","");
		editText1 = getEditText1();
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setCursorVisible(false);
		editText1.setFocusable(false);
		editText1.setFocusableInTouchMode(false);
		editText1.setHint("From Date");
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		editText2.setCursorVisible(false);
		editText2.setFocusable(false);
		editText2.setFocusableInTouchMode(false);
		editText2.setHint("To Date");
		tableRow2.addView(editText2);
		editText3 = getEditText3();
		editText3.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText3.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,10) });
		TableRow tableRow3 = (TableRow) myDialog.findViewById(R.id.tableRow3my);
		editText3.setHint("Mobile No");
		tableRow3.addView(editText3);
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String formattedDate = df.format(c.getTime());
		editText1.setText(formattedDate);
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		editText1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				showDialog(1);
				return false;
			}
		});

		editText2.setText(formattedDate);
		mYear1 = c.get(Calendar.YEAR);
		mMonth1 = c.get(Calendar.MONTH);
		mDay1 = c.get(Calendar.DAY_OF_MONTH);

		editText2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showDialog(2);
				return false;
			}
		});
		myDialog.show();
	}

	/*
	 * Date Picker Dialog Handling
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new DatePickerDialog(this, mDateSetListener1, mYear, mMonth,
					mDay);
		case 2:
			return new DatePickerDialog(this, mDateSetListener2, mYear1,
					mMonth1, mDay1);
		}
		return null;
	}

	/*
	 * Mobile number and amount entry for an operator recharge
	 */

	private void getMobileDialog(String selectedoperatorname,
			String selectedoperatorshort) {

		myDialog = getMyDialog(selectedoperatorname,selectedoperatorshort);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 10) });

		imgView = getImgView();
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		editText1.setHint("Mobile No");
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);

		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				FetchFromContact();
			}
		});
	
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(getTextView("Provider : " + selectedoperatorname));
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 8) });

		imgViewtime = getImgViewTime();
		TableRow tableRow3 = (TableRow) myDialog.findViewById(R.id.tableRow3my);
		editText2.setHint("Amount");
		tableRow3.addView(editText2);
		tableRow3.addView(imgViewtime);

		imgViewtime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferences sharedPrefs = PreferenceManager
						.getDefaultSharedPreferences((Context) HomeScreenActivity.this);
				String midd=sharedPrefs.getString("m_id","");
				String timeurl = AppUtils.REFRESHRECHTIME_URL.replace("<mid>",midd).
						         replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME);
				
				try {
					RefreshTimeMethod(timeurl);
					
				  } catch (Exception e) {
					Toast.makeText(conthome, "Connection Error!!!", 0).show();
					e.printStackTrace();
				}

			}
		});
		myDialog.show();
	}
}
