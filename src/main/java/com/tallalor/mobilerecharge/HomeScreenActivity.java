package com.tallalor.mobilerecharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home grid screen. The menu, its icons and the header views depend on the communication mode read
 * from the "commode" preference: 1 is SMS (the default when unset) and 2 is GPRS.
 *
 * Hosts the recharge, payment, e-pin and password dialogs. Only one input dialog is tracked at a
 * time, because every builder overwrites myDialog and editText1..4, and the OK handler reads those
 * fields rather than its own dialog.
 *
 * Covers the deprecated PreferenceManager and the one-argument URLEncoder.encode used below.
 */
@SuppressWarnings("deprecation")
@SuppressLint("DefaultLocale")
public class HomeScreenActivity extends Activity {
	/**
	 * SMS-mode grid icons, one for each entry of defaultMenuItemsSMS and in the same order (12
	 * each). onResume pairs labels and icons by index through MenuArrayAdapter, so adding or
	 * moving a menu label needs an icon at the same position here.
	 */
	static final Integer[] mThumbIds = { R.drawable.recharge,R.drawable.dth,R.drawable.specialrecharge,
		R.drawable.balancetransfer,R.drawable.balanceinquiry,R.drawable.registration,
		R.drawable.balcheck,R.drawable.settinggatway,R.drawable.setting,R.drawable.mdbicon,R.drawable.bankdetail,
		R.drawable.invite};
	
	/**
	 * GPRS-mode grid icons, index-aligned with the 14 labels of defaultMenuItemsGPRS in the same
	 * way.
	 */
	static final Integer[] mThumbIds2 = { R.drawable.recharge,R.drawable.dth,R.drawable.specialrecharge,R.drawable.datacard,
		R.drawable.balancetransfer,R.drawable.lasttentransaction,R.drawable.changepin,R.drawable.reports,R.drawable.dist,R.drawable.mainreport,
		R.drawable.balcheck,R.drawable.mdbicon,R.drawable.bankdetail,R.drawable.invite};
	
	/**
	 * Icon array the grid is built from at the moment; empty until onResume assigns mThumbIds or
	 * mThumbIds2 for the current mode.
	 */
	static Integer[] mThumbIdsfinal = {};
	
	/**
	 * SMS menu. getDialog and getCommandString act on positions 0 to 5 (Recharge through New
	 * Registration); positions 6 to 11 are all matched by label in onCreate's click listener and
	 * never reach getDialog.
	 */
	static final String[] defaultMenuItemsSMS = {"Recharge","DTH","Special Recharge","Fund Transfer","Balance Enquiry"
			,"New Registration","Balance Check Code","Gateway Settings","Settings","About Us","Bank Details","Invite"};
	
	/**
	 * GPRS menu. getDialog acts on positions 0 to 7, and positions 8 to 13 are matched by label in
	 * the grid click listener. These positions are also the values doRequest's handler tests in
	 * selectedMenuIndex, so reordering this array changes which request and which reply parser an
	 * item uses.
	 */
	static final String[] defaultMenuItemsGPRS = {"Recharge","DTH","Special Recharge","Datacard","Fund Transfer","Last100 Transaction"
			,"Change Password","Recharge Status","Only Distributor","Complete Report","Balance Check Code","About Us","Bank Details","Invite"};
	
	/**
	 * Labels currently on the grid, set by onResume from the array for the mode. Static, so
	 * getMyDialog reads its title from here with selectedMenuIndex, and both must come from the
	 * same mode's list.
	 */
	static String[] menuItems = {};
	
	/**
	 * Operator names for SMS-mode recharge. mobilesmsshortcodeArray and
	 * mobilesmsProviderArrayImages hold the code and icon for each name at the same index, 12
	 * entries in each array.
	 */
	static final String[] mobilesmsProviderArray = {"Aircel","Airtel","BSNL","TATA DOCOMO","Idea","MTS",
			"Reliance GSM","Reliance CDMA","Reliance Jio","Tata Indicom","Uninor","Vodafone"};
	/**
	 * SMS keyword for each operator. getCommandString case 0 puts it in front of the number and
	 * amount: code "BR AZ", number 1234567890 and amount 50 give "(BR AZ 1234567890 50)BR AZ
	 * 1234567890 50", of which only the part after ")" is sent.
	 */
	static final String[] mobilesmsshortcodeArray = {"BR DZ","BR AZ","BR BZ","BR TZ","BR IZ","BR MZ","BR RGZ",
			"BR RCZ","BR JZ","BR TAZ","BR UZ","BR VZ"};
	static final Integer[] mobilesmsProviderArrayImages = {R.drawable.aircel_rgh,R.drawable.airtel_rgh,
		R.drawable.bsnl_rgh,R.drawable.tatadocomo_rgh,R.drawable.idea_logo,R.drawable.mts_india,
		R.drawable.reliancegsm_rgh,R.drawable.reliancegsm_rgh,R.drawable.jio,R.drawable.tataindicom_logo,
		R.drawable.uninor,R.drawable.vodafon_rgh};
	
	/**
	 * Operator names for GPRS-mode recharge, 16 entries; mobilegprsshortcodeArray and
	 * mobilegprsProviderArrayImages are aligned with them by index.
	 */
	static final String[] mobilegprsProviderArray = {"Aircel","Airtel","BSNL","TATA DOCOMO","Idea","LOOP Mobile",
			"MTNL","MTS","Reliance GSM","Reliance CDMA","Tata Indicom","Reliance Jio","Uninor","Videocon",
			"VIRGIN","Vodafone"};
	/**
	 * Numeric operator codes that getCommandString puts into the <oid> placeholder of
	 * AppUtils.RECHARGE_URL, while the name at the same index in mobilegprsProviderArray goes
	 * URL-encoded into <opt>.
	 */
	static final String[] mobilegprsshortcodeArray = {"1","2","9","7","3","14","12","18","6","5","11","25",
			"15","13","17","4"};
	static final String[] paytmProviderArray = {"AIRCEL","AIRTEL","BSNL","Tata Docomo GSM","IDEA","LOOP Mobile",
			"MTNL","MTS","RELIANCE GSM","RELIANCE CDMA","TATAINDICOM","RELIANCE JIO","UNINOR","VIDEOCON",
			"VIRGIN","VODAFONE"};
	static final Integer[] mobilegprsProviderArrayImages = {R.drawable.aircel_rgh,R.drawable.airtel_rgh,
		R.drawable.bsnl_rgh,R.drawable.tatadocomo_rgh,R.drawable.idea_logo,R.drawable.loop_logo,
		R.drawable.mtnl_logo,R.drawable.mts_india,R.drawable.reliancegsm_rgh,R.drawable.reliancegsm_rgh,
		R.drawable.tataindicom_logo,R.drawable.jio,R.drawable.uninor,R.drawable.videocon_logo,
		R.drawable.virgin_logo,R.drawable.vodafon_rgh};
	
	//stv
	static final String[] stvsmsProviders = {"BSNL","DOCOMO","Uninor","Reliance Jio"};
	/**
	 * SMS keywords for the four special-recharge operators, aligned by index with stvsmsProviders
	 * and stvsmsProvidersImages.
	 */
	static final String[] stvsmsshortcodeArray = {"BR BSZ","BR TSZ","BR USZ","BR JSZ"};
	//icons length should change according to the operatorlist length
	static final Integer[] stvsmsProvidersImages = {R.drawable.bsnl_rgh,R.drawable.tatadocomo_rgh,R.drawable.uninor,
		R.drawable.jio};
	
	/**
	 * Special-recharge operators for GPRS mode, six entries aligned by index with
	 * stvgprsshortcodeArray and stvgprsProvidersImages.
	 */
	static final String[] stvgprsProviders = {"BSNL Special","MTNL SPL","DOCOMO Special","Videocon Special",
			"Uninor Special","Reliance Jio Special"};
	static final String[] stvgprsshortcodeArray = {"10","27","8","35","16","5"};
	static final String[] paytmstvProviderArray = {"BSNL","MTNL","Tata Docomo GSM","VIDEOCON","UNINOR"};
	//icons length should change according to the operatorlist length
	static final Integer[] stvgprsProvidersImages = {R.drawable.bsnl_rgh,R.drawable.mtnl_logo,
		R.drawable.tatadocomo_rgh,R.drawable.videocon_logo,R.drawable.uninor,R.drawable.jio};
	
	//dth
	static final String[] dthProviders = {"AIRTEL DTH","DishTV","RelianceBigTv","SUN TV","Tatasky","VideoconD2h"};
	/**
	 * DTH uses one list of names and icons in both modes; only the code differs, this array in SMS
	 * mode and dthgprsshortcodeArray in GPRS mode. The names are also matched case-insensitively
	 * in getMyDialog's OK handler to pick the required ID length, so renaming an entry changes
	 * that validation.
	 */
	static final String[] dthsmsshortcodeArray = {"BR ATV","BR DTV","BR BTV","BR STV","BR TTV","BR VTV"};
	static final String[] dthgprsshortcodeArray = {"19","23","21","20","22","24"};
	//icons length should change according to the operatorlist length
	static final Integer[] dthProvidersImages = {R.drawable.airtel_dth,R.drawable.dishtv_dth,R.drawable.bigtv_dth,
		R.drawable.sun_dth,R.drawable.tatasky_dth,R.drawable.videocon_dth};
	
	/**
	 * Datacard operators, seven entries aligned with ppgprsshortcodeArray and ppProvidersImages.
	 * methodOperatorSelect uses these GPRS codes for menu index 3 whatever the mode.
	 */
	static final String[] ppProvider = {"MTS MBlaze","MTS MBrowse","Reliance Net Connect 1X",
			"Reliance Net Connect 3G","Reliance Net Connect+","Tata Photon Whiz","Tata Photon+"};
	static final String[] ppgprsshortcodeArray = {"28","29","30","31","32","33","34"};
	//icons length should change according to the operatorlist length
	static final Integer[] ppProvidersImages = {R.drawable.mts_datacard,R.drawable.mts_datacard,
		R.drawable.reliance_datacard,R.drawable.reliance_datacard,R.drawable.reliance_datacard,
		R.drawable.tata_datacard,R.drawable.tata_datacard};
	
	static final String[] postProvider = {"MTS MBlaze","MTS MBrowse","Reliance Net Connect 1X",
			"Reliance Net Connect 3G","Reliance Net Connect+","Tata Photon Whiz","Tata Photon+"};
	static final String[] postgprsshortcodeArray = {"28","29","30","31","32","33","34"};
	static final Integer[] postProvidersImages = {R.drawable.mts_datacard,R.drawable.mts_datacard,
		R.drawable.reliance_datacard,R.drawable.reliance_datacard,R.drawable.reliance_datacard,
		R.drawable.tata_datacard,R.drawable.tata_datacard};
	
	static final String[] paytypProviders = {"Cheque","Cash Deposit","Online Payment"};
	static final Integer[] paytypProvidersImages = {R.drawable.cheque,R.drawable.cash,R.drawable.credit};
	
	static final String[] pintypearray = {"Used","Unused"};
	static final Integer[] pintypeimages = {0,0};
	
	/**
	 * Static context set in onCreate and used for toasts inside callbacks; it refers to the most
	 * recently created instance of this activity.
	 */
	static Context conthome;
	
	/**
	 * -1 means no menu is selected. In getDialog() it falls to the default case and nothing opens.
	 * Must be set to a valid index of menuItems before any dialog builder runs. At its initial -1
	 * the title lookup in getMyDialog throws ArrayIndexOutOfBoundsException.
	 *
	 * Static, so the value outlives this activity instance and is shared by every instance; the
	 * dispute flow sets it to 20 just before sending its request.
	 */
	private static int selectedMenuIndex = -1;
	
	/**
	 * Operator names of the grid opened last by methodOperatorSelect. Its click listener indexes
	 * this array and menuItemsrechshort with the same position, so the two must have equal length
	 * and order.
	 */
	static String[] menuItemsrech = {};
	static String[] menuItemsrechshort = {};
	/**
	 * Icons for the operator grid, in the order of menuItemsrech.
	 */
	static Integer[] mThumbIdsfinalrech = {};
	
	/**
	 * Adapter of the contact picker in FetchFromContact, kept as a field so the search box's
	 * watcher can reach it to filter.
	 */
	ArrayAdapter<String> adapter;
	/**
	 * Adapter of the invite contact list. The select-all checkboxes call notifyDataSetChanged on
	 * it, so it has to be assigned before they can be clicked, which both invite flows do before
	 * returning from their click handlers.
	 */
	private AdapterBase adapter123;
	private Button btncmnhomeabt;
	/**
	 * Input fields of the input dialog built last. Each builder replaces the ones it uses through
	 * getEditText1..4, getCommandString reads all four, and reset clears their text. Fields a
	 * dialog does not rebuild keep the object from an earlier dialog, already emptied by reset,
	 * and are null before any dialog; hence every read checks for null.
	 */
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;
	private GridView gv;
	private ImageView imgView;
	private ImageView imgViewtime;
	/**
	 * Start date for the "from" picker; updateBalanceDialog sets it to today and mDateSetListener1
	 * updates it after a pick. mDay1, mMonth1 and mYear1 play the same role for the "to" picker.
	 * Months are zero-based, as Calendar and DatePicker use them.
	 */
	private int mDay;
	private int mDay1;
	private int mMonth;
	private int mMonth1;
	private int mYear;
	private int mYear1;
	/**
	 * The input dialog built last; getMyDialog's OK and Cancel handlers dismiss this field rather
	 * than their own dialog.
	 */
	private Dialog myDialog;
	private TextView textViewnews;
	private TextView textuserbalance;
	private TextView textusername;
	/**
	 * Contacts read by FetchFromContact; nameList holds the same entries as "name\nnumber" strings
	 * and is what the picker sorts and shows.
	 */
	private List<ContactBean> list = new ArrayList<ContactBean>();
	private List<String> nameList = new ArrayList<String>();
	/**
	 * Number picked in FetchFromContact, held only while it is cleaned and copied into editText1,
	 * then reset to "".
	 */
	String fetchednumber = "";
	/**
	 * Text of the tapped contact row from its line break onward; also the value FetchFromContact
	 * and FetchFromContactshare return.
	 */
	String cnumber = "";
	/**
	 * Contacts for the invite flows. The SMS flow fills it with phone numbers and the email flow
	 * with addresses, both in the phoneNo property; each bean's check flag records whether it is
	 * selected.
	 */
	private List<ContactBeaninvite> list22 = new ArrayList<ContactBeaninvite>();
	/**
	 * Rows of the e-pin report, cleared and refilled on each search in methodepinreport;
	 * epintrfrlist plays the same role for methodepintrfrreport.
	 */
	private List<epinBean> epinlist = new ArrayList<epinBean>();
	private List<epintrfrBean> epintrfrlist = new ArrayList<epintrfrBean>();
	
