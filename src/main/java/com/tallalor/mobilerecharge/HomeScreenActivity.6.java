package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Home grid screen. The menu, its icons and the header views depend on the communication mode read
 * from the "commode" preference: 1 is SMS (the default when unset) and 2 is GPRS.
 */
public class HomeScreenActivity extends Activity {

	static String[] menuItems = new String[0];
	/**
	 * The order here is the index that getDialog() switches on: 0 Recharge, 1 DTH, 2 Special
	 * Recharge, 3 Fund Transfer, 4 Balance Enquiry, 5 New Registration. Reordering changes which
	 * action a tile runs.
	 */
	static final String[] defaultMenuItemsSMS = { "Recharge",
			"DTH",
			"Special Recharge", "Fund Transfer", "Balance Enquiry",
			"New Registration", "Balance Check Code", "Gateway Settings",
			"Settings", "About Us",
			"Bank Details", "Invite" };

	/**
	 * The positions match getDialog()'s GPRS switch, cases 0 to 7. Inserting or moving an entry
	 * shifts every later action.
	 */
	static final String[] defaultMenuItemsGPRS = { "Recharge", "DTH",
			"Special Recharge", "Datacard", "Fund Transfer",

			"Last100 Transaction", "Change Password", "Recharge Status",
			"Only Distributor", "Complete Report", "Balance Check Code",
			"About Us", "Bank Details", "Invite" };
	static Integer[] mThumbIdsfinal = new Integer[0];

	private GridView gv;
	private TextView textuserbalance, textusername, textViewnews;

	/**
	 * -1 means no menu is selected. In getDialog() it falls to the default case and nothing opens.
	 */
	private static int selectedMenuIndex = -1;
	/**
	 * This array is parallel to mobilesmsshortcodeArray (12 entries each). A grid tap reads both
	 * arrays at the same position, so add and remove entries in pairs.
	 */
	static final String[] mobilesmsProviderArray = new String[] { "Aircel","Airtel", "BSNL",
		"TATA DOCOMO","Idea", "MTS", "Reliance GSM",
	"Reliance CDMA",
	"Reliance Jio","Tata Indicom","Uninor","Vodafone"
	};
	static final String[] mobilesmsshortcodeArray = new String[] {"BR DZ", "BR AZ", "BR BZ","BR TZ", "BR IZ", "BR MZ",
		"BR RGZ","BR RCZ","BR JZ","BR TAZ","BR UZ","BR VZ"};

	/**
	 * This array is parallel to mobilegprsshortcodeArray (16 entries each). Position i selects the
	 * name and code together.
	 */
	static final String[] mobilegprsProviderArray = new String[] { "Aircel","Airtel", "BSNL",
		"TATA DOCOMO","Idea","LOOP Mobile","MTNL", "MTS","Reliance GSM",
	"Reliance CDMA",	"Tata Indicom",
	"Reliance Jio","Uninor","Videocon","VIRGIN",
		"Vodafone" };
	static final String[] mobilegprsshortcodeArray = new String[] {"1", "2",
		"9","7", "3", "14","12","18","6","5",
		"11","25","15","13","17","4"};

	//stv
	static final String[] stvsmsProviders = new String[] { "BSNL", "DOCOMO","Uninor",
	"Reliance Jio"};
	static final String[] stvsmsshortcodeArray = new String[] {"BR BSZ", "BR TSZ", "BR USZ","BR JSZ"};
	static final Integer[] stvsmsProvidersImages = new Integer[] {
		//icons length should change according to the operatorlist length
		(R.drawable.bsnl_rgh), (R.drawable.tatadocomo_rgh),(R.drawable.uninor),
		(R.drawable.jio) };

	/**
	 * The names, codes and images for GPRS special recharge are parallel, with 6 entries each.
	 */
	static final String[] stvgprsProviders = new String[] { "BSNL Special", "MTNL SPL","DOCOMO Special",
		"Videocon Special","Uninor Special",	"Reliance Jio Special"};
	static final String[] stvgprsshortcodeArray = new String[] {"10", "27", "8",
		"35","16", "5"};
	static final Integer[] stvgprsProvidersImages = new Integer[] {
		//icons length should change according to the operatorlist length
		(R.drawable.bsnl_rgh), (R.drawable.mtnl_logo),(R.drawable.tatadocomo_rgh), (R.drawable.videocon_logo),
		(R.drawable.uninor),(R.drawable.jio) };


	//dth
	static final String[] dthProviders = new String[] {	"AIRTEL DTH", "DishTV","RelianceBigTv", "SUN TV",	"Tatasky",	"VideoconD2h"
	};
	static final String[] dthsmsshortcodeArray = new String[] {"BR ATV", "BR DTV", "BR BTV","BR STV","BR TTV","BR VTV"};
	static final String[] dthgprsshortcodeArray = new String[] {"19", "23", "21","20","22","24"}; 
	static final Integer[] dthProvidersImages = new Integer[] {
		//icons length should change according to the operatorlist length
		(R.drawable.airtel_dth), (R.drawable.dishtv_dth),(R.drawable.bigtv_dth), (R.drawable.sun_dth),(R.drawable.tatasky_dth),
		(R.drawable.videocon_dth)};

	/**
	 * Datacard has only GPRS codes. It is offered only in GPRS mode, as index 3.
	 */
	static final String[] ppProvider = new String[] {"MTS MBlaze", "MTS MBrowse","Reliance Net Connect 1X",
		"Reliance Net Connect 3G","Reliance Net Connect+","Tata Photon Whiz",
		"Tata Photon+" };
	static final String[] ppgprsshortcodeArray = new String[] {"28", "29",
		"30","31", "32", "33","34"};
	static final Integer[] ppProvidersImages = new Integer[] {
		//icons length should change according to the operatorlist length
		(R.drawable.mts_datacard), (R.drawable.mts_datacard),(R.drawable.reliance_datacard), (R.drawable.reliance_datacard),
		(R.drawable.reliance_datacard),(R.drawable.tata_datacard),
		(R.drawable.tata_datacard) };

	static String[] menuItemsrech = new String[0];
	static String[] menuItemsrechshort = new String[0];
	static Integer[] mThumbIdsfinalrech = new Integer[0];
	private List<ContactBeaninvite> list22 = new ArrayList<ContactBeaninvite>();



	// using contactscontract commondatakinds
	private ArrayList<String> getNameEmailDetails() {
		list22.clear();
		ContactBeaninvite localContactBean;
		ArrayList<String> emlRecs = new ArrayList<String>();

		HashSet<String> emlRecsHS = new HashSet<String>();

		ContentResolver cr = getContentResolver();

		final String[] PROJECTION = new String[] { ContactsContract.Data._ID,
				ContactsContract.Data.DISPLAY_NAME,
				ContactsContract.Data.PHOTO_ID, ContactsContract.CommonDataKinds.Email.DATA,
				ContactsContract.CommonDataKinds.Email.CONTACT_ID};
		// Display names without an '@' sort first, then by name and address. In SQLite, COLLATE
		// NOCASE binds only to the address term.
		final String ORDER = "CASE WHEN "
				+ ContactsContract.Data.DISPLAY_NAME
				+ " NOT LIKE '%@%' THEN 1 ELSE 2 END, "
				+ ContactsContract.Data.DISPLAY_NAME + ", "
				+ ContactsContract.CommonDataKinds.Email.DATA
				+ " " + "COLLATE NOCASE";

		// Rows with an empty address are excluded. A NULL address also fails this test, because
		// NULL NOT LIKE '' is not true.
		String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
		Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION,
				filter, null, ORDER);
		if (cur.moveToFirst()) {
			do {
				// names comes in hand sometimes
				String name = cur.getString(1);
				String emlAddr = cur.getString(3);

				// keep unique only
				if (emlRecsHS.add(emlAddr.toLowerCase())) {
					// An empty name, or a name equal to the address, is stored as "--".
					if(!(name.equalsIgnoreCase(emlAddr)) && !(name.equalsIgnoreCase(""))){
						localContactBean = new ContactBeaninvite();
						localContactBean.setName(name);
						localContactBean.setPhoneNo(emlAddr);
						localContactBean.setCheck(false);
						list22.add(localContactBean);
					}else{
						localContactBean = new ContactBeaninvite();
						localContactBean.setName("--");
						localContactBean.setPhoneNo(emlAddr);
						localContactBean.setCheck(false);
						list22.add(localContactBean);
					}
				}
			} while (cur.moveToNext());
		}

		cur.close();