	// "from" date picker result, shown as M/D/YYYY
	private DatePickerDialog.OnDateSetListener mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear is zero-based, hence the +1: picking day 5 of the first month shows "1/5/"
		// followed by the year, without the zero padding that updateBalanceDialog uses for its
		// initial text.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// Writes to whatever field editText1 references at the time of the pick, which is the
			// "from" field as long as no other input dialog has been built since.
			if (editText1 != null) {
				editText1.setText(new StringBuilder().append(mMonth + 1).append("/").append(mDay).append("/").append(mYear));
			}
		}
	};
	
	// "to" date picker result, shown as M/D/YYYY
	private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
		// Same as the "from" listener, but stores the "to" date and writes it into editText2.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear1 = year;
			mMonth1 = monthOfYear;
			mDay1 = dayOfMonth;
			if (editText2 != null) {
				editText2.setText(new StringBuilder().append(mMonth1 + 1).append("/").append(mDay1).append("/").append(mYear1));
			}
		}
	};
	
	/**
	 * Binds views and listeners only; the grid's labels and icons and the header content are set
	 * in onResume, which runs after onCreate and on every return to this screen.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homegrid);
		
		 // Overwritten on each creation, so toasts raised from callbacks use the newest instance.
		 conthome=HomeScreenActivity.this;

		gv = (GridView) findViewById(R.id.gridView1);		
		btncmnhomeabt = (Button) findViewById(R.id.btncmnhomeabt);		
		textusername = (TextView) findViewById(R.id.textusername);
		textuserbalance = (TextView) findViewById(R.id.textuserbalance);
		textViewnews = (TextView) findViewById(R.id.textViewnews);
		
		gv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored before the label checks because getDialog, getMyDialog and
				// getCommandString read this static index instead of taking the position as a
				// parameter.
				selectedMenuIndex = position;
				
				// Items are dispatched by label first; only labels that match none of the checks
				// below reach getDialog, which then switches on the position.
				final String selectedMenu = menuItems[position];
				
				if (selectedMenu.equalsIgnoreCase("Gateway Settings")) {
					
					// Finishing before starting the next screen removes this activity from the
					// back stack; the Settings, Balance Check Code and About Us branches follow
					// the same order.
					finish();
					
					Intent gatewayIntent = new Intent(HomeScreenActivity.this, GatewaySettingsActivity.class);												
					startActivity(gatewayIntent);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
					
				} else if (selectedMenu.equalsIgnoreCase("Invite")) {
					methodInvite();
				} else if (selectedMenu.equalsIgnoreCase("Only Distributor")) {
					methodDistributor();
				} else if (selectedMenu.equalsIgnoreCase("Complete Report")) {
					methodDisputereport();
				} else if (selectedMenu.equalsIgnoreCase("Settings")) {
					finish();
					
					Intent inten = new Intent(HomeScreenActivity.this,SettingsActivity.class);
					startActivity(inten);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);										
				} 
				else if (selectedMenu.equalsIgnoreCase("Balance Check Code")) {
					finish();
					
					Intent inten = new Intent(HomeScreenActivity.this,checkcodeActivity.class);
					startActivity(inten);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);										
				} 
				else if (selectedMenu.equalsIgnoreCase("About Us")) {
					finish();
					
					Intent inten = new Intent(HomeScreenActivity.this,Aboutus.class);
					startActivity(inten);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);										
				} 
				else if (selectedMenu.equalsIgnoreCase("Bank Details")) {
					
					// Bank details are a static layout shown full-screen; nothing inside it is
					// wired here, so it closes through the dialog's default back-key cancel.
					Dialog myDialog112 = new Dialog(HomeScreenActivity.this);
					Window window = myDialog112.getWindow();
					window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
							WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					myDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater inflater112 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View customView112 = inflater112.inflate(R.layout.bankdetails, null);
					myDialog112.setContentView(customView112);
					Window windowrlv = myDialog112.getWindow();
					windowrlv.setLayout(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					myDialog112.show();					
				} 
				else {
					// Everything else goes through getDialog, which re-reads the mode and checks
					// the stored password before opening an input dialog.
					getDialog();
				}
			}
		});
		
		// Header button that leaves the home screen for MobileRechargeActivity, with the same
		// backward slide animation that onBackPressed uses outside GPRS mode.
		btncmnhomeabt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				finish();
				
				Intent inten = new Intent(HomeScreenActivity.this,MobileRechargeActivity.class);
				startActivity(inten);
				overridePendingTransition(R.anim.backslide_in_left, R.anim.backslide_out_left);				
			}
		});
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);		
		sharedPrefs.getString("active_status", "no");

	}//oncreate...
	
	
	// balance request history report
	protected void methodbalancereport() {
		// Requests the balance request history for the stored member ID and username, and shows it
		// as numbered text blocks in one info dialog.
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String midd = sharedPrefs.getString("m_id", "");		
		
		// Values are URL-encoded before replaceAll; besides making them valid in a query string,
		// this keeps '$' and '\' out of the replacement text, where replaceAll would read them as
		// group references or escapes.
		String myurl = new String("https://recharge-api.example/api/Api_credittransaction.aspx?mid=<mid>&username=<unm>");
		myurl = myurl.replaceAll("<mid>", URLEncoder.encode(midd));
		myurl = myurl.replaceAll("<unm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_USERNAME));
		
		// Rethrowing the failure sends network errors to the same catch as JSON errors, so every
		// failure ends in the "No Data Available." toast.
		CustomHttpClient.executeHttpGet(myurl, new CustomHttpClient.Answer() { public void onAnswer(String res1, Exception failure) {
		try {
			if (failure != null) throw failure;
			
			// The body must be a JSON array whose objects all carry the five keys read below; a
			// missing key throws JSONException and discards the rows built so far.
			JSONArray ja = new JSONArray(res1);
			StringBuilder sb = new StringBuilder();
			
			for (int i = 0; i < ja.length(); i++) {				
				 JSONObject jsonObj = ja.getJSONObject(i);        
				 
				 String TransactionNO=jsonObj.getString("TransactionNO");
				 String Paymenttype=jsonObj.getString("Paymenttype");
				 String Status=jsonObj.getString("Status");
				 String Amount=jsonObj.getString("Amount");
				 String paymentdate=jsonObj.getString("paymentdate");
				 
				 // The first object gives "1). ", its Status, two spaces, a dash and the date,
				 // then one labelled line each for transaction number, payment type and amount; a
				 // dashed line separates entries.
				 String last10 = (i + 1)+ "). " + Status + "  -  " + paymentdate + '\n' + "Transaction No : "
							+ TransactionNO + '\n' + "Payment Type : "+ Paymenttype + '\n'+ "Deposit Amount : " + Amount;
				
				 sb.append(last10);					
				 sb.append("\n" + "-----------------------" + "\n");
			}
			// An empty array still opens the dialog, with empty text.
			getInfoDialog(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();
		}
		}});
	}
	
	
	/**
	 * Balance request form: OK validates payee name, transaction number and amount, sends them
	 * with the spinner's payment type, member ID and username, and shows the server's msg.
	 */
	protected void methodbalance() {
		
		final Dialog myDialog333 = new Dialog(this);
		Window window = myDialog333.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		myDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater333 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customView333 = inflater333.inflate(R.layout.balupdtform, null);
		myDialog333.setContentView(customView333);
		Window windowchngpass = myDialog333.getWindow();
		windowchngpass.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);		
		myDialog333.show();
		
		final Spinner spinprpaytype = (Spinner) customView333.findViewById(R.id.spinprpaytype);
		final EditText edtprbank = (EditText) customView333.findViewById(R.id.edtprbank);
		final EditText edtprutrref = (EditText) customView333.findViewById(R.id.edtprutrref);
		final EditText edtpramnt= (EditText) customView333.findViewById(R.id.edtpramnt);
				
		Button BTN_OK111 = (Button) customView333.findViewById(R.id.BTN_OK111);
		Button BTN_CANCEL111 = (Button) customView333.findViewById(R.id.BTN_CANCEL111);
		
		BTN_CANCEL111.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				myDialog333.dismiss();
			}
		});
			
		BTN_OK111.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				String bnk = edtprbank.getText().toString().trim();
				String tnsno = edtprutrref.getText().toString().trim();
				String amnt = edtpramnt.getText().toString().trim();
				// The payment type is the spinner's visible text, whose entries come from the
				// layout, and is sent URL-encoded as paymenttype.
				String paytp= spinprpaytype.getSelectedItem().toString().trim();
							
				// Checks run in order and the first failure shows its toast and leaves the form
				// open: payee name and transaction number need at least two characters after
				// trimming, and the amount must not be empty.
				if (bnk.length() <= 1) {								
					Toast.makeText(conthome, "Invalid Payee Name.", Toast.LENGTH_LONG).show();
				} 
				else if (tnsno.length() <= 1){
					Toast.makeText(conthome, "Invalid Transaction No.", Toast.LENGTH_LONG).show();					
				} 
				else if (amnt.length() <= 0){
					Toast.makeText(conthome, "Invalid Amount.", Toast.LENGTH_LONG).show();					
				} 
				else if (!amnt.matches(".*[0-9].*") || Double.parseDouble(amnt) <= 0.0){
					Toast.makeText(conthome, "Invalid Amount.", Toast.LENGTH_LONG).show();					
				} 
				else 
				{
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);					
					String midd = sharedPrefs.getString("m_id", "");					
					System.out.println("mid="+midd);
					// Placeholders are replaced with String.replace, which takes them literally,
					// and every value is URL-encoded first.
					String epinreq = "https://recharge-api.example/api/API_creditwallet.aspx?mid=<mid>&loginid=<unm>&paymenttype=<paytyp>&amount=<amt>&payeename=<paynm>&Transactionno=<trno>";
								
					epinreq = epinreq.replace("<mid>", URLEncoder.encode(midd));
					epinreq = epinreq.replace("<unm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_USERNAME));
					epinreq = epinreq.replace("<paynm>",URLEncoder.encode(bnk));
					epinreq = epinreq.replace("<paytyp>", URLEncoder.encode(paytp));
					epinreq = epinreq.replace("<trno>",URLEncoder.encode(tnsno));
					epinreq = epinreq.replace("<amt>",URLEncoder.encode(amnt));
					
					System.out.println("url=="+epinreq);
					// The reply must be a JSON object with "msg"; any failure replaces it with the
					// fixed error text, and in both cases the info dialog opens and the form
					// closes.
					CustomHttpClient.executeHttpGet(epinreq, new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
					String msg = "";
					try {
						if (failure != null) throw failure;
						JSONObject jsonobjepin = new JSONObject(res);
						msg = jsonobjepin.getString("msg");						
					} catch (Exception e) {
						msg = "Error to Balance Request. Please check Internet connection or contact to your Admin.";
						e.printStackTrace();
					}					
					getInfoDialog(msg + "");
					// The form closes only after the reply arrives, so it stays on screen while
					// the request is pending.
					myDialog333.dismiss();
					}});
				}				
			}
		});
	}

	

	
	/**
	 * Fetches the complete report for the stored member ID from AppUtils.DISPUEREPORT_URL, keeps
	 * rows that are not error rows, and lists them under a search box that filters by mobile
	 * number. The dialog is shown from inside the callback, after the list is filled or the
	 * failure handled.
	 */
	protected void methodDisputereport() {
		final Dialog viewDialog99 = new Dialog(this);
		viewDialog99.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		viewDialog99.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View dialogView99 = lin1.inflate(R.layout.fragment_detaillist, null);
		viewDialog99.setContentView(dialogView99);
		viewDialog99.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		ListView ListViewlasttrns = (ListView) dialogView99
				.findViewById(R.id.ListViewlasttrns);
		ListViewlasttrns.setTextFilterEnabled(true);
		final EditText edtsearchmob = (EditText) dialogView99.findViewById(R.id.edtsearchmob);
		// Created once and captured by the callback; the adapter receives this same list as both
		// its visible and its full list.
		final List<DisputeReportBean> detaillist = new ArrayList<DisputeReportBean>();
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String midd = sharedPrefs.getString("m_id", "");
		System.out.println("midd=="+midd);
		String parameter = new String(AppUtils.DISPUEREPORT_URL);
		parameter = parameter.replaceAll("<mid>", URLEncoder.encode(midd));
		CustomHttpClient.executeHttpGet(parameter, new CustomHttpClient.Answer() { public void onAnswer(String res1, Exception failure) {
		JSONArray ja;
		try {
			// Cleared first so rows of an earlier reply are never mixed with this one.
			detaillist.clear();
			String msg = "";
			if (failure != null) throw failure;
			System.out.println("res1="+res1);
			ja = new JSONArray(res1);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jsonObj = ja.getJSONObject(i);
				DisputeReportBean epb = new DisputeReportBean();
				// Every row carries msg and it is overwritten on each row, so when nothing is kept
				// the toast shows the msg of the last row.
				msg = jsonObj.getString("msg");
				// A row is dropped when its msg contains "Not", "Wrong" or "No Data Found",
				// compared case-sensitively: "Record Not Found" is dropped, while a lower-case
				// "not found" is kept and must then supply all eight data keys.
				if (!(msg.contains("Not")) && !(msg.contains("Wrong")) && !(msg.contains("No Data Found"))) {
					// Retrieve JSON Objects from the JSON Array
					String Operator = jsonObj.getString("Operator");
					String Circle = jsonObj.getString("circle");
					String MobileNo = jsonObj.getString("Mobileno");
					String Amount = jsonObj.getString("Amount");
					String Date1 = jsonObj.getString("ondate");
					String Curbal = jsonObj.getString("curbal");
					String Operatorid = jsonObj.getString("optid");
					String Status = jsonObj.getString("status");
					epb.setOperator(Operator);
					epb.setCircle(Circle);
					epb.setMobileno(MobileNo);
					epb.setAmount(Amount);
					epb.setOndate(Date1);
					epb.setCurbal(Curbal);
					epb.setOptid(Operatorid);
					epb.setStatus(Status);
					detaillist.add(epb);

				}
			}
			if(detaillist.size()>0){
				// Filtering swaps the adapter's visible list for a new sublist, or back to
				// detaillist on empty text; detaillist itself is never changed by the filter.
				final TansAdapter2233 adapter2 = new TansAdapter2233(HomeScreenActivity.this, detaillist, detaillist);
				// Assign adapter to ListView
				
				ListViewlasttrns.setAdapter(adapter2);
				adapter2.notifyDataSetChanged();
				
				// The search watcher is attached only when rows exist, so with an empty result
				// typing in the box does nothing.
				edtsearchmob.addTextChangedListener(new TextWatcher() {
					@Override
					public void afterTextChanged(Editable arg0) {
					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1,
							int arg2, int arg3) {
					}
					@Override
					public void onTextChanged(CharSequence cs, int arg1, int arg2,
							int arg3) {
						// When user changed the Text
						adapter2.getFilter().filter(cs.toString());
					}
				});
			}else{
				// With no rows kept no adapter is set, so the dialog opened below shows an empty
				// list under this toast.
				Toast.makeText(conthome, "" + msg, Toast.LENGTH_LONG).show();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();
			// On an error the list holds whatever rows were added before the failure, and those
			// are what the adapter shows.
			final TansAdapter2233 adapter2 = new TansAdapter2233(HomeScreenActivity.this, detaillist, detaillist);
			// Assign adapter to ListView
			ListViewlasttrns.setAdapter(adapter2);
			adapter2.notifyDataSetChanged();
		}

		// Reached after both the normal and the error path, so the dialog opens whatever the reply
		// was.
		viewDialog99.show();
		}});
	}


	// Shows the distributor menu grid and opens the matching dialog or action for the chosen item.
	protected void methodDistributor() {

		// Icons and labels of the distributor grid, seven each and aligned by index. The switch in
		// the click listener uses the same positions, so reordering one list needs the other list
		// and the switch changed too.
		List<Integer> codeimage = new ArrayList<>();
		List<String> codename = new ArrayList<>();
		codeimage.add(R.drawable.balanceinquiry);
		codeimage.add(R.drawable.lasttentransaction);
		codeimage.add(R.drawable.reports);
		codeimage.add(R.drawable.registration);

		codeimage.add(R.drawable.ewallet);

		codeimage.add(R.drawable.rechwallet);

		codeimage.add(R.drawable.lastfund);

		codename.add("Balance Check");
		codename.add("Retailers Last100 Recharge");
		codename.add("Mobile No Status Check");
		codename.add("Member List");
		codename.add("Balance Request");
		codename.add("Balance Report");
		codename.add("Last100 Fund");

		Integer[] codefinal = codeimage.toArray(new Integer[codeimage.size()]);
		String cde = "";

		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater linflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView112 = linflater.inflate(R.layout.homegriddistributor, null);

		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		GridView gv11 = (GridView) dialogView112.findViewById(R.id.gridView11);

		String[] codeItems = codename.toArray(new String[codename.size()]);
		// Same AppUtils.arrayToString and comma-split round trip that onResume applies to the main
		// menu labels.
		codeItems = AppUtils.arrayToString(codeItems).split(",");
		MenuArrayAdapterDist maa = new MenuArrayAdapterDist(HomeScreenActivity.this, codeItems, codefinal, cde);
		gv11.setAdapter(maa);
		maa.notifyDataSetChanged();

		// Every case dismisses the distributor grid first, so only the chosen sub-dialog stays
		// open.
		gv11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {

				switch(position) {
					// Balance check for a member ID typed into distmemberiddialog; shows name,
					// mobile number and wallet amount on success, or the server's msg otherwise.
					case 0:
						viewDialog112.dismiss();
						final Dialog viewDialog99012 = new Dialog(HomeScreenActivity.this);
						viewDialog99012.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						viewDialog99012.requestWindowFeature(Window.FEATURE_NO_TITLE);
						LayoutInflater lin1012 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
						final View dialogView99012 = lin1012.inflate(R.layout.distmemberiddialog, null);
						viewDialog99012.setContentView(dialogView99012);
						viewDialog99012.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

						TextView textViewtitle222 = (TextView) dialogView99012.findViewById(R.id.textViewtitle22);
						final EditText edtmem2 = (EditText) dialogView99012.findViewById(R.id.edtmember);
						Button BTN_OK12 = (Button) dialogView99012.findViewById(R.id.BTN_OK1);
						Button BTN_CANCEL12 = (Button) dialogView99012.findViewById(R.id.BTN_CANCEL1);
						textViewtitle222.setText("Balance Check");

						BTN_OK12.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								String mobb = edtmem2.getText().toString().trim();
								// IDs of five characters or fewer after trimming are refused:
								// "12345" fails, "123456" passes. The input dialog closes only
								// when the ID passes, before the request is sent.
								if (mobb.length() <= 5) {
									Toast.makeText(conthome, "Invalid Member ID.", Toast.LENGTH_LONG).show();
								} else {
									viewDialog99012.dismiss();
									// The ID is URL-encoded before replaceAll, which also keeps
									// replacement-string special characters out of it.
									String parameter0 = new String("https://recharge-api.example/API/Api_balance_memberid.aspx?memberid=<mid>");
									parameter0 = parameter0.replaceAll("<mid>", URLEncoder.encode(mobb));

									CustomHttpClient.executeHttpGet(parameter0, new CustomHttpClient.Answer() { public void onAnswer(String res1, Exception failure) {
									try {

										if (failure != null) throw failure;
										System.out.println("res1=" + res1);
										JSONObject jsonObj = new JSONObject(res1);

										String msg = jsonObj.getString("msg");
										String msgresp = "";
										// Only msg equal to "Success" in any letter case reads the
										// three detail keys; any other msg is shown as it came.
										if (msg.equalsIgnoreCase("Success")) {
											String MemberName = jsonObj.getString("MemberName");
											String MobileNo = jsonObj.getString("MobileNo");
											String WalletAmount = jsonObj.getString("WalletAmount");

											msgresp = "MemberName : " + MemberName + "\nMobileNo : " + MobileNo + "\nWalletAmount : " + WalletAmount;
										} else
											msgresp = msg;

										getInfoDialog(msgresp);
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();
									}
									}});

								}
							}
						});

						BTN_CANCEL12.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								viewDialog99012.dismiss();
							}
						});
						viewDialog99012.show();
						break;

					// Recent recharges of a retailer: asks for a member ID, then fetches that
					// member's transactions and lists them with TansAdapter22.
					case 1:
						viewDialog112.dismiss();
						final Dialog viewDialog9901 = new Dialog(HomeScreenActivity.this);
						viewDialog9901.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						viewDialog9901.requestWindowFeature(Window.FEATURE_NO_TITLE);
						LayoutInflater lin101 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
						final View dialogView9901 = lin101.inflate(R.layout.distmemberiddialog, null);
						viewDialog9901.setContentView(dialogView9901);
						viewDialog9901.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

						TextView textViewtitle22 = (TextView) dialogView9901.findViewById(R.id.textViewtitle22);
						final EditText edtmem = (EditText) dialogView9901.findViewById(R.id.edtmember);
						Button BTN_OK1 = (Button) dialogView9901.findViewById(R.id.BTN_OK1);
						Button BTN_CANCEL1 = (Button) dialogView9901.findViewById(R.id.BTN_CANCEL1);
						textViewtitle22.setText("Retailers Last100 Recharge");

						BTN_OK1.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								String mobb = edtmem.getText().toString().trim();
								if (mobb.length() <= 5) {
									Toast.makeText(conthome, "Invalid Member ID.", Toast.LENGTH_LONG).show();
								} else {
									viewDialog9901.dismiss();

									// The list dialog is built before the request but shown only
									// inside the callback, after the list is filled or the error
									// toast raised.
									final Dialog viewDialog99 = new Dialog(HomeScreenActivity.this);
									viewDialog99.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									viewDialog99.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
									final View dialogView99 = lin1.inflate(R.layout.fragment_last_trns, null);
									viewDialog99.setContentView(dialogView99);
									viewDialog99.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

									ListView ListViewlasttrns = (ListView) dialogView99.findViewById(R.id.ListViewlasttrns);

									List<LedgerBean> detaillist = new ArrayList<>();

									String parameter = new String("https://recharge-api.example/API/Api_status_memberid.aspx?memberid=<mid>");
									parameter = parameter.replaceAll("<mid>", URLEncoder.encode(mobb));

									CustomHttpClient.executeHttpGet(parameter, new CustomHttpClient.Answer() { public void onAnswer(String res1, Exception failure) {
									try {
										detaillist.clear();
										if (failure != null) throw failure;
										System.out.println("res1=" + res1);
										JSONArray ja = new JSONArray(res1);

										String msg = "";
										for (int i = 0; i < ja.length(); i++) {
											JSONObject jsonObj = ja.getJSONObject(i);
											LedgerBean epb = new LedgerBean();
											msg = jsonObj.getString("msg");
											// Rows whose msg contains "Not" or "Wrong" are
											// skipped; every other row must carry all nine fields
											// read below, or JSONException ends the loop and the
											// catch shows the rows gathered so far.
											if (msg.contains("Not") || msg.contains("Wrong")) {
											} else {
												String Orderid = jsonObj.getString("Orderid");
												String Operator = jsonObj.getString("Operator");
												String Circle = jsonObj.getString("Circle");
												String MobileNo = jsonObj.getString("MobileNo");
												String Amount = jsonObj.getString("Amount");
												String Date = jsonObj.getString("Date");
												String Curbal = jsonObj.getString("Curbal");
												String Operatorid = jsonObj.getString("Operatorid");
												String Status = jsonObj.getString("Status");
												epb.setOrderid(Orderid);
												epb.setOperator(Operator);
												epb.setCircle(Circle);
												epb.setMobileNo(MobileNo);
												epb.setAmount(Amount);
												epb.setDate(Date);
												epb.setCurbal(Curbal);
												epb.setOperatorid(Operatorid);
												epb.setStatus(Status);
												//adding to Arraylist
												detaillist.add(epb);
											}
										}
										// msg holds the last row's value, so the toast shows the
										// reason given on the final row; the empty dialog still
										// opens below.
										if (detaillist.size() <= 0) {
											Toast.makeText(conthome, "" + msg + "", Toast.LENGTH_LONG).show();
										} else {
											TansAdapter22 adapter2 = new TansAdapter22(HomeScreenActivity.this, detaillist);
											ListViewlasttrns.setAdapter(adapter2);
											adapter2.notifyDataSetChanged();
										}
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();

										TansAdapter22 adapter2 = new TansAdapter22(HomeScreenActivity.this, detaillist);
										ListViewlasttrns.setAdapter(adapter2);
										adapter2.notifyDataSetChanged();
									}

									viewDialog99.show();
									}});
								}
							}
						});

						BTN_CANCEL1.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								viewDialog9901.dismiss();
							}
						});
						viewDialog9901.show();
						break;

					// Status lookup by mobile number: same ledger list and parsing as case 1, but
					// the query goes by mobile number; numbers of five characters or fewer are
					// refused.
					case 2:
						viewDialog112.dismiss();
						final Dialog viewDialog990 = new Dialog(HomeScreenActivity.this);
						viewDialog990.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						viewDialog990.requestWindowFeature(Window.FEATURE_NO_TITLE);
						LayoutInflater lin10 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
						final View dialogView990 = lin10.inflate(R.layout.distmobdialog, null);
						viewDialog990.setContentView(dialogView990);
						viewDialog990.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

						final EditText edtmobile = (EditText) dialogView990.findViewById(R.id.edtmobile);
						Button BTN_OK = (Button) dialogView990.findViewById(R.id.BTN_OK);
						Button BTN_CANCEL = (Button) dialogView990.findViewById(R.id.BTN_CANCEL);

						BTN_OK.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								String mobb = edtmobile.getText().toString().trim();
								if (mobb.length() <= 5) {
									Toast.makeText(conthome, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
								} else {
									viewDialog990.dismiss();

									final Dialog viewDialog99 = new Dialog(HomeScreenActivity.this);
									viewDialog99.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									viewDialog99.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
									final View dialogView99 = lin1.inflate(R.layout.fragment_last_trns, null);
									viewDialog99.setContentView(dialogView99);
									viewDialog99.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

									ListView ListViewlasttrns = (ListView) dialogView99.findViewById(R.id.ListViewlasttrns);

									List<LedgerBean> detaillist = new ArrayList<>();

									String parameter = new String("https://recharge-api.example/API/Api_status_mobileno.aspx?mobileno=<mob>");
									parameter = parameter.replaceAll("<mob>", URLEncoder.encode(mobb));

									CustomHttpClient.executeHttpGet(parameter, new CustomHttpClient.Answer() { public void onAnswer(String res1, Exception failure) {
									try {
										detaillist.clear();
										if (failure != null) throw failure;
										System.out.println("res1=" + res1);
										JSONArray ja = new JSONArray(res1);

										String msg = "";
										for (int i = 0; i < ja.length(); i++) {
											JSONObject jsonObj = ja.getJSONObject(i);
											LedgerBean epb = new LedgerBean();
											msg = jsonObj.getString("msg");
											if (msg.contains("Not") || msg.contains("Wrong")) {
											} else {
												String Orderid = jsonObj.getString("Orderid");
												String Operator = jsonObj.getString("Operator");
												String Circle = jsonObj.getString("Circle");
												String MobileNo = jsonObj.getString("MobileNo");
												String Amount = jsonObj.getString("Amount");
												String Date = jsonObj.getString("Date");
												String Curbal = jsonObj.getString("Curbal");
												String Operatorid = jsonObj.getString("Operatorid");
												String Status = jsonObj.getString("Status");
												epb.setOrderid(Orderid);
												epb.setOperator(Operator);
												epb.setCircle(Circle);
												epb.setMobileNo(MobileNo);
												epb.setAmount(Amount);
												epb.setDate(Date);
												epb.setCurbal(Curbal);
												epb.setOperatorid(Operatorid);
												epb.setStatus(Status);
												//adding to Arraylist
												detaillist.add(epb);
											}
										}
										if (detaillist.size() <= 0) {
											Toast.makeText(conthome, "" + msg + "", Toast.LENGTH_LONG).show();
										} else {
											TansAdapter22 adapter2 = new TansAdapter22(HomeScreenActivity.this, detaillist);
											ListViewlasttrns.setAdapter(adapter2);
											adapter2.notifyDataSetChanged();
										}
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();

										TansAdapter22 adapter2 = new TansAdapter22(HomeScreenActivity.this, detaillist);
										ListViewlasttrns.setAdapter(adapter2);
										adapter2.notifyDataSetChanged();
									}

									viewDialog99.show();
									}});
								}
							}
						});

						BTN_CANCEL.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								viewDialog990.dismiss();
							}
						});
						viewDialog990.show();
						break;

					// Member list for the logged-in member ID from preferences, with no input
					// dialog; an ID of two characters or fewer, including the empty default, is
					// refused with a toast.
					case 3:
						viewDialog112.dismiss();
						SharedPreferences sharedPrefs = PreferenceManager
								.getDefaultSharedPreferences(HomeScreenActivity.this);

						String mobb = sharedPrefs.getString("m_id", "");


						if (mobb.length() <= 2) {
							Toast.makeText(conthome, "Invalid Member ID.", Toast.LENGTH_LONG).show();
						} else {
							final Dialog viewDialog99 = new Dialog(HomeScreenActivity.this);
							viewDialog99.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							viewDialog99.requestWindowFeature(Window.FEATURE_NO_TITLE);
							LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
							final View dialogView99 = lin1.inflate(R.layout.fragment_memberlist, null);
							viewDialog99.setContentView(dialogView99);
							viewDialog99.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

							final ListView ListViewmember = (ListView) dialogView99.findViewById(R.id.ListViewmember);
							ListViewmember.setTextFilterEnabled(true);
							final EditText edtsearchmember = (EditText) dialogView99.findViewById(R.id.edtsearchmember);

							final List<MemberBean> mmlist= new ArrayList<>();

							String parameter = new String("https://recharge-api.example/API/Api_memberlist.aspx?mid=<mid>");
							parameter = parameter.replaceAll("<mid>", URLEncoder.encode(mobb));

							CustomHttpClient.executeHttpGet(parameter, new CustomHttpClient.Answer() { public void onAnswer(String res1, Exception failure) {
							try {
								mmlist.clear();
								if (failure != null) throw failure;
								JSONArray ja = new JSONArray(res1);
								for (int i = 0; i < ja.length(); i++) { //looping through all the nodes of json array
									// Getting JSONObject of JSON Array
									JSONObject jsonObj = ja.getJSONObject(i);
									MemberBean epb = new MemberBean();
									// Row number is the 1-based position in the reply, not a value
									// sent by the server.
									String Memno=""+(i+1);
									String RetailerID=jsonObj.getString("RetailerID");
									String RetailerName=jsonObj.getString("RetailerName");
									String Mobileno=jsonObj.getString("Mobileno");
									String Currentbalance=jsonObj.getString("Currentbalance");
									epb.setMemno(Memno);
									epb.setRetailerID(RetailerID);
									epb.setRetailerName(RetailerName);
									epb.setMobileno(Mobileno);
									epb.setCurrentbalance(Currentbalance);

									//adding to arraylist
									mmlist.add(epb);
								}
								// An empty array shows the raw response text as the toast.
								if(mmlist.size()<=0){
									Toast.makeText(conthome, ""+res1+"", Toast.LENGTH_LONG).show();
								}else{
									final TansAdapter2266 adapter266 = new TansAdapter2266(HomeScreenActivity.this, mmlist,mmlist);
									ListViewmember.setAdapter(adapter266);
									adapter266.notifyDataSetChanged();

									// Filters the member list by mobile number, retailer ID or
									// retailer name, ignoring case.
									edtsearchmember.addTextChangedListener(new TextWatcher() {

										@Override
										public void onTextChanged(CharSequence s, int start,
																  int before, int count) {
											adapter266.getFilter().filter(s.toString());
										}

										@Override
										public void beforeTextChanged(CharSequence s, int start,
																	  int count, int after) {

										}

										@Override
										public void afterTextChanged(Editable s) {
										}
									});
								}
							}catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();

								final TansAdapter2266 adapter266 = new TansAdapter2266(HomeScreenActivity.this, mmlist,mmlist);
								ListViewmember.setAdapter(adapter266);
								adapter266.notifyDataSetChanged();

							}


							viewDialog99.show();
							}});

						}
						break;

					// Opens the balance request form; cases 5 and 6 likewise close the grid and
					// delegate to the balance report and the last-fund dialog.
					case 4:
						viewDialog112.dismiss();
						methodbalance();
						break;


					case 5:
						viewDialog112.dismiss();
						methodbalancereport();
						break;

					case 6:
						viewDialog112.dismiss();
						methodLast10Fund();
						break;


				}

			}
		});
		viewDialog112.show();
	}


	
	
	
	
	/**
	 * E-pin transfer report: a status spinner and a list. Each search clears the list, fetches
	 * rows for the selected mode, and fills the list again or shows "No any Data Available.".
	 */
	protected void methodepintrfrreport() 
	{
		final Dialog viewDialog333;
		viewDialog333 = new Dialog(this);
		viewDialog333.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		LayoutInflater vi_dlg333 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v333 = vi_dlg333.inflate(R.layout.epintrfrreportlist, null);
		viewDialog333.setContentView(v333);
		viewDialog333.getWindow().setLayout(LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT);
		viewDialog333.show();
		
		final Spinner spinstatustr = (Spinner) v333.findViewById(R.id.spinstatustr);
		final ListView listepintrfrreport = (ListView) v333.findViewById(R.id.listepintrfrreport);
		Button butsearchtr = (Button) v333.findViewById(R.id.butsearchtr);
		
		// epintrfrlist is a field shared with the callback; clearing it and setting a fresh
		// adapter shows an empty list when the dialog opens.
		epintrfrlist.clear();
        epinAdaptertrfr epad = new epinAdaptertrfr(this,epintrfrlist);
        listepintrfrreport.setAdapter(epad);
        epad.notifyDataSetChanged();
		
		
		
		
		
		butsearchtr.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Cleared before the request so a reply never appends to the rows of an earlier
				// search.
				epintrfrlist.clear();
		        epinAdaptertrfr epad = new epinAdaptertrfr(HomeScreenActivity.this,epintrfrlist);
		        listepintrfrreport.setAdapter(epad);
		        epad.notifyDataSetChanged();
		        String st = spinstatustr.getSelectedItem().toString().trim();
		        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				String midd  = sharedPrefs.getString("m_id", "");
				
				System.out.println("midd=="+midd);
				
				
				// The selected spinner text goes URL-encoded as mode, together with the username
				// and password held in AppUtils.
				String pinreq = "https://recharge-portal.example/API/Api_Pintransaction.aspx?username=<unm>&password=<pwd>&mid=<mid>&mode=<md>".replace("<mid>", midd).replace("<unm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_USERNAME)).replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).replace("<md>", URLEncoder.encode(st));
				CustomHttpClient.executeHttpGet(pinreq, new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
		        String msg="";
				try 
				{
					// Set before parsing so a failure before the first row leaves this text; each
					// parsed row changes it to "success".
					msg="No any Data Available.";
					if (failure != null) throw failure;
					JSONArray ja = new JSONArray(res);
					for (int i = 0; i < ja.length(); i++) 
					{
						JSONObject jsonObj = ja.getJSONObject(i);
						epintrfrBean epb = new epintrfrBean();
						msg="success";
						String plannm = jsonObj.getString("planname");
						String nopin  = jsonObj.getString("noofpin");
						String logid  = jsonObj.getString("loginid");
						String dt  = jsonObj.getString("date");
						
						epb.setDtt(dt);
						epb.setLoginid(logid);
						epb.setNoofpin(nopin);
						epb.setPlanname(plannm);
						
						epintrfrlist.add(epb);
					} 
				 } 
				catch (Exception e) 
				{
					// Any failure clears the list, so partial rows are never shown and the no-data
					// dialog opens instead.
					msg="No any Data Available.";
					epintrfrlist.clear();
					e.printStackTrace();
				}
				if(epintrfrlist.size()<=0)
				{
					getInfoDialog("No any Data Available.");
				}
				else
				{
					if (msg.equalsIgnoreCase("success")) 
					{
						epinAdaptertrfr epad1 = new epinAdaptertrfr(HomeScreenActivity.this,epintrfrlist);
						listepintrfrreport.setAdapter(epad1);
				        epad1.notifyDataSetChanged();
					} 
					else 
					{
						epintrfrlist.clear();
						epinAdaptertrfr epad1 = new epinAdaptertrfr(HomeScreenActivity.this,epintrfrlist);
						listepintrfrreport.setAdapter(epad1);
				        epad1.notifyDataSetChanged();
						getInfoDialog(msg + "");
					}
				}
				}});
			}
		});
	}
	/**
	 * Used/unused e-pin report: the spinner's status goes as the type parameter, and each reply
	 * row supplies a pin number and plan name shown through epinAdapter.
	 */
	protected void methodepinreport() 
	{
		final Dialog viewDialog333;
		viewDialog333 = new Dialog(this);
		viewDialog333.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		LayoutInflater vi_dlg333 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v333 = vi_dlg333.inflate(R.layout.epinreportlist, null);
		viewDialog333.setContentView(v333);
		viewDialog333.getWindow().setLayout(LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT);
		viewDialog333.show();
		
		final Spinner spinstatus = (Spinner) v333.findViewById(R.id.spinstatus);
		final ListView listepinreport = (ListView) v333.findViewById(R.id.listepinreport);
		Button butsearch = (Button) v333.findViewById(R.id.butsearch);
		
		// Cleared and given a fresh adapter so the dialog opens with an empty list until the first
		// search.
		epinlist.clear();
        epinAdapter epad = new epinAdapter(this,epinlist);
        listepinreport.setAdapter(epad);
        epad.notifyDataSetChanged();
		
		
		
		
		
		butsearch.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				epinlist.clear();
		        epinAdapter epad = new epinAdapter(HomeScreenActivity.this,epinlist);
		        listepinreport.setAdapter(epad);
		        epad.notifyDataSetChanged();
		        String st = spinstatus.getSelectedItem().toString().trim();
		        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				String midd  = sharedPrefs.getString("m_id", "");
				
				System.out.println("midd=="+midd);
				
				
				// Status text is URL-encoded into type; each row of the reply must carry msg,
				// pinno and planname.
				String pinreq = "https://recharge-portal.example/API/Api_Usedpin.aspx?mid=<mid>&type=<typ>".replace("<mid>", midd).replace("<typ>",URLEncoder.encode(st));
				System.out.println("pinreq=="+pinreq);
				CustomHttpClient.executeHttpGet(pinreq, new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
		        String msg="";
				try 
				{
					if (failure != null) throw failure;
					JSONArray ja = new JSONArray(res);
					for (int i = 0; i < ja.length(); i++) 
					{
						JSONObject jsonObj = ja.getJSONObject(i);
						epinBean epb = new epinBean();
						// msg is read from every row and overwritten, so the last row's msg
						// decides below whether the list is shown or replaced by that message.
						msg = jsonObj.getString("msg");
						String pinno = jsonObj.getString("pinno");
						String plannm = jsonObj.getString("planname");
						
						epb.setPinno(pinno);
						epb.setPlanname(plannm);
						
						epinlist.add(epb);
					} 
				 } 
				catch (Exception e) 
				{
					epinlist.clear();
					e.printStackTrace();
				}
				// Both an empty array and any parse or network failure end here, since the catch
				// clears the list.
				if(epinlist.size()<=0)
				{
					getInfoDialog("Error to get Report.");
				}
				else
				{
					if(msg!=null)
					{
						// the server sends "null" in "msg" when the report is valid
						if (msg.equalsIgnoreCase("null")) 
						{
							epinAdapter epad1 = new epinAdapter(HomeScreenActivity.this,epinlist);
							listepinreport.setAdapter(epad1);
					        epad1.notifyDataSetChanged();
						} else 
						{
							epinlist.clear();
							epinAdapter epad1 = new epinAdapter(HomeScreenActivity.this,epinlist);
							listepinreport.setAdapter(epad1);
					        epad1.notifyDataSetChanged();
							getInfoDialog(msg + "");
						}
					}
					else
					{
						epinlist.clear();
						epinAdapter epad1 = new epinAdapter(HomeScreenActivity.this,epinlist);
						listepinreport.setAdapter(epad1);
				        epad1.notifyDataSetChanged();
						getInfoDialog("Error to get Report.");	
					}
				}
				}});
			}
		});
	}
	
	/**
	 * Dialog with two buttons that fetch the last fund transfers or fund receipts into the same
	 * text view; each click clears that view and replaces the heading before its request.
	 */
	protected void methodLast10Fund() 
	{
		final Dialog viewDialog333;
		viewDialog333 = new Dialog(this);
		viewDialog333.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		LayoutInflater vi_dlg333 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v333 = vi_dlg333.inflate(R.layout.lastfunddialog, null);
		viewDialog333.setContentView(v333);
		viewDialog333.getWindow().setLayout(LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT);
		viewDialog333.show();
					
		final TextView textViewmsg1fund = (TextView)	v333.findViewById(R.id.textViewmsg1fund);
		final TextView textViewmsg100 	= (TextView)	v333.findViewById(R.id.textViewmsg100);
		final Button 	 BTN_OK1fundt 	= (Button)	v333.findViewById(R.id.BTN_OK1fundt);
		final Button 	 BTN_OK1fundr 	= (Button)	v333.findViewById(R.id.BTN_OK1fundr);
		final Button	 BTN_CANCEL1fund= (Button)	v333.findViewById(R.id.BTN_CANCEL1fund);
		
		
		textViewmsg1fund.setText("Click Below Button To See Last 10 Fund Transfer/Recive List.");
		
		BTN_OK1fundt.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				textViewmsg100.setText("");
				textViewmsg1fund.setText("Last 10 Fund Transfer");	
				
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				String midd  = sharedPrefs.getString("m_id", "");
				
				// Built from AppUtils.LAST10FUND_URL with the member ID, username and URL-encoded
				// password; the direction letter is appended after every placeholder is filled.
				String last10fundstr = AppUtils.LAST10FUND_URL.replace("<mid>", midd).replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
				// "T" for transfers; the receive button appends "R", which is the only difference
				// between the two requests.
				CustomHttpClient.executeHttpGet(last10fundstr+ "T", new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
				try 
				{
					if (failure != null) throw failure;
					// A null or empty body shows "No Data Available"; a body that is not a JSON
					// array of objects with all four keys throws and shows the error text instead.
					if (res != null && res.length() > 0) 
					{
						JSONArray ja = new JSONArray(res);
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < ja.length(); i++) 
						{
							JSONObject jsonObj = ja.getJSONObject(i);
							String Loginidstr = jsonObj.getString("loginid");
							String Amountstr = jsonObj.getString("Amount");
							String Datestr = jsonObj.getString("Date");
							String cbalancestr = jsonObj.getString("cbalance");
							// The first row reads "(1). " then LoginID, Amount, Date and Cur. Bal
							// on separate lines, followed by a dashed separator; the final trim
							// drops the trailing newline.
							String last10  = "("+(i+1)+"). \nLoginID : "+Loginidstr+"\nAmount = "+Amountstr+"\nDate = "+Datestr +"\nCur. Bal = "+cbalancestr +"\n-----------------------\n";
							sb.append(last10);
						}
						
						textViewmsg100.setText(sb.toString().trim());
					} 
					else 
					{
						textViewmsg100.setText("No Data Available");
					}
				} 
				catch (Exception e) 
				{
					textViewmsg100.setText("Error To Getting Data.");
					e.printStackTrace();
				}
				}});
			}
		});
		
		BTN_OK1fundr.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				textViewmsg100.setText("");
				textViewmsg1fund.setText("Last 10 Fund Receive");	
				
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				String midd  = sharedPrefs.getString("m_id", "");
				
				String last10fundstr = AppUtils.LAST10FUND_URL.replace("<mid>", midd).replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
				CustomHttpClient.executeHttpGet(last10fundstr+ "R", new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
				try 
				{
					if (failure != null) throw failure;
					if (res != null && res.length() > 0) 
					{
						JSONArray ja = new JSONArray(res);
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < ja.length(); i++) 
						{
							JSONObject jsonObj = ja.getJSONObject(i);
							String Loginidstr = jsonObj.getString("loginid");
							String Amountstr = jsonObj.getString("Amount");
							String Datestr = jsonObj.getString("Date");
							// Receipt rows leave out cbalance, so a reply without that key still
							// parses here.
							String last10  = "("+(i+1)+"). \nLoginID : "+Loginidstr+"\nAmount = "+Amountstr+"\nDate = "+Datestr +"\n-----------------------\n";
							sb.append(last10);
						}
						
						textViewmsg100.setText(sb.toString().trim());
					} 
					else 
					{
						textViewmsg100.setText("No Data Available");
					}
				} 
				catch (Exception e) 
				{
					textViewmsg100.setText("Error To Getting Data.");
					e.printStackTrace();
				}
				}});
			}
		});
		BTN_CANCEL1fund.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				viewDialog333.dismiss();
			}
		});
	}
	
	
	
	/**
	 * Share dialog with six rows, each of which closes it and starts its own flow: email and SMS
	 * pick contacts from the phone, one row sends through a fixed messaging app package, two rows
	 * go through social apps when installed, and the last sends plain text to any app that takes
	 * it.
	 */
	protected void methodInvite() {
			
			final Dialog viewDialog333 = new Dialog(HomeScreenActivity.this);
			viewDialog333.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
			        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater ly1=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view333=ly1.inflate(R.layout.share_it, null);
			viewDialog333.setContentView(view333);
			viewDialog333.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			viewDialog333.show();
			
				
				TableRow Tblrwsharesms=(TableRow)view333.findViewById(R.id.Tblrwsharesms);
				TableRow Tblrwsharewhatsapp=(TableRow)view333.findViewById(R.id.Tblrwsharewhatsapp);
				TableRow Tblrwsharefacebook=(TableRow)view333.findViewById(R.id.Tblrwsharefacebook);
				TableRow Tblrwsharetwitter=(TableRow)view333.findViewById(R.id.Tblrwsharetwitter);
				TableRow Tblrwshareemail=(TableRow)view333.findViewById(R.id.Tblrwshareemail);
				TableRow Tblrwshareother=(TableRow)view333.findViewById(R.id.Tblrwshareother);
				
				// The listener owns the select-all checkbox as a field because the view exists
				// only after the email dialog is inflated inside onClick.
				Tblrwshareemail.setOnClickListener(new OnClickListener() {
				CheckBox checkBoxallshareemail;
				
				public void onClick(View arg0) {
					viewDialog333.dismiss();
					final Dialog viewDialog555 = new Dialog(HomeScreenActivity.this);
					viewDialog555.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog555.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater ly555=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view555=ly555.inflate(R.layout.emailpopup, null);
					viewDialog555.setContentView(view555);
					viewDialog555.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					viewDialog555.show();
					
					checkBoxallshareemail = (CheckBox)view555.findViewById(R.id.checkBoxallshareemail);
					ListView ListView01shareemail = (ListView)view555.findViewById(R.id.ListView01shareemail);
					Button BTN_OKINshareemail = (Button)view555.findViewById(R.id.BTN_OKINshareemail);
					
					// Fills list22 with one bean per distinct address, ignoring case; the method's
					// return value is ignored here.
					getNameEmailDetails();
					
					// drop duplicate entries, keeping the first of each
					Map<String, ContactBeaninvite> map = new LinkedHashMap<String, ContactBeaninvite>();
					// Keys are the address strings compared exactly. For a repeated key the
					// LinkedHashMap keeps the key's first position while put stores the later
					// bean.
					for (ContactBeaninvite ays : list22) {
						map.put(ays.getPhoneNo(), ays);
						}
					
					list22.clear();
					
					list22.addAll(map.values());
					
					// Both adapter lists are list22 itself, so select-all, which walks list22,
					// also covers rows hidden by the current filter.
					adapter123=new AdapterBase(HomeScreenActivity.this, list22,list22);
					ListView01shareemail.setAdapter(adapter123);
					// Selection is tracked in each bean's check flag through the row checkbox, not
					// by the ListView's choice state.
					ListView01shareemail.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					ListView01shareemail.setTextFilterEnabled(true);
					adapter123.notifyDataSetChanged();
					
					// Sets or clears every bean in list22, then redraws so the visible checkboxes
					// follow.
					checkBoxallshareemail.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
						
							if (((CheckBox) v).isChecked()) {
								for (int i = 0; i < list22.size(); i++)
									list22.get(i).setCheck(true);

							} else {
								for (int i = 0; i < list22.size(); i++) {
									list22.get(i).setCheck(false);
								}
							}
							adapter123.notifyDataSetChanged();
						}
					});
					
					
					// Collects the checked entries that contain "@"; the OK button is the only
					// place the selection is read.
					BTN_OKINshareemail.setOnClickListener(new OnClickListener() {
						private List<String> listcontemail = new ArrayList<String>();

						@Override
						public void onClick(View arg0) {
						
							// Cleared on each click so pressing OK again does not add the previous
							// selection a second time.
							listcontemail.clear();
							
							for (int i = 0; i < list22.size(); i++) {
								if (list22.get(i).isCheck()) {
									
									// Spaces are removed from each address before the "@" test.
									String secondnumber = list22.get(i).getPhoneNo().trim().replace(" ","").trim();
									
									if (secondnumber.contains("@")) {
									
										listcontemail.add(secondnumber);
									}
								}
							}

							if (listcontemail.size() <= 0) {
								Toast toast=Toast.makeText(HomeScreenActivity.this, "You dont have select any Email ID to Share.", Toast.LENGTH_LONG);
								toast.show();
								
							} else {
								AlertDialog.Builder alertDialo = new AlertDialog.Builder(
										HomeScreenActivity.this);
								alertDialo.setTitle("Share To Download App");
								alertDialo
										.setMessage(
												"Are you sure want to Share via Email?")
										.setPositiveButton("Send EMAIL",
												new DialogInterface.OnClickListener() {

													public void onClick(DialogInterface dialog,int ids) {
														System.out.println("===============send sms====================");
														
														// The list's toString gives "[a, b]"; dropping
														// brackets and spaces leaves "a,b", which split
														// turns into the two recipients {"a", "b"}.
														String numb = listcontemail.toString().replace("[","").replace("]","").replace(" ", "").trim();
														System.out.println("numbers====" + numb);
														
														String Array[] = numb.split(",");
														dialog.dismiss();
														viewDialog555.dismiss();
														Intent i = new Intent(Intent.ACTION_SEND);
														// message/rfc822 narrows the chooser to apps that
														// handle mail; the catch turns
														// ActivityNotFoundException into a toast.
														i.setType("message/rfc822");
														i.putExtra(Intent.EXTRA_EMAIL,Array);
														i.putExtra(Intent.EXTRA_SUBJECT,"Share App");
														i.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
														try {
															startActivity(Intent.createChooser(i,"Send Email..."));
														} catch (ActivityNotFoundException ex) {
															Toast.makeText(HomeScreenActivity.this,"There are no email clients installed.",Toast.LENGTH_SHORT).show();
														}
													}
												})
										.setNegativeButton("Cancel",
												new DialogInterface.OnClickListener() {
													
													public void onClick(DialogInterface dialog,int ids) {
														dialog.dismiss();
													}
												});
								AlertDialog alertDial = alertDialo.create();
								alertDial.show();

							}
						}
					});
				}
				});
				
				// Plain-text send without a chooser, so the system decides which app handles it.
				Tblrwshareother.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						viewDialog333.dismiss();
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);	
					}
				});
					// The dialog's views are fields of this listener because
					// FetchFromContactshare, declared in the same anonymous class, uses them after
					// onClick assigns them.
					Tblrwsharesms.setOnClickListener(new View.OnClickListener() {
				
					EditText EditText01share,EditTextphshare;
					CheckBox checkBoxallshare;
				ListView ListView01share;
				@Override
				public void onClick(View v) {
				
					viewDialog333.dismiss();
					final Dialog viewDialog444 = new Dialog(HomeScreenActivity.this);
					viewDialog444.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog444.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater ly444=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view444=ly444.inflate(R.layout.contactsearchinvite, null);
					viewDialog444.setContentView(view444);
					viewDialog444.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					viewDialog444.show();
					
					ListView01share = (ListView)view444.findViewById(R.id.ListView01share);
					EditText01share = (EditText)view444.findViewById(R.id.EditText01share);
					EditTextphshare = (EditText)view444.findViewById(R.id.EditTextphshare);
					checkBoxallshare = (CheckBox)view444.findViewById(R.id.checkBoxallshare);
					Button BTN_OKINsharesms = (Button)view444.findViewById(R.id.BTN_OKINsharesms);
				
					// Loads phone contacts into list22, binds the adapter and search box, and
					// clears select-all.
					FetchFromContactshare();
										
					
					BTN_OKINsharesms.setOnClickListener(new OnClickListener() {
						private String editboxcontact = "";
						private List<String> listcontno = new ArrayList<String>();
				
												
						@Override
						public void onClick(View arg0) {
						
							listcontno.clear();
										
							// Typed numbers lose their spaces; input of nine characters or fewer
							// is ignored as a whole.
							editboxcontact = EditTextphshare.getText().toString().trim();
							editboxcontact = editboxcontact.replace(" ","");
							
							// keep only the last 10 digits of each typed number
							if (editboxcontact.length() > 9) {
								// Comma-separated input is split into tokens, and each token with
								// at least ten characters contributes its last ten.
								if (editboxcontact.contains(",")) {
							
									StringTokenizer st = new StringTokenizer(editboxcontact,",");
									while (st.hasMoreTokens()) {
										String n = st.nextToken().trim();
											if (n.length() >= 10) {
												// Reversing, keeping the first ten characters and
												// reversing back yields the last ten: "001234567890"
												// gives "1234567890".
												String rev = new StringBuffer(n).reverse().toString().trim();
												String fir = rev.substring(0, 10).trim();
												String sec = new StringBuffer(fir).reverse().toString().trim();
											
													listcontno.add(sec);
											
											}
									}
												
								} else if (editboxcontact.length() >= 10) {
										String rev = new StringBuffer(editboxcontact).reverse().toString().trim();
										String fir = rev.substring(0, 10).trim();
										String sec = new StringBuffer(fir).reverse().toString().trim();
										listcontno.add(sec);
									
								}
							}
							
							// Checked contacts with at least ten characters after removing spaces
							// are added the same way; a number both typed and checked appears
							// twice.
							for (int i = 0; i < list22.size(); i++) {
								
								if (list22.get(i).isCheck()) {
								
									String secondnumber = list22.get(i).getPhoneNo().trim().replace(" ","");
								
									if (secondnumber.length() >= 10) {
										
										String rev = new StringBuffer(secondnumber).reverse().toString().trim();
										String fir = rev.substring(0, 10).trim();
										String sec = new StringBuffer(fir).reverse().toString().trim();
										
										listcontno.add(sec);
									}
								}
							}
						
							// An empty list means neither typed nor checked numbers were usable,
							// so nothing is sent.
							if (listcontno.size() <= 0) {
								
								Toast toast=Toast.makeText(HomeScreenActivity.this, "You dont have select any contact to Invite.", Toast.LENGTH_LONG);
								toast.show();
							} else {
								System.out.println("contact num = "+listcontno);
								
								AlertDialog.Builder alertDialo = new AlertDialog.Builder(HomeScreenActivity.this);
								alertDialo.setTitle("Share To Download App");
								alertDialo.setMessage("Are you sure want to Invite via Free SMS?")
										.setPositiveButton("Send",
												new DialogInterface.OnClickListener() {
													
													@Override
													public void onClick(DialogInterface dialog,
															int ids) {
														
														System.out.println("===============send sms====================");
														// Recipients are joined with commas and no spaces,
														// then URL-encoded into the to parameter.
														String numb = listcontno.toString().replace("[","").replace("]","").replace(" ", "").trim();
														System.out.println("numbers====" + numb);
														dialog.dismiss();
														
														// The invite text is URL-encoded into the text
														// placeholder; the gateway's reply is shown as it
														// came.
														String sendsm = "http://203.0.113.10/smpp/sendsms?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&to=<tomob>&from=SENDER&text=<msg>&category=bulk".replace("<tomob>",URLEncoder.encode(numb)).replace("<msg>",URLEncoder.encode(AppUtils.INVITE_MSG));
														
														CustomHttpClient.executeHttpGet(sendsm, new CustomHttpClient.Answer() { public void onAnswer(String res, Exception failure) {
														try {
															if (failure != null) throw failure;
															 
															getInfoDialog(res);
														} catch (Exception e) {
															getInfoDialog("Error to sending SMS. Please try later.");
															e.printStackTrace();
														}
														// Closes the confirm again and the SMS contact
														// dialog once the reply or the error has been shown.
														dialog.dismiss();
														viewDialog444.dismiss();
														}});
														
													}
												}).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
													
													@Override
													public void onClick(DialogInterface dialog,
															int id) {
														dialog.dismiss();
													}
												});
								
								AlertDialog alertDial = alertDialo.create();
								alertDial.show();
							}
						}
					});
				}
				
				// Rebuilds list22 from every phone row in the contacts provider, drops repeated
				// numbers, binds adapter123 and the search box, and sorts by name; returns
				// cnumber, which this method does not change.
				private String FetchFromContactshare() {
					
					list22.clear();
					// Select-all starts unchecked because every bean below is created with check
					// false.
					checkBoxallshare.setChecked(false);
					
					// Each phone row is a separate entry, so a contact with two numbers appears
					// twice under the same name.
					Cursor cursor = getContentResolver().query(
													ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
													null, null, null);
										
					while (cursor.moveToNext()) {
						String name = cursor.getString(cursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
						String phoneNo = cursor.getString(cursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						
						ContactBeaninvite contactBean = new ContactBeaninvite();
						
						contactBean.setName(name);
						contactBean.setPhoneNo(phoneNo);
						contactBean.setCheck(false);
						
						list22.add(contactBean);
						// Set again on each row; every instance does the same, so the one from the
						// last row is what stays attached. It uses adapter123, which is assigned
						// after the loop and before any click can arrive.
						checkBoxallshare.setOnClickListener(new OnClickListener() {
						
							@Override
							public void onClick(View v) {
									if (((CheckBox) v).isChecked())
									{
										for (int i = 0; i < list22.size(); i++)
											list22.get(i).setCheck(true);
									} 
									else
									{
										for (int i = 0; i < list22.size(); i++) {
											list22.get(i).setCheck(false);
										}
									}
									adapter123.notifyDataSetChanged();
								}
							});
						}
					
					cursor.close();
					
					// drop duplicate numbers, keeping the first of each
					Map<String, ContactBeaninvite> map = new LinkedHashMap<String, ContactBeaninvite>();
					
					// Keys are the raw number strings, so "123 456" and "123456" stay separate
					// entries.
					for (ContactBeaninvite ays : list22) {
						map.put(ays.getPhoneNo(), ays);
					}
					
					list22.clear();
					list22.addAll(map.values());
										
					adapter123 = new AdapterBase(HomeScreenActivity.this, list22,list22);
					ListView01share.setAdapter(adapter123);
					ListView01share.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					ListView01share.setTextFilterEnabled(true);
					adapter123.notifyDataSetChanged();
					
					// Filters by name, ignoring case, through AdapterBase's RecordFilter.
					EditText01share.addTextChangedListener(new TextWatcher()
					{
						@Override
						public void afterTextChanged(Editable s) {}
				
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count)
						{
							adapter123.getFilter().filter(s.toString());
						}
					});
				
					if (list22 != null && list22.size() != 0) {
					
					// Sorted after the adapter is bound; the adapter holds the same list object,
					// so rows appear in sorted order on the next redraw. compareTo is
					// case-sensitive, so upper-case names sort before lower-case ones.
					Collections.sort(list22, new Comparator<ContactBeaninvite>() {
							public int compare(
									ContactBeaninvite contact1,
									ContactBeaninvite contact2) {
								return contact1.getName().compareTo(contact2.getName());
							}
						});
					}
					
					return cnumber;
				}
			});
			
				// Sends the invite text to one fixed app package; resolveActivity returns null
				// when nothing in that package handles the intent, which shows the not-installed
				// toast.
				Tblrwsharewhatsapp.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						viewDialog333.dismiss();
						Intent waIntent = new Intent(Intent.ACTION_SEND);    
						waIntent.setType("text/plain");
						waIntent.setPackage("com.whatsapp");
						
						if(waIntent.resolveActivity(getPackageManager()) != null)
				        {	
                            waIntent.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG );
				            startActivity(Intent.createChooser(waIntent,"Send Message"));
				        }
				        else
				        {
                            Toast.makeText(HomeScreenActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
				        }    
						
					}
				});
				
				
				
				
				// Copies the invite text to the clipboard, then after confirmation starts the
				// first share target whose activity class name contains a fixed word; if none
				// matches, nothing starts.
				Tblrwsharefacebook.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(final View v) {
							
								boolean installed  =appInstalledOrNot("com.facebook.katana");
								if(installed)
								{
										ClipboardManager manager = (ClipboardManager) HomeScreenActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
										manager.setText(AppUtils.INVITE_MSG);
										Toast.makeText(HomeScreenActivity.this, "Text is copied and now you can paste it in Facebook.", Toast.LENGTH_SHORT).show();
										viewDialog333.dismiss();
										AlertDialog.Builder alertDialo = new AlertDialog.Builder(
												HomeScreenActivity.this);
										alertDialo.setTitle("Share To Faceebook");
										alertDialo
												.setMessage(
														"Sharing Text is copied allready so after open Facebook just Paste this Text in Message Box and Post it.")
												.setPositiveButton("Share",
														new DialogInterface.OnClickListener() {

															public void onClick(DialogInterface dialog,int ids) {
																
																dialog.dismiss();
																Intent shareIntent = new Intent(
																		Intent.ACTION_SEND);
																shareIntent.setType("text/plain");
																shareIntent.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
																
																// Lists every activity that accepts plain-text
																// sends; the loop launches the first match and
																// stops.
																List<ResolveInfo> activityList = v.getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
																
																 for (final ResolveInfo app : activityList){ 
																	 if ((app.activityInfo.name).contains("facebook")) {
																		 final ActivityInfo activity = app.activityInfo;
																		 final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
																		 shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
																		 shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); 
																		 shareIntent.setComponent(name); 
																		 v.getContext().startActivity(shareIntent);
																		 break;
																	 }
																 }
															}
														})
												.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
													
													public void onClick(DialogInterface dialog,
															int ids) {
														dialog.dismiss();

													}
												});
										AlertDialog alertDial = alertDialo.create();
										alertDial.show();
											
									}else{
										Toast toast= Toast.makeText(HomeScreenActivity.this, "Facebook Not Installed.", Toast.LENGTH_LONG);
										toast.show();
									}
								
								}
							// getPackageInfo throws NameNotFoundException for a package that is
							// not installed, which is the only way false comes back.
							private boolean appInstalledOrNot(String uri) 
							{
								PackageManager pm = getPackageManager();
								boolean app_installed = false;
								try 
								{
									pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
									app_installed = true;
								}catch (PackageManager.NameNotFoundException e) {
									app_installed = false;
								}
								return app_installed;
							}
						});

						// Builds one targeted send intent per matching share activity, uses the
						// first as the chooser's base and offers the rest as extra choices.
						Tblrwsharetwitter.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v1) {
								boolean installed=appInstalledOrNot("com.twitter.android");
								if(installed)
								{
								
								viewDialog333.dismiss();
								try
								{
									List<Intent> targetedShareIntents = new ArrayList<Intent>();
									Intent share = new Intent(android.content.Intent.ACTION_SEND);
									share.setType("text/plain");
									
									 List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
									
									if (!resInfo.isEmpty())
										{
											
											for (ResolveInfo info : resInfo) 
											{
												Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
												targetedShare.setType("text/plain");
												// Matches against the lower-cased package name or
												// activity class name.
												if (info.activityInfo.packageName.toLowerCase().contains("com.twitter.android") || info.activityInfo.name.toLowerCase().contains("com.twitter.android")) 
												{
													targetedShare.putExtra(Intent.EXTRA_SUBJECT,"Share App");
													targetedShare.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
													targetedShare.setPackage(info.activityInfo.packageName);
													targetedShareIntents.add(targetedShare);
												}
											}
											// With no match remove(0) throws
											// IndexOutOfBoundsException, which the catch below
											// turns into the error toast.
											Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
											chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,targetedShareIntents.toArray(new Parcelable[] {}));
											startActivity(chooserIntent);
									}
									
									}catch (Exception e) 
								{
									e.printStackTrace();
									System.out.println("twitter error");
									Toast toast= Toast.makeText(HomeScreenActivity.this, "Error to share message in Twitter.", Toast.LENGTH_LONG);
									toast.show();
								}
								
							}else{
								
								Toast toast= Toast.makeText(HomeScreenActivity.this, "Twitter Not Installed.", Toast.LENGTH_LONG);
								toast.show();
							}
								}
							private boolean appInstalledOrNot(String uri) 
							{
								PackageManager pm = getPackageManager();
								boolean app_installed = false;
								try 
								{
									pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
									app_installed = true;
								}catch (PackageManager.NameNotFoundException e)
								{
									app_installed = false;
								}
								System.out.println("app_installed==="+app_installed);
								return app_installed;
							}
						});
				
	}




	// using contactscontract commondatakinds
	private ArrayList<String> getNameEmailDetails() {
		// Fills list22 from the email rows of the contacts provider, keeping the first of each
		// address ignoring case; list22 is cleared first, so the email and SMS flows never share
		// entries.
		list22.clear();
		ContactBeaninvite contactBean;
		ArrayList<String> emlRecs = new ArrayList<String>();

		HashSet<String> emlRecsHS = new HashSet<String>();

		ContentResolver cr = getContentResolver();

		final String[] PROJECTION = new String[] { ContactsContract.Data._ID,
				ContactsContract.Data.DISPLAY_NAME,
				ContactsContract.Data.PHOTO_ID, ContactsContract.CommonDataKinds.Email.DATA,
				ContactsContract.CommonDataKinds.Email.CONTACT_ID};
		// Sort order: rows whose display name has no "@" first, then by display name and address,
		// ignoring case. Since the first occurrence of an address wins below, a row with a real
		// name is preferred over one whose name is the address itself.
		final String ORDER = "CASE WHEN "
				+ ContactsContract.Data.DISPLAY_NAME
				+ " NOT LIKE '%@%' THEN 1 ELSE 2 END, "
				+ ContactsContract.Data.DISPLAY_NAME + ", "
				+ ContactsContract.CommonDataKinds.Email.DATA
				+ " " + "COLLATE NOCASE";

		// Drops rows whose address is the empty string.
		String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
		Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION,
				filter, null, ORDER);
		if (cur.moveToFirst()) {
			do {
				// names comes in hand sometimes
				String name = cur.getString(1);
				// Column indexes follow PROJECTION: 1 is the display name, 3 the address.
				String emlAddr = cur.getString(3);

				// keep unique only
				if (emlRecsHS.add(emlAddr.toLowerCase())) {
					// The HashSet add above returns false for an address already seen in any
					// letter case, so only its first row gets here; a name that is empty or equals
					// the address is shown as "--".
					if(!(name.equalsIgnoreCase(emlAddr)) && !(name.equalsIgnoreCase(""))){
						contactBean = new ContactBeaninvite();
						contactBean.setName(name);
						contactBean.setPhoneNo(emlAddr);
						contactBean.setCheck(false);
						list22.add(contactBean);
					}else{
						contactBean = new ContactBeaninvite();
						contactBean.setName("--");
						contactBean.setPhoneNo(emlAddr);
						contactBean.setCheck(false);
						list22.add(contactBean);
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
		AppUtils.COMM_MODE = sharedPrefs.getInt("commode", 1);
		// onResume sets the shared state the rest of the class relies on, on every return to the
		// screen: menu labels and icons for the mode, then in GPRS mode (2) the header, username
		// and password, or in SMS mode (1) the gateway number.
		if (AppUtils.COMM_MODE == 2) {
			menuItems = defaultMenuItemsGPRS;     //sets gprs mode menu items list
			textViewnews.setVisibility(View.VISIBLE);
			mThumbIdsfinal = mThumbIds2;       //sets the images coming from drawables
			//arraylist to String arraysplitting to remove , from name list
			String tmpMenu = AppUtils.arrayToString(menuItems);
			// Labels go through AppUtils.arrayToString and a comma split before the adapter sees
			// them.
			menuItems = tmpMenu.split(",");
			textusername.setVisibility(View.VISIBLE);
			textuserbalance.setVisibility(View.VISIBLE);
			String unnn = sharedPrefs.getString("un_name",
					"Unknown");
			String unbal = sharedPrefs.getString("ub_balance",
					"0.0");
			// Cached name and balance are shown at once; the balance is replaced when
			// DownloadWebPageTask finishes.
			textusername.setText(unnn + "");
			textuserbalance.setText(unbal + "");
			//fetching username and pin from preferences to make one common request
			AppUtils.RECHARGE_REQUEST_USERNAME = sharedPrefs.getString(
					"username", "");
			// getCommandString and the report methods read these AppUtils values, so they are
			// current only after this has run.
			AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");
			// Starts a background balance fetch; the cached value stays on screen until it
			// returns.
			methodShowBalance();
			//status preference
			sharedPrefs.getString("active_status", "no");
			textViewnews.setSelected(true);
			textViewnews.setSingleLine(true);
			textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			textViewnews.setMarqueeRepeatLimit(-1);                   // -1 means infinity
			textViewnews.setHorizontallyScrolling(true);
			textViewnews.setFocusableInTouchMode(true);               // if not set not working as real ticker

            // Fetches the ticker text on every resume; the task hides the view again when the
            // reply is empty or an HTML page.
            DownloadNewsTask task = new DownloadNewsTask();
            task.execute("");
		}
		else if (AppUtils.COMM_MODE == 1) {
			// SMS mode shows no user header or ticker.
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
			// Gateway numbers are stored as one comma-separated string; a missing or empty value
			// yields no entries.
			String val = gtPrefs.getString("all_gatewaynumbers", "");
			System.out.println("val gtwy nolist pref="+val);
			String[] entries = new String[0];
			if (val != null && !val.equals("")) {
				entries = val.split(",");
			}
			//gatewaynumber setting from server response::::
			if (entries.length <= 0) {
				// With no list the literal default number is used.
				AppUtils.RECHARGE_REQUEST_MOBILENO = "5550100100";
			} else {
				// checking with gatewaynumber from server response
				List<String> stringList = new ArrayList<String>(Arrays.asList(entries));
				//gatewaynumber from shared preferences, checked against the server list
				String num = sharedPrefs.getString("gatewaynumber", "1112");
				// The stored gateway number is used only when it appears in the list, otherwise
				// the default: with the list "A,B", a stored "B" is used and a stored "C" is not.
				if (stringList.contains(num)) {				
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
		// A mode value other than 1 and 2 leaves menuItems and mThumbIdsfinal as they were, so the
		// grid shows the previous lists, or nothing on a first start.
		gv.setAdapter(maa);
		maa.notifyDataSetChanged();
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("activitystack", 3);
		editor.commit();
	}
	/**
	 * method to get balance details from server in GPRS mode
	 * 
	 */
	private void methodShowBalance() {
		// Only in GPRS mode: fills AppUtils.BALANCE_URL with the member ID, username and
		// URL-encoded password and fetches it with DownloadWebPageTask, which updates the header
		// and the cached balance.
		String messagebal;
		if (AppUtils.COMM_MODE == 2) {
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
							URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));	
			DownloadWebPageTask task = new DownloadWebPageTask();
			task.execute(new String[] { messagebal });
		} 
	}

	@Override
	public void onBackPressed() {
		// GPRS mode goes back to LoginActivity; any other mode value goes to
		// MobileRechargeActivity.
		if (AppUtils.COMM_MODE == 2) {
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


	/**
	 * Opens the input flow for selectedMenuIndex in the current mode, which is read again from
	 * preferences since it may have changed after onResume.
	 */
	private void getDialog() {

		System.out.println("selectedMenuIndex=" + selectedMenuIndex
				+ "\nAppUtils.COMM_MODE=" + AppUtils.COMM_MODE);
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		AppUtils.COMM_MODE = sharedPrefs.getInt("commode",
				1);
            // The flow opens when the index is above 6, or the mode is not GPRS, or a password is
            // stored. pinChecking runs only when both earlier tests fail, and then shows its
            // prompt and opens nothing: GPRS index 2 with no password gives only the prompt, while
            // index 7 opens without the check.
            if (selectedMenuIndex > 6
                    || AppUtils.COMM_MODE != 2
                    || !pinChecking()) {
                if (AppUtils.COMM_MODE == 1) {

                    // SMS positions follow defaultMenuItemsSMS; positions 6 and above are handled
                    // by label in onCreate and fall to the default here.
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
                        // Balance enquiry needs no input, so the command is built directly: in SMS
                        // mode it is "(BR BAL)BR BAL".
                        case 4://bc
                            createConfirmDialog(getCommandString("",""));
                            break;

                        case 5://new registration
                            getRegistrationDialogSMS();
                            break;
                        default:
                            break;
                    }
                } else if (AppUtils.COMM_MODE == 2) {

                    // GPRS positions follow defaultMenuItemsGPRS.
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
                        // Needs no input: the command is the last-transactions URL, and
                        // doRequest's handler shows the reply through getInfoDialog22 with
                        // complaint buttons.
                        case 5://bc
                            createConfirmDialog(getCommandString("", ""));
                            break;

                        case 6://c-pwd
                            changePinDialog();
                            break;


                        // "Recharge Status" entry: dates and mobile number for the transaction
                        // search that getCommandString builds in case 7.
                        case 7:// update balance
                         updateBalanceDialog();
                            break;

                        default:
                            break;

                    }
                }

            }
	}

	/**
	 * Shows the operator grid for one service. It stores the names, codes and icons for that
	 * service and mode in the static menuItemsrech arrays, and a tap passes the name and code at
	 * the tapped position to the entry dialog for the service.
	 */
	private void methodOperatorSelect(final String menuname,final int menuIndex) {
		//Dialog for recharge,stv,pp,dth
		Dialog viewDialogr = new Dialog(HomeScreenActivity.this);
		viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogViewr = lin1.inflate(R.layout.homegridrecharge, null);
		viewDialogr.setContentView(dialogViewr);
		viewDialogr.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewDialogr.show();	
		//custom dialog components and its actions
		TextView txtmenu = (TextView) dialogViewr	.findViewById(R.id.textViewtitlerecharge);     
		GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridView1recharge);
		txtmenu.setText(menuname+"");

		//array menu name and menu shortcode selection based on communication mode
		switch (menuIndex) {
		case 0:// recharge	
			if (AppUtils.COMM_MODE == 1) {
				menuItemsrech = mobilesmsProviderArray;                            //sets for sms mode
				menuItemsrechshort = mobilesmsshortcodeArray;
				mThumbIdsfinalrech = mobilesmsProviderArrayImages;
			}
			else if (AppUtils.COMM_MODE == 2) {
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
			if (AppUtils.COMM_MODE == 1) {
				menuItemsrechshort = dthsmsshortcodeArray;
			}
			else if (AppUtils.COMM_MODE == 2) {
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
			if (AppUtils.COMM_MODE == 1) {
				menuItemsrech = stvsmsProviders;
				menuItemsrechshort = stvsmsshortcodeArray;
				mThumbIdsfinalrech = stvsmsProvidersImages;
			}
			else if (AppUtils.COMM_MODE == 2) {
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
		// Datacard takes the GPRS code list in any mode.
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
				// The position indexes both static arrays, so names and codes must stay aligned.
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

	


	/**
	 * Returns "(summary)payload": createConfirmDialog shows the summary and sends the payload,
	 * which is SMS text in mode 1 and a URL in mode 2. Inputs come from editText1..4, empty for a
	 * null field, and the case is chosen by selectedMenuIndex; an index with no case gives "".
	 */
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

		// Mode re-read from preferences, so the command follows the current setting even when
		// onResume has not run since it changed.
		AppUtils.COMM_MODE=sharedPrefs.getInt("commode", 1);
		if (AppUtils.COMM_MODE == 1) {
			switch (selectedMenuIndex) {

			// Cases 0 to 2 build the same text: code C, number 1234567890 and amount 20 give "(C
			// 1234567890 20)C 1234567890 20".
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
				// The PIN is appended only after the closing parenthesis, so the confirm dialog
				// shows "BR FD id amount" while the SMS also carries the PIN: login "u1", amount
				// 100 and PIN 1234 give "(BR FD u1 100)BR FD u1 100 1234".
				String com3 = "BR FD " + value1 + " " + value2;
				command = "(" + com3 + ")" + com3 + " " + value3;
				break;

			case 4:
				String com4 = "BR BAL";
				command = "(" + com4 + ")" + com4;
				break;

			case 5:
				// Registration text is "BR" followed by the three field values separated by
				// spaces; spaces inside the name or address stay as typed.
				String com5 = "BR " + value1 + " " + value2 + " " + value3;
				command = "(" + com5 + ")" + com5;
				break;

			default:
				break;

			}
		}
		else if(AppUtils.COMM_MODE ==2) {
			// Member ID stored at login, inserted into each URL below.
			String midd=sharedPrefs.getString("m_id","");
			switch (selectedMenuIndex) {

			case 0:
				// Cases 0 to 3 fill the same RECHARGE_URL: amount and number from numeric fields
				// go in as typed, the operator code into <oid> and the encoded name into <opt>.
				// The summary is "(name number amount)".
				String rechmobile = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				 
				  command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechmobile;
				break;

			case 1:
				String rechdth = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechdth;
				break;

			case 2:
				String rechstv = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechstv;
				break;

			case 3:
				String rechdc = AppUtils.RECHARGE_URL.replace("<mid>",midd).
				 replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				 replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
				 replace("<amt>", value2).
				 replace("<oid>", selectedoperatorshort).
				 replace("<mob>", value1).
				 replace("<opt>",URLEncoder.encode(selectedoperatorname));
				command="(" + selectedoperatorname +" " +value1 +" " + value2  +  ")" + rechdc;
				break;

			case 4:
				break;

			// The reply to this URL is parsed as a transaction array by doRequest's handler for
			// index 5.
			case 5:// "Last 25 Transactions"
				String last10str = AppUtils.LAST10TRANSACTION_URL.replace("<mid>",midd).
				        replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				        replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
				command="(LAST 25 TRANSACTION)"+ last10str ;
				break;
			// The summary shows the new password; the URL carries the current one as <pwd> and the
			// new one as <newpwd>.
			case 6:
				String chgpwdstr = AppUtils.CHANGEPASSWORD_URL.replace("<mid>",midd).
				           replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				           replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
				           replace("<newpwd>",URLEncoder.encode(value2));
				command="(New PIN "+value2+")"+chgpwdstr;
					break;
			// Dates come from updateBalanceDialog as M/D/YYYY or its MM/dd/yyyy default and are
			// URL-encoded, so each "/" becomes %2F; the mobile number may be empty.
			case 7:
				
					String rechststr = "https://rechargeportal.example/api/Api_searchtransaction.aspx?username=<unm>&mid=<mid>&fromdate=<fdt>&todate=<tdt>&mobileno=<mob>"
							.replace("<mid>", midd)
							.replace("<unm>",	    AppUtils.RECHARGE_REQUEST_USERNAME)
							.replace("<fdt>",		URLEncoder.encode(value1))
							.replace("<tdt>",		URLEncoder.encode(value2))
							.replace("<mob>",		URLEncoder.encode(value3));
		         	command="("+value1+" "+value2+" "+value3+")"+rechststr;
				
				break;
			// Four fields in the order of epinTransferDialog: login ID, number of pins,
			// transaction password, note; the plan ID is fixed at 1.
			case 8:
				String pintrfr = "https://rechargeportal.example/API/Api_Transferpin.aspx?mid=<mid>&planid=1&noofpin=<nopin>&loginid=<unm>&tpass=<tpas>&note=<not>"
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
			 
			// Menu entry 4 (Fund Transfer) ends up as a fund transfer request
			switch (selectedMenuIndex) 
			{
			case 4:
				String fundtr = AppUtils.FUNDTANSFER_URL.replace("<mid>",midd).
				                replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).
				                replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
				                replace("<amt>",value2).
				                replace("<tid>",URLEncoder.encode(value1));
				command="("+value1+" "+value2+")"+fundtr;
				break;
			default:
				break;
			}
			
		}
		Log.i("command", ":length " + command.length());
		// Fields are cleared once the command is built, so a second call for the same dialog would
		// read empty values.
		reset();
		return command;
	}

	/**
	 * Returns true and shows the password prompt when AppUtils.RECHARGE_REQUEST_PIN is null or
	 * empty; returns false otherwise, which getDialog reads as leave to continue.
	 */
	private boolean pinChecking() {
		if (AppUtils.RECHARGE_REQUEST_PIN == null || AppUtils.RECHARGE_REQUEST_PIN.equals("")) {
			getpincheckDialog("Please set Mobile Number and Pin in Settings.");
			return true;
		}
		return false;
	}

	
	/**
	 * Clears the text of whichever input fields exist; the field objects themselves stay in place.
	 */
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

	
	/**
	 * Splits the command at its last ")" and last "(": "(BR BAL)BR BAL" shows "BR BAL" and sends
	 * "BR BAL". The payload must not contain parentheses, since either would move the split, and a
	 * message without them, "" included, makes the summary substring throw
	 * StringIndexOutOfBoundsException.
	 */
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
		// Not cancelable, so only the two buttons close it.
		dialog.setCancelable(false);
		final Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				try
				  {
					// Hiding OK before the request keeps a second tap from sending the same
					// command while this dialog is still on screen.
					buttonOK.setVisibility(Button.INVISIBLE);
					// The gateway number matters only in SMS mode; in GPRS mode doRequest fetches
					// the payload as a URL.
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO,msg1);
					
				   }
				catch (Exception e)
				{e.printStackTrace();
				 Toast.makeText(getApplicationContext(),"Error in sending request." ,Toast.LENGTH_LONG).show();
				}
				// Closed as soon as doRequest has started its thread; the reply arrives later in a
				// new info dialog.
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

	/**
	 * Non-cancelable message dialog whose text scrolls; OK and Cancel both just close it. Used for
	 * every server reply and error message in this class.
	 */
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
	
	/**
	 * List dialog for doRequest's index-5 reply; rchgid holds the order ID for each row at the
	 * same index as detaillist, which TansAdapter's complaint button reads.
	 */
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

	/**
	 * Same layout as getInfoDialog with the title "Password Check"; shown by pinChecking.
	 */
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
		// SMS registration form with name, address and mobile number; getMyDialog's OK handler has
		// no check for this index, so any input reaches the confirm dialog.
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
		// Date-range and mobile form for the GPRS "Recharge Status" item; both dates start at
		// today and open pickers on touch.
		myDialog = getMyDialog("","");
		editText1 = getEditText1();
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1my);
		// The date fields cannot take focus, so no keyboard opens and only the pickers change
		// them.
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
		// Initial text is zero-padded MM/dd/yyyy, while the pickers write unpadded months and
		// days; either form reaches getCommandString as shown.
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String formattedDate = df.format(c.getTime());
		editText1.setText(formattedDate);
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// showDialog(1) calls onCreateDialog(1) only the first time for this activity and reuses
		// that picker afterwards, so the start date set above affects the picker's first creation
		// only.
		editText1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				showDialog(1);
				// Returning false lets the touch event continue; the listener fires for each touch
				// event, and repeated calls show the same picker.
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
		// Builds the picker for id 1 from mYear, mMonth and mDay, and for id 2 from the "to"
		// values; any other id gives null.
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

		// Mobile recharge form: number with a phone-book button, provider label, and amount with a
		// refresh button that asks the server for the recharge time.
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

				// FetchFromContact writes the picked number into editText1, the field created just
				// above.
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
						.getDefaultSharedPreferences(HomeScreenActivity.this);
				String midd=sharedPrefs.getString("m_id","");
				// <unm> takes the username as stored; RefreshTimeMethod shows the reply in an info
				// dialog, and this catch covers only failures raised before its thread starts.
				String timeurl = AppUtils.REFRESHRECHTIME_URL.replace("<mid>",midd).
						         replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME);
				
				try {
					RefreshTimeMethod(timeurl);
					
				  } catch (Exception e) {
					Toast.makeText(conthome, "Connection Error!!!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}

			}
		});
		myDialog.show();
	}


	/**
	 * Special-recharge form with the same rows and handlers as getMobileDialog.
	 */
	private void getSTVDialog(String selectedoperatorname, String selectedoperatorshort) {
		this.myDialog = this.getMyDialog(selectedoperatorname, selectedoperatorshort);

		this.editText1 = this.getEditText1();
		this.editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 10) });
		this.imgView = this.getImgView();

		TableRow tableRow1 = (TableRow) this.myDialog.findViewById(R.id.tableRow1my);
		this.editText1.setHint("Mobile No");
		tableRow1.addView(this.editText1);
		tableRow1.addView(this.imgView);
		this.imgView.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContact();
			}
		});

		TableRow tableRow2 = (TableRow) this.myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(this.getTextView("Provider : " + selectedoperatorname));

		this.editText2 = this.getEditText2();
		this.editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 8) });
		this.imgViewtime = this.getImgViewTime();

		TableRow tableRow3 = (TableRow) this.myDialog.findViewById(R.id.tableRow3my);
		this.editText2.setHint("Amount");
		tableRow3.addView(this.editText2);
		tableRow3.addView(this.imgViewtime);
		this.imgViewtime.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);

				String midd = sharedPrefs.getString("m_id", "");
				String timeurl = AppUtils.REFRESHRECHTIME_URL.replace("<mid>", midd).replace("<unm>",
						AppUtils.RECHARGE_REQUEST_USERNAME);

				try {
					RefreshTimeMethod(timeurl);
				} catch (Exception e) {
					Toast.makeText(conthome, "Connection Error!!!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
		});

		this.myDialog.show();
	}

	/**
	 * Datacard form: same as getMobileDialog, but the first field is hinted "ID".
	 */
	private void getPPDialog(String selectedoperatorname, String selectedoperatorshort) {
		this.myDialog = this.getMyDialog(selectedoperatorname, selectedoperatorshort);

		this.editText1 = this.getEditText1();
		this.editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 10) });
		this.imgView = this.getImgView();

		TableRow tableRow1 = (TableRow) this.myDialog.findViewById(R.id.tableRow1my);
		this.editText1.setHint("ID");
		tableRow1.addView(this.editText1);
		tableRow1.addView(this.imgView);
		this.imgView.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContact();
			}
		});

		TableRow tableRow2 = (TableRow) this.myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(this.getTextView("Provider : " + selectedoperatorname));

		this.editText2 = this.getEditText2();
		this.editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 8) });
		this.imgViewtime = this.getImgViewTime();

		TableRow tableRow3 = (TableRow) this.myDialog.findViewById(R.id.tableRow3my);
		this.editText2.setHint("Amount");
		tableRow3.addView(this.editText2);
		tableRow3.addView(this.imgViewtime);
		this.imgViewtime.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);

				String midd = sharedPrefs.getString("m_id", "");
				String timeurl = AppUtils.REFRESHRECHTIME_URL.replace("<mid>", midd).replace("<unm>",
						AppUtils.RECHARGE_REQUEST_USERNAME);

				try {
					RefreshTimeMethod(timeurl);
				} catch (Exception e) {
					Toast.makeText(conthome, "Connection Error!!!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
		});

		this.myDialog.show();
	}

	/**
	 * DTH form: the first field's filter takes 12 instead of 10, matching the 11- and 12-digit IDs
	 * checked in getMyDialog.
	 */
	private void getDTHDialog(String selectedoperatorname, String selectedoperatorshort) {
		this.myDialog = this.getMyDialog(selectedoperatorname, selectedoperatorshort);

		this.editText1 = this.getEditText1();
		this.editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 12) });
		this.imgView = this.getImgView();

		TableRow tableRow1 = (TableRow) this.myDialog.findViewById(R.id.tableRow1my);
		this.editText1.setHint("Id. No");
		tableRow1.addView(this.editText1);
		tableRow1.addView(this.imgView);
		this.imgView.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContact();
			}
		});

		TableRow tableRow2 = (TableRow) this.myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(this.getTextView("Provider : " + selectedoperatorname));

		this.editText2 = this.getEditText2();
		this.editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 8) });
		this.imgViewtime = this.getImgViewTime();

		TableRow tableRow3 = (TableRow) this.myDialog.findViewById(R.id.tableRow3my);
		this.editText2.setHint("Amount");
		tableRow3.addView(this.editText2);
		tableRow3.addView(this.imgViewtime);
		this.imgViewtime.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);

				String midd = sharedPrefs.getString("m_id", "");
				String timeurl = AppUtils.REFRESHRECHTIME_URL.replace("<mid>", midd).replace("<unm>",
						AppUtils.RECHARGE_REQUEST_USERNAME);

				try {
					RefreshTimeMethod(timeurl);
				} catch (Exception e) {
					Toast.makeText(conthome, "Connection Error!!!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
		});

		this.myDialog.show();
	}

	/**
	 * Shows a progress dialog, fetches the URL on a new thread with the blocking executeHttpGet,
	 * and shows the trimmed reply, or "Connection Error!!!" on failure, in an info dialog.
	 */
	protected void RefreshTimeMethod(final String timeurl) throws Exception {
		final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!",
				"Please Wait...");

		System.out.println("url====" + timeurl);

		new Thread() {
			// Default reply; on failure it is sent unchanged, so the user sees this text.
			String res1 = "Connection Error!!!";
			// The handler is created by the thread object's field initializer, which runs on the
			// calling UI thread, so it binds to that thread's looper and handleMessage may touch
			// views.
			private Handler grpmessageHandler2 = new Handler() {
				@Override
				public void handleMessage(Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						Bundle messageBundle2 = grpmsg2.getData();
						String res2 = messageBundle2.getString("text").trim();
						progressDialog.dismiss();
						getInfoDialog(res2);
						break;
					}
				}
			};

			@Override
			public void run() {
				Message grpresp = Message.obtain();
				grpresp.what = 2;
				try {
					this.res1 = CustomHttpClient.executeHttpGet(timeurl);
					Bundle b = new Bundle();
					b.putString("text", this.res1);
					grpresp.setData(b);
				} catch (Exception e) {
					e.printStackTrace();
					Bundle b = new Bundle();
					b.putString("text", this.res1);
					grpresp.setData(b);
				}
				// Sent after both success and failure, so the progress dialog is always dismissed.
				this.grpmessageHandler2.sendMessage(grpresp);
			}
		}.start();
	}

	/**
	 * GPRS fund transfer: login ID and amount, which getCommandString case 4 puts into
	 * AppUtils.FUNDTANSFER_URL. The phone-book button fills the login field with the digits of a
	 * contact's number.
	 */
	private void getPaymentDialog() {
		this.myDialog = this.getMyDialog("", "");

		this.editText1 = this.getEditText1();
		this.editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		this.editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 20) });
		this.imgView = this.getImgView();

		TableRow tableRow1 = (TableRow) this.myDialog.findViewById(R.id.tableRow1my);
		this.editText1.setHint("To LoginID");
		this.editText1.setText("");
		tableRow1.addView(this.editText1);
		tableRow1.addView(this.imgView);
		this.imgView.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContact();
			}
		});

		this.editText2 = this.getEditText2();
		this.editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 8) });

		TableRow tableRow2 = (TableRow) this.myDialog.findViewById(R.id.tableRow2my);
		this.editText2.setHint("Amount");
		tableRow2.addView(this.editText2);

		this.myDialog.show();
	}

	/**
	 * SMS fund transfer: like getPaymentDialog plus a PIN field in tableRow5my, which
	 * getCommandString case 3 appends to the SMS after the summary.
	 */
	private void getPaymentDialogSMS() {

		this.myDialog = this.getMyDialog("", "");

		this.editText1 = this.getEditText1();
		this.editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		this.editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 20) });
		this.imgView = this.getImgView();

		TableRow tableRow1 = (TableRow) this.myDialog.findViewById(R.id.tableRow1my);
		this.editText1.setHint("To LoginID");
		this.editText1.setText("");
		tableRow1.addView(this.editText1);
		tableRow1.addView(this.imgView);
		this.imgView.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				FetchFromContact();
			}
		});

		this.editText2 = this.getEditText2();
		this.editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 8) });

		TableRow tableRow2 = (TableRow) this.myDialog.findViewById(R.id.tableRow2my);
		this.editText2.setHint("Amount");
		tableRow2.addView(this.editText2);

		this.editText3 = this.getEditText3();
		this.editText3.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText3.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 4) });

		TableRow tableRow5 = (TableRow) this.myDialog.findViewById(R.id.tableRow5my);
		this.editText3.setHint("PIN");
		tableRow5.addView(this.editText3);

		this.myDialog.show();

	}

	/**
	 * Pin transfer form whose four fields feed getCommandString case 8 in this order.
	 */
	private void epinTransferDialog() {
		this.myDialog = this.getMyDialog("", "");

		this.editText1 = this.getEditText1();
		this.editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		this.editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 20) });

		TableRow tableRow1 = (TableRow) this.myDialog.findViewById(R.id.tableRow1my);
		this.editText1.setHint("User ID");
		this.editText1.setText("");
		tableRow1.addView(this.editText1);

		this.editText2 = this.getEditText2();
		this.editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 3) });

		TableRow tableRow2 = (TableRow) this.myDialog.findViewById(R.id.tableRow2my);
		this.editText2.setHint("Number Of Pin");
		tableRow2.addView(this.editText2);

		this.editText3 = this.getEditText3();
		TableRow tableRow3 = (TableRow) this.myDialog.findViewById(R.id.tableRow3my);
		this.editText3.setHint("T.Password");
		tableRow3.addView(this.editText3);

		this.editText4 = this.getEditText4();
		TableRow tableRow5 = (TableRow) this.myDialog.findViewById(R.id.tableRow5my);
		this.editText4.setHint("Note");
		tableRow5.addView(this.editText4);

		this.myDialog.show();

	}

	/**
	 * Current and new password; getMyDialog's OK handler compares the first with the stored
	 * password before anything is sent.
	 */
	private void changePinDialog() {
		this.myDialog = this.getMyDialog("", "");

		TableRow tableRow1 = (TableRow) this.myDialog.findViewById(R.id.tableRow1my);
		this.editText1 = this.getEditText1();
		this.editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		this.editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 20) });

		this.editText1.setHint("Current Password");
		tableRow1.addView(this.editText1);

		this.editText2 = this.getEditText2();
		this.editText2.setInputType(InputType.TYPE_CLASS_TEXT);
		this.editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0, 20) });
		this.editText2.setHint("New Password");
		TableRow tableRow2 = (TableRow) this.myDialog.findViewById(R.id.tableRow2my);
		tableRow2.addView(this.editText2);

		this.myDialog.show();
	}

	/**
	 * Opens a searchable list of all phone contacts as "name\nnumber" lines; a tap reduces the
	 * number to its last ten digits and writes it into editText1. Returns cnumber as it was before
	 * this call, since the pick happens later in the listener.
	 */
	public String FetchFromContact() {

		final Dialog viewDialog1123 = new Dialog(this);
		viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater dialogInflater1123 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View dialogView1123 = dialogInflater1123.inflate(R.layout.contactsearch, null);
		viewDialog1123.setContentView(dialogView1123);
		viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewDialog1123.show();

		ListView listView = (ListView) dialogView1123.findViewById(R.id.ListView01);

		// Both lists are fields, cleared so a second opening does not append to the first.
		list.clear();
		nameList.clear();

		Cursor cursor = getContentResolver().query(
				android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			ContactBean contactBean = new ContactBean();
			contactBean.setName(name);
			contactBean.setPhoneNo(phoneNo);

			list.add(contactBean);

			// nameList is sorted on its own and a tap reads the row text, so list plays no part in
			// the selection.
			nameList.add(name + "\n" + phoneNo);

		}
		cursor.close();
		if (nameList != null && nameList.size() != 0) {
			Collections.sort(nameList);
		}

		adapter = new ArrayAdapter<String>(HomeScreenActivity.this, R.layout.contactrow, nameList);
		listView.setAdapter(adapter);
		listView.setTextFilterEnabled(true);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cnumber = ((TextView) view).getText().toString();
				// Keeps the text from the first line break on; trim and SplRemoverInt then drop
				// the break and every non-digit.
				cnumber = cnumber.substring(cnumber.indexOf("\n"));
				fetchednumber = cnumber;
				fetchednumber = fetchednumber.trim();
				// Example: "Name\n+00 12345 67890" becomes "001234567890", and the length check
				// below keeps its last ten digits, "1234567890".
				fetchednumber = SplRemoverInt(fetchednumber);
				viewDialog1123.dismiss();
				// Keep only the last 10 digits of the number
				if (fetchednumber.length() > 10) {
					fetchednumber = fetchednumber
							.substring(fetchednumber.length() - 10);
				}
				// Goes into editText1 of the input dialog built last; fetchednumber is cleared
				// right after.
				editText1.setText(fetchednumber, TextView.BufferType.EDITABLE);
				fetchednumber="";
			}
		});

		EditText inputSearch = (EditText) dialogView1123.findViewById(R.id.EditText01);

		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				// ArrayAdapter's built-in filter keeps rows whose text, or any space-separated
				// word in it, starts with the typed text, ignoring case.
				adapter.getFilter().filter(s);
			}
		});

		return this.cnumber;
	}

	/**
	 * Removes every non-digit: "+00 (123) 456" becomes "00123456".
	 */
	public String SplRemoverInt(String number) {
		return number.replaceAll("[^\\d]", "");
	}

	/**
	 * Builds the shared input dialog with title menuItems[selectedMenuIndex]; callers add their
	 * own fields to its table rows and show it. OK validates by index, builds the command, opens
	 * the confirm dialog and closes myDialog.
	 */
	private Dialog getMyDialog(String selectedoperatorname, String selectedoperatorshort) {
		Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText(menuItems[selectedMenuIndex]);

		// Not cancelable, so the back key leaves it open and only OK or Cancel close it.
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sharedPrefs1 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				Editor editor = sharedPrefs1.edit();
				// Cleared on every OK, so only a matching change-password attempt leaves a value
				// behind for doRequest.
				editor.putString("pinoptional", "");
				editor.commit();

				// Mobile numbers must be exactly ten characters after trimming; a failed check
				// shows a toast and returns, leaving the dialog open with its input.
				if (selectedMenuIndex == 0) {
					String mobb = HomeScreenActivity.this.editText1.getText().toString().trim();
					if (mobb.length() != 10) {
						Toast.makeText(HomeScreenActivity.this, "Mobile No must be 10 digit long.", Toast.LENGTH_LONG)
								.show();
						return;
					}
				} else if (selectedMenuIndex == 1) {
					String mobb = HomeScreenActivity.this.editText1.getText().toString().trim();
					// DTH lengths by position in dthProviders: first and fifth need 10, second and
					// fourth 11, third 12, sixth 6 to 9; any other name is not checked.
					if (!(selectedoperatorname.equalsIgnoreCase("AIRTEL DTH")
							|| selectedoperatorname.equalsIgnoreCase("Tatasky"))) {
						if (selectedoperatorname.equalsIgnoreCase("DishTV")
								|| selectedoperatorname.equalsIgnoreCase("SUN TV")) {

							if (mobb.length() != 11) {
								Toast.makeText(HomeScreenActivity.this, "DTH No must be 11 digit long.",
										Toast.LENGTH_LONG).show();
								return;
							}
						} else if (selectedoperatorname.equalsIgnoreCase("RelianceBigTv")) {
							if (mobb.length() != 12) {
								Toast.makeText(HomeScreenActivity.this, "DTH No must be 12 digit long.",
										Toast.LENGTH_LONG).show();
								return;
							}
						} else if (selectedoperatorname.equalsIgnoreCase("VideoconD2h")) {
							// isBetween excludes both bounds, so lengths 6 to 9 pass and 5 or 10
							// fail.
							boolean leng = isBetween(mobb.length(), 5, 10);
							if (!leng) {
								Toast.makeText(HomeScreenActivity.this, "DTH No must be between 6 and 9 digit long.",
										Toast.LENGTH_LONG).show();
								return;
							}
						}
					} else {
						if (mobb.length() != 10) {
							Toast.makeText(HomeScreenActivity.this, "DTH No must be 10 digit long.", Toast.LENGTH_LONG)
									.show();
							return;
						}
					}

				} else if (selectedMenuIndex == 2) {
					String mobb = HomeScreenActivity.this.editText1.getText().toString().trim();
					if (mobb.length() != 10) {
						Toast.makeText(HomeScreenActivity.this, "Mobile No must be 10 digit long.", Toast.LENGTH_LONG)
								.show();
						return;
					}
				} else if (selectedMenuIndex == 6) {
					// editText1's text is compared with AppUtils.RECHARGE_REQUEST_PIN. On a
					// match the new password (editText2) is stored in "pinoptional".
					String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
					String cpin = AppUtils.RECHARGE_REQUEST_PIN;
					if (cpin.equals(pinn)) {
						SharedPreferences sharedPrefs11 = PreferenceManager
								.getDefaultSharedPreferences(HomeScreenActivity.this);
						Editor editor11 = sharedPrefs11.edit();
						editor11.putString("pinoptional", HomeScreenActivity.this.editText2.getText().toString().trim());
						editor11.commit();
					} else {
						SharedPreferences sharedPrefs11 = PreferenceManager
								.getDefaultSharedPreferences(HomeScreenActivity.this);
						Editor editor11 = sharedPrefs11.edit();
						editor11.putString("pinoptional", "");
						editor11.commit();
						Toast.makeText(HomeScreenActivity.this, "New Password do not match with Current Password.",
								Toast.LENGTH_LONG).show();
						return;

					}
				}

				// The command is built and the confirm dialog opened before myDialog closes;
				// building it also clears the fields through reset.
				createConfirmDialog(
						getCommandString(selectedoperatorname, selectedoperatorshort));
				HomeScreenActivity.this.myDialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes myDialog, the dialog built last, which is this one as long as no other
				// input dialog was built in the meantime.
				HomeScreenActivity.this.myDialog.dismiss();
			}
		});
		return dialog;
	}

    /**
     * Strict on both sides: isBetween(5, 5, 10) is false, isBetween(6, 5, 10) is true.
     */
    public static boolean isBetween(int x, int lower, int upper) {
        return lower < x && x < upper;
    }
	/**
	 * Creates a new field and stores it in editText1 before returning it, so getCommandString and
	 * FetchFromContact see the field of the dialog being built; getEditText2 to getEditText4 work
	 * the same way.
	 */
	private EditText getEditText1() {
		editText1 = new EditText(this);
		editText1.setMaxLines(1);
		editText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText1;
	}

	
	private EditText getEditText2() {
		editText2 = new EditText(this);
		editText2.setMaxLines(1);
		editText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText2;
	}

	private EditText getEditText3() {
		editText3 = new EditText(this);
		editText3.setMaxLines(1);
		editText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText3;
	}
	private EditText getEditText4() {
		editText4 = new EditText(this);
		editText4.setMaxLines(1);
		editText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return editText4;
	}
	/**
	 * Phone-book icon, stored in imgView the same way the field getters store their fields.
	 */
	private ImageView getImgView() {
		imgView = new ImageView(this);
		imgView.setImageResource(R.drawable.phbook);
		return imgView;
	}
	private ImageView getImgViewTime() {
		imgViewtime = new ImageView(this);
		imgViewtime.setImageResource(R.drawable.timerefresh);
		return imgViewtime;
	}
	/**
	 * Black 18 sp label, used for the provider line of the entry forms.
	 */
	private TextView getTextView(String title) {
		TextView badgeText = new TextView(this);
		badgeText.setText(title);
		badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		badgeText.setTextColor(Color.BLACK);
		return badgeText;
	}

    /**
     * Returns the items not equal to deleteMe, in order: {"a","b","a"} with "a" gives {"b"}. Null
     * items are kept, and a null deleteMe throws NullPointerException.
     */
    public static String[] removeElements(String[] input, String deleteMe) {
        List<String> result = new LinkedList<String>();

        for (String item : input)
            if (!deleteMe.equals(item))
                result.add(item);

        return result.toArray(new String[0]);
    }

	
	/**
	 * Sends one command. A worker thread waits about 300 ms, fetches the payload as a URL in GPRS
	 * mode, and posts the result to a handler on the UI thread, which sends the SMS in SMS mode or
	 * parses the reply by selectedMenuIndex in GPRS mode. A progress dialog stays up until then.
	 */
	private void doRequest(final String mobileNumber, final String message) throws Exception {
		Log.i("doRequest", "Message Format :: " + message);
		Log.i("doRequest", "mobile number :: " + mobileNumber);
		System.out.println("Message Format :: " + message);
		System.out.println("mobile number :: " + mobileNumber);
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Mode is re-read here, and the thread and handler read AppUtils.COMM_MODE again when they
		// run.
		AppUtils.COMM_MODE = sharedPrefs.getInt("commode", 1);

		final ProgressDialog progressDialog = ProgressDialog.show(this, "Sending Request!!!", "Please Wait...");				
	    final Thread t = new Thread() {
	    	public void run() {
	    		
				// short delay; in GPRS mode the request is then sent from this thread, and its answer
				// is handed over to the UI thread
				int waited = 0;
				// Three sleeps of 100 ms; an interrupt ends the wait early.
				while (waited < 300) {
					try {
						sleep(100);
						waited += 100;

					} catch (InterruptedException e) {
						e.printStackTrace();
						break;
					}
				}
				Message msg3 = Message.obtain();
				msg3.what = 2;
				// "done" is never shown; in GPRS mode a failed fetch gives "", which the handler
				// reports as "Error to get response.".
				String text = "done";
				if(AppUtils.COMM_MODE==2){
		    		try {
		    			text = CustomHttpClient.executeHttpGet(message);
		    		} catch (Exception e1) {
		    			text = "";
		    			e1.printStackTrace();
		    		}
				}
				Bundle b = new Bundle();
				b.putString("text", text);
				msg3.setData(b);
				grpmessageHandler2.sendMessage(msg3);
	        }
	    	// Created as a field while the thread object is constructed on the calling UI thread,
	    	// so handleMessage runs there and may show dialogs and send the SMS.
	    	private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						if(AppUtils.COMM_MODE==1){
						Log.i("doRequest", "Mode :: SMS");
						// SMS index 5 (New Registration) goes to a fixed number instead of the
						// gateway number; every other SMS command goes to mobileNumber.
						if(selectedMenuIndex==5 && AppUtils.COMM_MODE==1){
							sendSMS("9000000000",message);
						}
						else{
                            sendSMS(mobileNumber,message);
						}
				        progressDialog.dismiss();
						}else if(AppUtils.COMM_MODE==2){
				        	String res = msg.getData().getString("text");
				    			System.out.println("res=="+res);
				    		// A null or empty reply shows the error dialog and skips parsing.
				    		if(res!=null && !res.equalsIgnoreCase("")){
				                try {
				    				// Last transactions: a JSON array whose objects need all eight
				    				// keys; each gives a text block and its OrderID, passed to
				    				// getInfoDialog22 in the same order.
				    				if(selectedMenuIndex == 5 && AppUtils.COMM_MODE==2){
				        				JSONArray ja = new JSONArray(res);
				        				List<String> detaillist = new ArrayList<String>();
				        				List<String> rechidlist = new ArrayList<String>();
				        				for(int i=0;i<ja.length();i++){
				        					JSONObject jsonObj = ja.getJSONObject(i);
				        					String OrderIDstr=jsonObj.getString("OrderID");		
				        					String Operatorstr=jsonObj.getString("Operator");		
				        					String Mobilenostr=jsonObj.getString("Mobileno");		
				        					String Statusstr=jsonObj.getString("Status");		
				        					String Amountstr=jsonObj.getString("Amount");		
				        					String Datestr=jsonObj.getString("Date");		
				        					String Optidstr=jsonObj.getString("optid");
				        					String Curbal=jsonObj.getString("curbal");
				        					String last10 = (i+1)+"). "+Statusstr+"  -  "+Datestr+'\n'+"Operator : "+Operatorstr+ '\n'+
				        					"Amount : "+Amountstr+ '\n'+"Mobile No : "+Mobilenostr+'\n'+"Opt ID : "+Optidstr
				        					+'\n'+"OrderID : "+OrderIDstr+'\n'+"Current Balance : "+Curbal;
				        					rechidlist.add(OrderIDstr);
				        					detaillist.add(last10.trim());
				        				}
				                        getInfoDialog22(rechidlist,detaillist);
				        			}else if((selectedMenuIndex == 0 || selectedMenuIndex == 1 || selectedMenuIndex == 2 || selectedMenuIndex == 3 || selectedMenuIndex == 4) && AppUtils.COMM_MODE==2){
				        				JSONObject jsonObj = new JSONObject(res);
				    					String statusresp = jsonObj.getString("status");
				    					String msgresp = jsonObj.getString("msg");
				        				getInfoDialog(statusresp+'\n'+msgresp);	
				        			}else if(selectedMenuIndex == 6 && AppUtils.COMM_MODE==2){
				        				JSONObject jsonObj = new JSONObject(res);
				    					String statusresp = jsonObj.getString("status");
				    					String msgresp = jsonObj.getString("msg");
				        				if(statusresp!=null && statusresp.equalsIgnoreCase("Success")){
				        					SharedPreferences sharedPrefs11 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				        					String newpass = sharedPrefs11.getString("pinoptional", "");
				        		            SharedPreferences.Editor editor1 = sharedPrefs11.edit();	        		            
				        		            editor1.putString("pinoptional", "");	        		            
				        		            editor1.putString("pin", newpass);	        		            
				        		            editor1.commit();
				        		            AppUtils.RECHARGE_REQUEST_PIN = newpass;
				        					getInfoDialog(statusresp+'\n'+msgresp);
				        				}else{
				        					SharedPreferences sharedPrefs11 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				        		            SharedPreferences.Editor editor1 = sharedPrefs11.edit();
				        		            editor1.putString("pinoptional", "");				        		            
				        		            editor1.commit();
				        					getInfoDialog(statusresp+'\n'+msgresp);
				        				}
				        			}
				        			else if(selectedMenuIndex == 20 && AppUtils.COMM_MODE==2){
				    				JSONObject jsonObj = new JSONObject(res);
				    					String statusresp = jsonObj.getString("status");
				    					String msgresp = jsonObj.getString("msg");
				        				getInfoDialog(statusresp+'\n'+msgresp);
				        			}
				    				else if(selectedMenuIndex == 8 && AppUtils.COMM_MODE==2){
				    					String msgresp ="Error.";
					        				JSONArray ja = new JSONArray(res);			        				
					        				for(int j=0;j<ja.length();j++){
					        					JSONObject jsonObj = ja.getJSONObject(j);
					    					    msgresp = jsonObj.getString("msg");
					        				}        				
				        				getInfoDialog(msgresp);
				        			}
				    				else if(selectedMenuIndex == 7 && AppUtils.COMM_MODE==2){
				        				JSONArray ja = new JSONArray(res);
				        				StringBuilder sb = new StringBuilder();
				        				for(int i = 0; i < ja.length(); i++){
				        					JSONObject jsonObj = ja.getJSONObject(i);
				        					String Statusstr=jsonObj.getString("Status");		
				        					String paymentdatestr=jsonObj.getString("Date");		
				        					String Amountstr=jsonObj.getString("Amount");
				        					String Operatorstr=jsonObj.getString("Operator");
				        					String Mobilenostr=jsonObj.getString("Mobileno");
				        					String optidstr=jsonObj.getString("optid");


				        					String last10 = (i+1)+"). "+Statusstr+"  -  "+paymentdatestr+'\n'+"Operator : "+Operatorstr+ '\n'+
				        					"Mobile No : "+Mobilenostr+'\n'+"Amount : "+Amountstr+'\n'+"Opt ID : "+optidstr;
				        					sb.append(last10);							        					
				        					sb.append("\n-----------------------\n");
				        				}
				        				getInfoDialog(sb.toString().trim());
				        			}
				    				else{
				        				// Any other index shows the raw reply.
				        				getInfoDialog(res);
				        			}

				                } catch (Exception e) {
				                    	e.printStackTrace();
				                    	getInfoDialog("Error to get response.");
				                }
				    		}
				    		else{
				    			getInfoDialog("Error to get response.");
				    		}
			    			// Balance is fetched again after every GPRS reply, so the header
			    			// follows recharges and transfers.
			    			methodShowBalance();
			    			progressDialog.dismiss();
						}				        		
						break;
					}
				}
	    	};
	    };
		t.start();
	}

	/**
	 * Sends the text as one message through the default SmsManager with no sent or delivery
	 * intents, so the success dialog only means the call returned without throwing.
	 */
	private void sendSMS(String mobileNumber, String message) {
		Log.i("SMS", "mobileNumber>" + mobileNumber + " : message>" + message);
		System.out.println("mobileNumber>" + mobileNumber + " : message>" + message);
		try {
			SmsManager sms = SmsManager.getDefault();
			sms.sendTextMessage(mobileNumber, null, message, null, null);
			getInfoDialog("SMS send successfully.");
		} catch (Exception e) {
			e.printStackTrace();
			getInfoDialog("Error to sending SMS.");
		}
	}

	/**
	 * Fetches the news ticker text off the UI thread; onPostExecute hides the ticker for an empty
	 * reply or one containing "DOCTYPE", and otherwise shows the cleaned text three times
	 * separated by ten spaces.
	 */
	private class DownloadNewsTask extends AsyncTask<String, Void, String> {
		protected String doInBackground(String... urls) {


				String response = "";			
					try {
						String res = CustomHttpClient.executeHttpGet("https://recharge.example/API/api_news.aspx");
						response = res.toString();	
						System.out.println("bal="+response);
					} catch (Exception e1) {
						response ="";
						e1.printStackTrace();
					}

			return response;
		}
		@Override
		protected void onPostExecute(final String result) {
			if(result.contains("DOCTYPE") || result.equalsIgnoreCase("")){
				textViewnews.setVisibility(View.GONE);
			}else{
				textViewnews.setVisibility(View.VISIBLE);
				// Strips quotes, brackets, braces, colons and the word "message":
				// [{"message":"Hi"}] becomes "Hi". Colons and that word inside the news text
				// itself are removed too.
				String newresp = result.replace("\"", "").replace("[","").replace("]","").replace("{","").replace("}","").replace(":","").replace("message","").trim();
				textViewnews.setText(newresp+"          "+newresp+"          "+newresp);
			}
		}
	};
	/**
	 * Fetches each given URL in turn off the UI thread and keeps only the last reply;
	 * onPostExecute reads its "balance" into the header and caches it as "ub_balance", or on an
	 * empty or unparsable reply shows a toast and the cached balance.
	 */
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		protected String doInBackground(String... urls) {
			String response = "";
			// methodShowBalance passes one URL, so the loop runs once.
			for (String url : urls) {
				try {
					String res = CustomHttpClient.executeHttpGet(url);
					response = res.toString();
					System.out.println("bal="+response);
				} catch (Exception e1) {
					response ="";
					e1.printStackTrace();
				}
			}
			return response;
		}
		@Override
		protected void onPostExecute(String result) {
			try {
				if(result!=null && !result.equals("")){
					String msgresp = new JSONObject(result).getString("balance");
					textuserbalance.setText(""+msgresp);
					SharedPreferences sharedPrefs22 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
					SharedPreferences.Editor editor22 = sharedPrefs22.edit();
					editor22.putString("ub_balance", msgresp);
					editor22.commit();
				}else{
					Toast.makeText(HomeScreenActivity.this, "There is an Error to update Balance.", Toast.LENGTH_LONG).show();
					String unbal = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getString("ub_balance", "0.0");
					textuserbalance.setText(""+unbal);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(HomeScreenActivity.this, "There is an Error to update Balance.", Toast.LENGTH_LONG).show();
				String unbal = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).getString("ub_balance", "0.0");
				textuserbalance.setText(""+unbal);
			}
		}
	}
	/**
	 * Checkable contact list for the invite flows. listcont is what gets drawn and listcont2 the
	 * full list the filter searches; both start as the first constructor argument, and the second
	 * argument is not stored.
	 */
	public class AdapterBase extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		private List<ContactBeaninvite> listcont;
		private List<ContactBeaninvite> listcont2;
		private Filter fRecords;
		public AdapterBase(Activity demoActivity, List<ContactBeaninvite> cont,
						   List<ContactBeaninvite> contname) {
			activity = demoActivity;
			listcont = cont;
			listcont2=cont;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public class DataHolder {
			TextView textcontname;
			TextView textcontph;
			CheckBox checkBoxcont;
		}

		public int getCount() {
			return listcont.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled through DataHolder; the checkbox listener is removed before setChecked
		 * so restoring a recycled row's state does not write into the bean that row showed before.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			final View vi;
			DataHolder holder;
			if (convertView == null) {
				vi = inflater.inflate(R.layout.contactrowinvite, null);
				holder = new DataHolder();
				holder.textcontname = (TextView) vi.findViewById(R.id.textcontname);
				holder.textcontph = (TextView) vi.findViewById(R.id.textcontph);
				holder.checkBoxcont = (CheckBox) vi.findViewById(R.id.checkBoxcont);
				vi.setTag(holder);
			} else {
				vi = convertView;
				holder = (DataHolder) vi.getTag();
			}
			final ContactBeaninvite data2 = listcont.get(position);
			holder.textcontname.setText(""+data2.getName());
			holder.textcontph.setText(""+data2.getPhoneNo());
			holder.checkBoxcont.setOnCheckedChangeListener(null);
			holder.checkBoxcont.setChecked(data2.isCheck());
			// Writes the checkbox state into the bean; filtered lists hold the same bean objects,
			// so a tick survives filtering.
			holder.checkBoxcont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					data2.setCheck(isChecked);
					System.out.println("pos="+position+"--"+data2.getName());
				}
			});
			return vi;
		}
		/**
		 * One filter per adapter, created on first use.
		 */
		public Filter getFilter() {
			if (fRecords == null) {
				fRecords = new RecordFilter();
				return fRecords;
			}

			return fRecords;
		}
		private class RecordFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				System.out.println("filter text===="+constraint);
				// Empty text restores the full list; otherwise names containing the text, ignoring
				// case, are kept.
				if (constraint == null || constraint.length() == 0) {
					System.out.println("---------No need for filter--------");
					List<ContactBeaninvite> fRecords = listcont2;
					results.values = fRecords;
					results.count = fRecords.size();
					return results;
				}
				List<ContactBeaninvite> fRecords = new ArrayList<ContactBeaninvite>();
				for (ContactBeaninvite s : listcont2) {
					if (s.getName().toUpperCase().contains(constraint.toString().toUpperCase())) {
						fRecords.add(s);
					}
				}
				results.values = fRecords;
				results.count = fRecords.size();

				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Both branches install the result list and redraw; an empty result shows no rows.
				if (results.count == 0) {
					System.out.println("if results.count == 0");
					listcont = (List<ContactBeaninvite>) results.values;
					notifyDataSetChanged();
				} else {
					System.out.println("else results.count == 0");
					listcont = (List<ContactBeaninvite>) results.values;
					notifyDataSetChanged();
				}
			}
		}
	}
	/**
	 * Lists plan rows from a two-dimensional array, showing columns 1 to 4 of each row; tapping
	 * the value column copies it into the given field and closes the given dialog.
	 */
	public class PlanAdapter extends BaseAdapter {
		private Context activity;
		private LayoutInflater inflater = null;
		private String[][] plan3darray;
		private EditText editText222;
		private Dialog viewDialog11200;		
				public PlanAdapter(Context contmain, String[][] plan3darray11, EditText editText1111, Dialog viewDialog11255) {
				activity = contmain;
				plan3darray=plan3darray11;
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				editText222 = editText1111;
				viewDialog11200=viewDialog11255;
			}

		public class DataHolder {
			TextView ttalktime;
			TextView tvalidity;
			TextView tvalue;
			TextView tdiscription;			
		}
		public int getCount() {
			return plan3darray.length;
		}
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent) {
			final View vi;
			DataHolder holder;
			if (convertView == null) {
				vi = inflater.inflate(R.layout.planlistrow, null);
				holder = new DataHolder();
				holder.ttalktime = (TextView) vi.findViewById(R.id.ttalktime);
				holder.tvalidity = (TextView) vi.findViewById(R.id.tvalidity);
				holder.tvalue = (TextView) vi.findViewById(R.id.tvalue);
				holder.tdiscription = (TextView) vi.findViewById(R.id.tdiscription);
				vi.setTag(holder);
			} else {
				vi = convertView;
				holder = (DataHolder) vi.getTag();
			}


			// Each row needs at least five columns; column 0 is not displayed.
			holder.ttalktime.setText(""+plan3darray[position][1]);
			holder.tvalidity.setText(""+plan3darray[position][2]);
			holder.tvalue.setText(""+plan3darray[position][3]);
			holder.tdiscription.setText(""+plan3darray[position][4]);
			// picking a plan's value fills the amount field and closes the plan dialog
			holder.tvalue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					editText222.setText(""+plan3darray[position][3]);
					viewDialog11200.dismiss();
				}
			});
			
			return vi;
		}

	}


	/**
	 * Rows for getInfoDialog22: each text turns red when it mentions a refund or failure, and the
	 * row's button asks to raise a complaint for the order ID at the same index in rchgid.
	 */
	public class TansAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<String> translst11;
		private List<String> rchgid11;
		private ViewHolder holder;

		public TansAdapter(Context homeScreenActivity, List<String> translst,
				List<String> rchgid) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			this.rchgid11 = rchgid;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.translistdispute,
						parent, false);
				holder = new ViewHolder();
				holder.row00 = (TextView) convertView
						.findViewById(R.id.txtrow1);
				holder.btn00 = (Button) convertView
						.findViewById(R.id.BTN_OKcomplaint);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String msg = "" + translst11.get(position).toLowerCase();
			holder.row00.setText("" + translst11.get(position));

			// Compared on the lower-cased text, so "Refund" or "FAILED" also turn red.
			if (msg.contains("refund") == true) {
				holder.row00.setTextColor(Color.RED);
			} else if (msg.contains("failed") == true) {
				holder.row00.setTextColor(Color.RED);
			} else {
				holder.row00.setTextColor(Color.BLACK);
			}

			holder.btn00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Blank order IDs are refused with a toast before any dialog opens.
					final String rechid = rchgid11.get(position).trim();
					if (rechid.equalsIgnoreCase("")) {
						Toast.makeText(HomeScreenActivity.this,
								"Sorry!!!\nYou dont have Order ID.",
								Toast.LENGTH_LONG).show();
					} else {
						final Dialog dialog1 = new Dialog(
								HomeScreenActivity.this);
						dialog1.getWindow();
						dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog1.setContentView(R.layout.customdialog);
						dialog1.getWindow().setLayout(
								WindowManager.LayoutParams.MATCH_PARENT,
								WindowManager.LayoutParams.WRAP_CONTENT);

						TextView title = (TextView) dialog1
								.findViewById(R.id.textViewtitle1);
						title.setText("Detail Info");

						final TextView textmsg = (TextView) dialog1
								.findViewById(R.id.textViewmsg1);
						textmsg.setText("Are you sure want to Complaint of Order ID - "
								+ rechid + " ?");

						final Button buttonOK = (Button) dialog1
								.findViewById(R.id.BTN_OK1);
						buttonOK.setText("Complaint");
						buttonOK.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog1.dismiss();
								if (rechid.equalsIgnoreCase("")) {
									Toast.makeText(HomeScreenActivity.this,
											"Sorry!!!\nYou dont have Order ID.",
											Toast.LENGTH_LONG).show();
								} else {

									// Setting index 20 routes doRequest's reply to the
									// status-and-msg parser; as the index is static, it stays 20
									// until another menu item sets it.
									selectedMenuIndex = 20;
									SharedPreferences runningAlerts = PreferenceManager
											.getDefaultSharedPreferences(HomeScreenActivity.this);
									String midd = runningAlerts.getString(
											"m_id", "");
									// The order ID is URL-encoded; the member ID goes in as
									// stored.
									String APIUrl = "https://recharge-portal.example/API/API_disputeorder.aspx?mid=<mid>&orderid=<orid>";
									APIUrl = APIUrl.replace("<mid>", midd);
									APIUrl = APIUrl.replace("<orid>", URLEncoder
											.encode(rechid));

									try {
										String mobileNumber = AppUtils.RECHARGE_REQUEST_MOBILENO;
										// In GPRS mode doRequest fetches this URL; the mobile
										// number is passed because doRequest takes one.
										doRequest(mobileNumber, APIUrl);
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(
												HomeScreenActivity.this
														.getApplicationContext(),
												"Error in sending request.",
												Toast.LENGTH_LONG).show();
									}
								}
							}
						});

						final Button buttonCancel = (Button) dialog1
								.findViewById(R.id.BTN_CANCEL1);
						buttonCancel.setText("Cancel");
						buttonCancel
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog1.dismiss();
									}
								});
						dialog1.show();
					}
				}
			});

			return convertView;
		}

		public class ViewHolder {
			public TextView row00;
			public Button btn00;
		}
	}

	/**
	 * Read-only ledger rows, one per LedgerBean, showing its nine fields; no filter.
	 */
	public class TansAdapter22 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<LedgerBean> translst11;
		private ViewHolder holder;

		public TansAdapter22(Context homeScreenActivity,
				List<LedgerBean> translst) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ledgerrows, parent,
						false);
				holder = new ViewHolder();
				holder.row11 = (TextView) convertView
						.findViewById(R.id.textOrderid);
				holder.row22 = (TextView) convertView
						.findViewById(R.id.textOperator);
				holder.row33 = (TextView) convertView
						.findViewById(R.id.textCircle);
				holder.row44 = (TextView) convertView
						.findViewById(R.id.textMobileNo);
				holder.row55 = (TextView) convertView
						.findViewById(R.id.textAmount);
				holder.row66 = (TextView) convertView
						.findViewById(R.id.textDate);
				holder.row77 = (TextView) convertView
						.findViewById(R.id.textCurbal);
				holder.row88 = (TextView) convertView
						.findViewById(R.id.textOperatorid);
				holder.row99 = (TextView) convertView
						.findViewById(R.id.textStatus);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			LedgerBean rm = translst11.get(position);
			holder.row11.setText("" + rm.getOrderid());
			holder.row22.setText("" + rm.getOperator());
			holder.row33.setText("" + rm.getCircle());
			holder.row44.setText("" + rm.getMobileNo());
			holder.row55.setText("" + rm.getAmount());
			holder.row66.setText("" + rm.getDate());
			holder.row77.setText("" + rm.getCurbal());
			holder.row88.setText("" + rm.getOperatorid());
			holder.row99.setText("" + rm.getStatus());

			return convertView;
		}

		public class ViewHolder {
			public TextView row11, row22, row33, row44, row55, row66, row77,
					row88, row99;
		}
	}

	/**
	 * Complete-report rows with a 1-based serial number instead of a server field. translst11 is
	 * the visible list and translst22 the full list the filter searches by mobile number.
	 */
	public class TansAdapter2233 extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private List<DisputeReportBean> translst11;
		private List<DisputeReportBean> translst22;

		private ViewHolder holder;

		public TansAdapter2233(Context homeScreenActivity,
				List<DisputeReportBean> translst,
				List<DisputeReportBean> detaillist) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			this.translst22 = detaillist;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.disputerptrows, parent,
						false);
				holder = new ViewHolder();
				holder.row11 = (TextView) convertView
						.findViewById(R.id.textsr);
				holder.row22 = (TextView) convertView
						.findViewById(R.id.textOperator);
				holder.row33 = (TextView) convertView
						.findViewById(R.id.textCircle);
				holder.row44 = (TextView) convertView
						.findViewById(R.id.textMobileNo);
				holder.row55 = (TextView) convertView
						.findViewById(R.id.textAmount);
				holder.row66 = (TextView) convertView
						.findViewById(R.id.textDate);
				holder.row77 = (TextView) convertView
						.findViewById(R.id.textCurbal);
				holder.row88 = (TextView) convertView
						.findViewById(R.id.textOperatorid);
				holder.row99 = (TextView) convertView
						.findViewById(R.id.textStatus);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The serial number is the position in the visible list, so rows are renumbered after
			// filtering.
			DisputeReportBean rm = translst11.get(position);
			int po = position + 1;
			holder.row11.setText("" + (po));
			holder.row22.setText("" + rm.getOperator());
			holder.row33.setText("" + rm.getCircle());
			holder.row44.setText("" + rm.getMobileno());
			holder.row55.setText("" + rm.getAmount());
			holder.row66.setText("" + rm.getOndate());
			holder.row77.setText("" + rm.getCurbal());
			holder.row88.setText("" + rm.getOptid());
			holder.row99.setText("" + rm.getStatus());

			return convertView;
		}

		private Filter fRecords;

		public Filter getFilter() {
			if (fRecords == null) {
				fRecords = new RecordFilter();
			}
			return fRecords;
		}

		private class RecordFilter extends Filter {

			@SuppressLint("DefaultLocale")
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults results = new FilterResults();

				System.out.println("filter text====" + constraint);
				// Non-empty text keeps reports whose mobile number contains it, ignoring case;
				// null or empty text restores the full list.
				if (constraint != null && constraint.length() != 0) {
					List<DisputeReportBean> fRecords = new ArrayList<DisputeReportBean>();

					for (DisputeReportBean s : translst22) {
						if (s.getMobileno()
								.toUpperCase()
								.contains(constraint.toString().toUpperCase())) {
							fRecords.add(s);
						}
					}

					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				} else {
					System.out.println("---------No need for filter--------");
					List<DisputeReportBean> fRecords = translst22;
					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				if (results.count == 0) {
					System.out.println("if results.count == 0");
					translst11 = (List<DisputeReportBean>) results.values;
					TansAdapter2233.this.notifyDataSetChanged();
				} else {
					System.out.println("else results.count == 0");
					translst11 = (List<DisputeReportBean>) results.values;
					TansAdapter2233.this.notifyDataSetChanged();
				}

			}
		}

		public class ViewHolder {
			public TextView row11, row22, row33, row44, row55, row66, row77,
					row88, row99;
		}
	}

	/**
	 * Member rows whose filter searches mobile number, retailer ID and retailer name; unlike the
	 * other adapters here, getItem returns the bean rather than the position.
	 */
	public class TansAdapter2266 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<MemberBean> translst11;
		private List<MemberBean> translst22;
		private ViewHolder holder;

		public TansAdapter2266(Context homeScreenActivity,
				List<MemberBean> translst1, List<MemberBean> translst4) {
			this.context = homeScreenActivity;
			this.translst11 = translst1;
			this.translst22 = translst4;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int pos) {
			return translst11.get(pos);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.memberrows, parent,
						false);
				holder = new ViewHolder();
				holder.row11 = (TextView) convertView
						.findViewById(R.id.mtextno);
				holder.row22 = (TextView) convertView
						.findViewById(R.id.mtextid);
				holder.row33 = (TextView) convertView
						.findViewById(R.id.mtextname);
				holder.row44 = (TextView) convertView
						.findViewById(R.id.mtextmobile);
				holder.row55 = (TextView) convertView
						.findViewById(R.id.mtextbalance);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			MemberBean rm = translst11.get(position);
			holder.row11.setText("" + rm.getMemno());
			holder.row22.setText("" + rm.getRetailerID());
			holder.row33.setText("" + rm.getRetailerName());
			holder.row44.setText("" + rm.getMobileno());
			holder.row55.setText("" + rm.getCurrentbalance());

			return convertView;
		}

		private Filter fRecords;

		public Filter getFilter() {
			if (fRecords == null) {
				fRecords = new RecordFilter();
			}
			return fRecords;
		}

		private class RecordFilter extends Filter {

			@SuppressLint("DefaultLocale")
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults results = new FilterResults();

				System.out.println("filter text====" + constraint);
				if (constraint != null && constraint.length() != 0) {
					List<MemberBean> fRecords = new ArrayList<MemberBean>();

					for (MemberBean s : translst22) {
						if (s.getMobileno()
								.toUpperCase()
								.contains(constraint.toString().toUpperCase())
								|| s.getRetailerID()
										.toUpperCase()
										.contains(
												constraint.toString()
														.toUpperCase())
								|| s.getRetailerName()
										.toUpperCase()
										.contains(
												constraint.toString()
														.toUpperCase())) {
							fRecords.add(s);
						}
					}

					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				} else {
					System.out.println("---------No need for filter--------");
					List<MemberBean> fRecords = translst22;
					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				if (results.count == 0) {
					System.out.println("if results.count == 0");
					translst11 = (List<MemberBean>) results.values;
					TansAdapter2266.this.notifyDataSetChanged();
				} else {
					System.out.println("else results.count == 0");
					translst11 = (List<MemberBean>) results.values;
					TansAdapter2266.this.notifyDataSetChanged();
				}

			}
		}

		public class ViewHolder {
			public TextView row11, row22, row33, row44, row55;
		}
	}

	/**
	 * Pin rows showing a 1-based position, pin number and plan name.
	 */
	public class epinAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<epinBean> translst11;
		private ViewHolder holder;

		public epinAdapter(Context homeScreenActivity, List<epinBean> translst) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.epinlistrow, parent, false);
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView
						.findViewById(R.id.textposition);
				holder.txtpinno = (TextView) convertView
						.findViewById(R.id.textplanno);
				holder.txtpinnm = (TextView) convertView
						.findViewById(R.id.textplanname);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			epinBean eb = translst11.get(position);
			holder.txtpos.setText("" + (position + 1));
			holder.txtpinno.setText("" + eb.getPinno());
			holder.txtpinnm.setText("" + eb.getPlanname());

			return convertView;
		}

		public class ViewHolder {
			public TextView txtpos, txtpinno, txtpinnm;
		}
	}

	/**
	 * Transfer rows showing position, number of pins, plan name, login ID and date from each
	 * epintrfrBean.
	 */
	public class epinAdaptertrfr extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<epintrfrBean> translst11;
		private ViewHolder holder;

		public epinAdaptertrfr(Context homeScreenActivity, List<epintrfrBean> translst) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.epintrnfrlistrow, parent,
						false);
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView
						.findViewById(R.id.textposition);
				holder.txtpinno = (TextView) convertView
						.findViewById(R.id.textpinno);
				holder.txtpinnm = (TextView) convertView
						.findViewById(R.id.textplanname);
				holder.txtlogid = (TextView) convertView
						.findViewById(R.id.textlogid);
				holder.txtdate = (TextView) convertView
						.findViewById(R.id.textdate);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			epintrfrBean eb = translst11.get(position);
			holder.txtpos.setText("" + (position + 1));
			holder.txtpinno.setText("" + eb.getNoofpin());
			holder.txtpinnm.setText("" + eb.getPlanname());
			holder.txtlogid.setText(""+eb.getLoginid());
			holder.txtdate.setText(""+eb.getDtt());
			return convertView;
		}

		public class ViewHolder {
			public TextView txtpos, txtpinno, txtpinnm,txtlogid,txtdate;
		}
	}
}