		return emlRecs;
	}

	// based on mode and also adding information to gridadapter
	@Override
	protected void onResume() {
		//checking communication mode from preferences
		super.onResume();
		//preferences loading for transfer of common data to multiple activities
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		//fetch the changed values based on user selection of the communication from settings menu
		AppUtils.COMM_MODE_SMS = sharedPrefs.getInt("commode", 1);
		if (AppUtils.COMM_MODE_SMS == 2) {
			menuItems = defaultMenuItemsGPRS;     //sets gprs mode menu items list
			textViewnews.setVisibility(View.VISIBLE);
			mThumbIdsfinal = mThumbIds2;       //sets the images coming from drawables
			//arraylist to String arraysplitting to remove , from name list
			String tmpMenu = AppUtils.arrayToString(menuItems);
			menuItems = tmpMenu.split(",");
			textusername.setVisibility(View.VISIBLE);
			textuserbalance.setVisibility(View.VISIBLE);
			String unnn = sharedPrefs.getString("un_name",
					"Unknown");
			String unbal = sharedPrefs.getString("ub_balance",
					"0.0");
			textusername.setText(unnn + "");
			textuserbalance.setText(unbal + "");
			methodShowBalance();
			//fetching username and pin from preferences to make one common request
			AppUtils.RECHARGE_REQUEST_USERNAME = sharedPrefs.getString(
					"username", "");
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");
			//status preference
			sharedPrefs.getString("active_status", "no");
			// A marquee scrolls only while the view is selected. Without this call the news line
			// would stay static.
			textViewnews.setSelected(true);
			textViewnews.setSingleLine(true);
			textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			textViewnews.setMarqueeRepeatLimit(-1);                   // -1 means infinity
			textViewnews.setHorizontallyScrolling(true);
			textViewnews.setFocusableInTouchMode(true);               // if not set not working as real ticker

            // A new news download starts on every resume.
            DownloadNewsTask task = new DownloadNewsTask();
            task.execute("");
		}
		else if (AppUtils.COMM_MODE_SMS == 1) {
			textusername.setVisibility(View.GONE);
			textuserbalance.setVisibility(View.GONE);
			textViewnews.setVisibility(View.GONE);
			menuItems = defaultMenuItemsSMS;
			mThumbIdsfinal = mThumbIds;             //sets images
			String tmpMenu = AppUtils.arrayToString(menuItems);   //converts arraylist to string
			menuItems = tmpMenu.split(",");                      //converts string to list and removes "comma" (,)from string
			//setting gatewaynumber from the server response---
			SharedPreferences gtPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The server-supplied gateway list is stored comma-separated. If it is missing or
			// empty, the fallback number is used.
			String val = gtPrefs.getString("all_gatewaynumbers", "");
			System.out.println("val gtwy nolist pref="+val);
			String[] entries = new String[0];
			if (val != null && !val.equals("")) {
				entries = val.split(",");
			}
			//gatewaynumber setting from server response::::
			if (entries.length <= 0) {
				AppUtils.RECHARGE_REQUEST_MOBILENO = "5550100100";
			} else {
				// checking with gatewaynumber from server response
				List<String> stringList = new ArrayList<String>(Arrays.asList(entries));
				//gatewaynumber from shared preferences, checked against the server list
				String num = sharedPrefs.getString("gatewaynumber", "1112");
				boolean b = stringList.contains(num);
				if (b==true) {				
					AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPrefs.getString("gatewaynumber", "5550100100");
				} else {
					AppUtils.RECHARGE_REQUEST_MOBILENO = "5550100100";
				}
			}
			System.out.println("server no="+AppUtils.RECHARGE_REQUEST_MOBILENO);
		}
		//image adapter		
		//Custom ArrayAdapter class to bind data of menu to imageview which is same for all of my activities

		MenuArrayAdapter maa = new MenuArrayAdapter(getApplicationContext(),menuItems, mThumbIdsfinal, "");	//GRID IMAGES
		gv.setAdapter(maa);
		maa.notifyDataSetChanged();
		SharedPreferences.Editor editor = sharedPrefs.edit();
		// Records 3 under "activitystack". commit() writes synchronously before onResume returns.
		editor.putInt("activitystack", 3);
		editor.commit();
	}
	/**
	 * method to get balance details from server in GPRS mode
	 * 
	 */
	private void methodShowBalance() {
		String messagebal;
		// This runs only in GPRS mode. The placeholders <mid>, <unm> and <pwd> are filled from
		// m_id and the current AppUtils username and PIN.
		if (AppUtils.COMM_MODE_SMS == 2) {
			SharedPreferences sharedPrefs = PreferenceManager
							.getDefaultSharedPreferences(this);
			String midd = sharedPrefs.getString("m_id", "");
			messagebal = AppUtils.BALANCE_URL
					.replace(
							"<mid>",
							midd)
					.replace("<unm>",
							AppUtils.RECHARGE_REQUEST_USERNAME)
					.replace("<pwd>",
							AppUtils.RECHARGE_REQUEST_PIN);	
			DownloadWebPageTask task = new DownloadWebPageTask();
			task.execute(new String[] { messagebal });
		} 
	}

	@Override
	public void onBackPressed() {
		// finish() runs before the next screen starts, so this screen is not left on the back
		// stack. GPRS returns to login, and SMS returns to MobileRechargeActivity.
		if (AppUtils.COMM_MODE_SMS == 2) {
			finish();
			Intent homeScreenIntent = new Intent(HomeScreenActivity.this, LoginActivity.class);
			startActivity(homeScreenIntent);
           overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);//enter,exit,
		} else {
			finish();
			Intent inten = new Intent(HomeScreenActivity.this, MobileRechargeActivity.class);
			startActivity(inten);
		    overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);
		}
	}


	private void getDialog() {

		System.out.println("selectedMenuIndex=" + selectedMenuIndex
				+ "\nAppUtils.COMM_MODE_SMS=" + AppUtils.COMM_MODE_SMS);
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The mode is re-read here, so a change made since onResume takes effect.
		AppUtils.COMM_MODE_SMS = sharedPrefs.getInt("commode",
				1);
            // In GPRS mode, items 0 to 6 open only when pinChecking() returns false. Items above 6
            // bypass it. Because of short-circuiting, pinChecking() is never called in SMS mode or
            // for indices above 6.
            if (selectedMenuIndex > 6
                    || AppUtils.COMM_MODE_SMS != 2
                    || !pinChecking()) {
                if (AppUtils.COMM_MODE_SMS == 1) {

                    // SMS indices from 6 upward (Balance Check Code onward) do nothing here.
                    switch (selectedMenuIndex) {
                        case 0:// recharge
                            methodOperatorSelect("Recharge", selectedMenuIndex);
                            break;

                        case 1:// dth
                            methodOperatorSelect("DTH", selectedMenuIndex);
                            break;

                        case 2:// special
                            methodOperatorSelect("Special Recharge", selectedMenuIndex);
                            break;

                        case 3:// Fund Transfer
                            getPaymentDialogSMS();
                            break;
                        case 4://bc
                            createConfirmDialog(getCommandString("",""));
                            break;

                        case 5://new registration
                            getRegistrationDialogSMS();
                            break;
                        default:
                            break;
                    }
                } else if (AppUtils.COMM_MODE_SMS == 2) {

                    switch (selectedMenuIndex) {

                        case 0:// recharge
                            methodOperatorSelect("Recharge", selectedMenuIndex);
                            break;

                        case 1:// dth
                            methodOperatorSelect("DTH", selectedMenuIndex);
                            break;

                        case 2:// Special
                            methodOperatorSelect("Special Recharge",selectedMenuIndex);
                            break;

                        case 3:// Datacard
                            methodOperatorSelect("Datacard", selectedMenuIndex);
                            break;
                        case 4://fund transfer
                            getPaymentDialog();
                            break;
                        case 5://bc
                            createConfirmDialog(getCommandString("", ""));
                            break;

                        case 6://c-pwd
                            changePinDialog();
                            break;


                        case 7:// update balance
                         updateBalanceDialog();
                            break;

                        // GPRS indices above 7 do nothing here.
                        default:
                            break;

                    }
                }

            }
	}

	private void methodOperatorSelect(final String menuname,final int menuIndex) {
		//Dialog for recharge,stv,pp,dth
		Dialog viewDialogr = new Dialog(HomeScreenActivity.this);
		viewDialogr.getWindow().setFlags(LayoutParams.FLAG_DIM_BEHIND,
				LayoutParams.FLAG_DIM_BEHIND);
		// requestWindowFeature() must come before setContentView(), or Android throws.
		viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogViewr = lin1.inflate(R.layout.homegridrecharge, null);
		viewDialogr.setContentView(dialogViewr);
		// Setting the full-screen layout works only after the content is set.
		viewDialogr.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewDialogr.show();	
		//custom dialog components and its actions
		TextView txtmenu = (TextView) dialogViewr	.findViewById(R.id.textViewtitlerecharge);     
		GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridView1recharge);
		txtmenu.setText(menuname+"");

		//array menu name and menu shortcode selection based on communication mode
		switch (menuIndex) {
		case 0:// recharge	
			if (AppUtils.COMM_MODE_SMS == 1) {
				menuItemsrech = mobilesmsProviderArray;                            //sets for sms mode
				menuItemsrechshort = mobilesmsshortcodeArray;
				mThumbIdsfinalrech = mobilesmsProviderArrayImages;
			}
			else if (AppUtils.COMM_MODE_SMS == 2) {
				menuItemsrech = mobilegprsProviderArray;                   //sets for gprs mode
				menuItemsrechshort = mobilegprsshortcodeArray;
				mThumbIdsfinalrech = mobilegprsProviderArrayImages;
			}
			String tmpMenu0 = AppUtils.arrayToString(menuItemsrech);   //converts string
			menuItemsrech=tmpMenu0.split(",");                          //removes ","- splitting string
			String tmpMenu00 = AppUtils.arrayToString(menuItemsrechshort);
			menuItemsrechshort=tmpMenu00.split(",");

			selectedMenuIndex=menuIndex;  //set selected menu index
			break;
		case 1:// dth dishtv	
			menuItemsrech = dthProviders;
			if (AppUtils.COMM_MODE_SMS == 1) {
				menuItemsrechshort = dthsmsshortcodeArray;
			}
			else if (AppUtils.COMM_MODE_SMS == 2) {
				menuItemsrechshort = dthgprsshortcodeArray;
			}
			mThumbIdsfinalrech = dthProvidersImages;
			String tmpMenu1 =AppUtils.arrayToString(menuItemsrech);    //converts string
			menuItemsrech=tmpMenu1.split(",");                      //removes ","- splitting string
			String tmpMenu11 =AppUtils.arrayToString(menuItemsrechshort);
			menuItemsrechshort=tmpMenu11.split(",");
			selectedMenuIndex=menuIndex;
			break;
		case 2:// stv
			if (AppUtils.COMM_MODE_SMS == 1) {
				menuItemsrech = stvsmsProviders;
				menuItemsrechshort = stvsmsshortcodeArray;
				mThumbIdsfinalrech = stvsmsProvidersImages;
			}
			else if (AppUtils.COMM_MODE_SMS == 2) {
				menuItemsrech = stvgprsProviders;
				menuItemsrechshort = stvgprsshortcodeArray;
				mThumbIdsfinalrech = stvgprsProvidersImages;
			}
			String tmpMenu2 = AppUtils.arrayToString(menuItemsrech);   //converts string
			menuItemsrech=tmpMenu2.split(",");                      //removes ","- splitting string
			String tmpMenu22 = AppUtils.arrayToString(menuItemsrechshort);
			menuItemsrechshort=tmpMenu22.split(",");
			selectedMenuIndex=menuIndex;
			break;
		case 3:// pp
			menuItemsrech = ppProvider;
			menuItemsrechshort = ppgprsshortcodeArray;
			mThumbIdsfinalrech=ppProvidersImages;
			String tmpMenu3 =AppUtils.arrayToString(menuItemsrech);    //converts string
			menuItemsrech=tmpMenu3.split(",");                      //removes ","- splitting string
			String tmpMenu33 = AppUtils.arrayToString(menuItemsrechshort);
			menuItemsrechshort=tmpMenu33.split(",");
			selectedMenuIndex=menuIndex;
			break;

		}
		//Custom ArrayAdapter class to bind data of menu to imageview which is same for all of my activities
		MenuArrayAdapterRecharge maarech = new MenuArrayAdapterRecharge(getApplicationContext(),menuItemsrech, mThumbIdsfinalrech, "");      			
		gridmenuop.setAdapter(maarech);
		maarech.notifyDataSetChanged();

		//grid menu item onclick listener to open the dialog for the selected operator
		gridmenuop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The static arrays are read at tap time, not captured. Another
				// methodOperatorSelect() call would replace them, and this dialog would then
				// resolve taps against the new tables.
				String selectedoperatorname=menuItemsrech[position];
				String selectedoperatorshort=menuItemsrechshort[position];
				switch (menuIndex) {
				case 0:// recharge	
					selectedMenuIndex=menuIndex;
					getMobileDialog(selectedoperatorname,selectedoperatorshort);
					break;
				case 1:// dth dishtv				
					selectedMenuIndex=menuIndex;
					getDTHDialog(selectedoperatorname,selectedoperatorshort);
					break;
				case 2:// stv
					selectedMenuIndex=menuIndex;
					getSTVDialog(selectedoperatorname,selectedoperatorshort);
					break;
				case 3:// pp
					selectedMenuIndex=menuIndex;
					getPPDialog(selectedoperatorname,selectedoperatorshort);
					break;
				}
			}
		});

	}

	
}
