package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Covers the deprecated PreferenceManager and the one-argument URLEncoder.encode used below.
 */
@SuppressWarnings("deprecation")
public class HomeScreenActivity extends Activity {
	/**
	 * Icons are matched by index to defaultMenuItemsSMS (12 entries).
	 */
	static final Integer[] mThumbIds = { R.drawable.recharge,R.drawable.dth,R.drawable.specialrecharge,
		R.drawable.balancetransfer,R.drawable.balanceinquiry,R.drawable.registration,
		R.drawable.balcheck,R.drawable.settinggatway,R.drawable.setting,R.drawable.mdbicon,R.drawable.bankdetail,
		R.drawable.invite};
	
	/**
	 * Icons are matched by index to defaultMenuItemsGPRS (14 entries).
	 */
	static final Integer[] mThumbIds2 = { R.drawable.recharge,R.drawable.dth,R.drawable.specialrecharge,R.drawable.datacard,
		R.drawable.balancetransfer,R.drawable.lasttentransaction,R.drawable.changepin,R.drawable.reports,R.drawable.dist,R.drawable.mainreport,
		R.drawable.balcheck,R.drawable.mdbicon,R.drawable.bankdetail,R.drawable.invite};
	
	static Integer[] mThumbIdsfinal = {};
	
	static final String[] defaultMenuItemsSMS = {"Recharge","DTH","Special Recharge","Fund Transfer","Balance Enquiry"
			,"New Registration","Balance Check Code","Gateway Settings","Settings","About Us","Bank Details","Invite"};
	
	static final String[] defaultMenuItemsGPRS = {"Recharge","DTH","Special Recharge","Datacard","Fund Transfer","Last100 Transaction"
			,"Change Password","Recharge Status","Only Distributor","Complete Report","Balance Check Code","About Us","Bank Details","Invite"};
	
	static String[] menuItems = {};
	
	static final String[] mobilesmsProviderArray = {"Aircel","Airtel","BSNL","TATA DOCOMO","Idea","MTS",
			"Reliance GSM","Reliance CDMA","Reliance Jio","Tata Indicom","Uninor","Vodafone"};
	/**
	 * Parallel to mobilesmsProviderArray and mobilesmsProviderArrayImages: entry i of each array
	 * describes the same operator, so an insert or reorder must touch all three (12 entries each).
	 */
	static final String[] mobilesmsshortcodeArray = {"BR DZ","BR AZ","BR BZ","BR TZ","BR IZ","BR MZ","BR RGZ",
			"BR RCZ","BR JZ","BR TAZ","BR UZ","BR VZ"};
	/**
	 * Reliance GSM and Reliance CDMA share one image, so images alone cannot tell those two rows
	 * apart.
	 */
	static final Integer[] mobilesmsProviderArrayImages = {R.drawable.aircel_rgh,R.drawable.airtel_rgh,
		R.drawable.bsnl_rgh,R.drawable.tatadocomo_rgh,R.drawable.idea_logo,R.drawable.mts_india,
		R.drawable.reliancegsm_rgh,R.drawable.reliancegsm_rgh,R.drawable.jio,R.drawable.tataindicom_logo,
		R.drawable.uninor,R.drawable.vodafon_rgh};
	
	static final String[] mobilegprsProviderArray = {"Aircel","Airtel","BSNL","TATA DOCOMO","Idea","LOOP Mobile",
			"MTNL","MTS","Reliance GSM","Reliance CDMA","Tata Indicom","Reliance Jio","Uninor","Videocon",
			"VIRGIN","Vodafone"};
	/**
	 * Parallel to mobilegprsProviderArray, paytmProviderArray and mobilegprsProviderArrayImages,
	 * 16 entries each, matched by index.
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
	
	static final String[] stvsmsProviders = {"BSNL","DOCOMO","Uninor","Reliance Jio"};
	static final String[] stvsmsshortcodeArray = {"BR BSZ","BR TSZ","BR USZ","BR JSZ"};
	static final Integer[] stvsmsProvidersImages = {R.drawable.bsnl_rgh,R.drawable.tatadocomo_rgh,R.drawable.uninor,
		R.drawable.jio};
	
	static final String[] stvgprsProviders = {"BSNL Special","MTNL SPL","DOCOMO Special","Videocon Special",
			"Uninor Special","Reliance Jio Special"};
	static final String[] stvgprsshortcodeArray = {"10","27","8","35","16","5"};
	static final String[] paytmstvProviderArray = {"BSNL","MTNL","Tata Docomo GSM","VIDEOCON","UNINOR"};
	static final Integer[] stvgprsProvidersImages = {R.drawable.bsnl_rgh,R.drawable.mtnl_logo,
		R.drawable.tatadocomo_rgh,R.drawable.videocon_logo,R.drawable.uninor,R.drawable.jio};
	
	static final String[] dthProviders = {"AIRTEL DTH","DishTV","RelianceBigTv","SUN TV","Tatasky","VideoconD2h"};
	/**
	 * dthProviders, both shortcode arrays and dthProvidersImages line up by index, 6 entries each.
	 */
	static final String[] dthsmsshortcodeArray = {"BR ATV","BR DTV","BR BTV","BR STV","BR TTV","BR VTV"};
	static final String[] dthgprsshortcodeArray = {"19","23","21","20","22","24"};
	static final Integer[] dthProvidersImages = {R.drawable.airtel_dth,R.drawable.dishtv_dth,R.drawable.bigtv_dth,
		R.drawable.sun_dth,R.drawable.tatasky_dth,R.drawable.videocon_dth};
	
	static final String[] ppProvider = {"MTS MBlaze","MTS MBrowse","Reliance Net Connect 1X",
			"Reliance Net Connect 3G","Reliance Net Connect+","Tata Photon Whiz","Tata Photon+"};
	/**
	 * Matched by index to ppProvider and ppProvidersImages, 7 entries each.
	 */
	static final String[] ppgprsshortcodeArray = {"28","29","30","31","32","33","34"};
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
	 * Set in onCreate and used as the Context for toasts in the methods below.
	 */
	static Context conthome;
	
	private static int selectedMenuIndex = -1;
	
	static String[] menuItemsrech = {};
	static String[] menuItemsrechshort = {};
	static Integer[] mThumbIdsfinalrech = {};
	
	ArrayAdapter<String> adapter;
	private AdapterBase adapter123;
	private Button btncmnhomeabt;
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;
	private GridView gv;
	private ImageView imgView;
	private ImageView imgViewtime;
	private int mDay;
	private int mDay1;
	private int mMonth;
	private int mMonth1;
	private int mYear;
	private int mYear1;
	private Dialog myDialog;
	private TextView textViewnews;
	private TextView textuserbalance;
	private TextView textusername;
	private List<ContactBean> list = new ArrayList<ContactBean>();
	private List<String> nameList = new ArrayList<String>();
	String fetchednumber = "";
	String cnumber = "";
	private List<ContactBeaninvite> list22 = new ArrayList<ContactBeaninvite>();
	private List<epinBean> epinlist = new ArrayList<epinBean>();
	private List<epintrfrBean> epintrfrlist = new ArrayList<epintrfrBean>();
	
	// "from" date picker result, shown as M/D/YYYY
	private DatePickerDialog.OnDateSetListener mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// The field may still be unset when the picker fires, so the chosen date is stored but
			// not shown.
			if (editText1 != null) {
				// DatePicker months count from 0, hence the +1: monthOfYear 0 is shown as 1.
				editText1.setText(new StringBuilder().append(mMonth + 1).append("/").append(mDay).append("/").append(mYear));
			}
		}
	};
	
	// "to" date picker result, shown as M/D/YYYY
	private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear1 = year;
			mMonth1 = monthOfYear;
			mDay1 = dayOfMonth;
			if (editText2 != null) {
				editText2.setText(new StringBuilder().append(mMonth1 + 1).append("/").append(mDay1).append("/").append(mYear1));
			}
		}
	};
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homegrid);
		
		 conthome=HomeScreenActivity.this;

		gv = (GridView) findViewById(R.id.gridView1);		
		btncmnhomeabt = (Button) findViewById(R.id.btncmnhomeabt);		
		textusername = (TextView) findViewById(R.id.textusername);
		textuserbalance = (TextView) findViewById(R.id.textuserbalance);
		textViewnews = (TextView) findViewById(R.id.textViewnews);
		
		gv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored before any branch runs, so whatever the tap opens sees the current
				// position; -1 means no item has been tapped yet.
				selectedMenuIndex = position;
				
				// The grid position indexes menuItems, so menuItems must hold the same labels in
				// the same order as the items the grid shows; a shorter array throws
				// ArrayIndexOutOfBoundsException here.
				final String selectedMenu = menuItems[position];
				
				// Menu actions are chosen by label text, ignoring case, so each label tested below
				// must match an entry in defaultMenuItemsSMS or defaultMenuItemsGPRS; renaming a
				// label in those arrays silently routes its tap to getDialog().
				if (selectedMenu.equalsIgnoreCase("Gateway Settings")) {
					
					// The home screen finishes before the next screen starts, so Back there does
					// not return here; Bank Details opens a dialog instead and keeps this screen
					// alive.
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
					// Every label without its own branch, such as Recharge, DTH or Fund Transfer,
					// ends up here.
					getDialog();
				}
			}
		});
		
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
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String midd = sharedPrefs.getString("m_id", "");		
		
		String myurl = new String("https://recharge-api.example/api/Api_credittransaction.aspx?mid=<mid>&username=<unm>");
		// replaceAll reads its replacement text specially, where $ and \ have meaning, but
		// URLEncoder output never contains either character, so the encoded value goes in
		// unchanged.
		myurl = myurl.replaceAll("<mid>", URLEncoder.encode(midd));
		myurl = myurl.replaceAll("<unm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_USERNAME));
		
		try {
			String res1 = CustomHttpClient.executeHttpGet(myurl);
			
			JSONArray ja = new JSONArray(res1);
			StringBuilder sb = new StringBuilder();
			
			// Rows are numbered from 1. An empty array opens the dialog with an empty text.
			for (int i = 0; i < ja.length(); i++) {				
				 JSONObject jsonObj = (JSONObject) ja.getJSONObject(i);        
				 
				 String TransactionNO=jsonObj.getString("TransactionNO");
				 String Paymenttype=jsonObj.getString("Paymenttype");
				 String Status=jsonObj.getString("Status");
				 String Amount=jsonObj.getString("Amount");
				 String paymentdate=jsonObj.getString("paymentdate");
				 
				 String last10 = (i + 1)+ "). " + Status + "  -  " + paymentdate + '\n' + "Transaction No : "
							+ TransactionNO + '\n' + "Payment Type : "+ Paymenttype + '\n'+ "Deposit Amount : " + Amount;
				
				 sb.append(last10);					
				 sb.append("\n" + "-----------------------" + "\n");
			}
			getInfoDialog(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();
		}
	}
	
	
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
				String paytp= spinprpaytype.getSelectedItem().toString().trim();
							
				// Payee name and transaction number need at least 2 characters, and the amount
				// must not be empty.
				if (bnk.length() <= 1) {								
					Toast.makeText(conthome, "Invalid Payee Name.", Toast.LENGTH_LONG).show();
				} 
				else if (tnsno.length() <= 1){
					Toast.makeText(conthome, "Invalid Transaction No.", Toast.LENGTH_LONG).show();					
				} 
				else if (amnt.length() <= 0){
					Toast.makeText(conthome, "Invalid Amount.", Toast.LENGTH_LONG).show();					
				} 
				else if (Double.parseDouble(amnt) <= 0.0){
					Toast.makeText(conthome, "Invalid Amount.", Toast.LENGTH_LONG).show();					
				} 
				else 
				{
					String msg = "";
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);					
					String midd = sharedPrefs.getString("m_id", "");					
					System.out.println("mid="+midd);
					String epinreq = "https://recharge-api.example/api/API_creditwallet.aspx?mid=<mid>&loginid=<unm>&paymenttype=<paytyp>&amount=<amt>&payeename=<paynm>&Transactionno=<trno>";
								
					// replace takes the placeholders literally. Each value is URL-encoded so
					// spaces or & in user input cannot split the query.
					epinreq = epinreq.replace("<mid>", URLEncoder.encode(midd));
					epinreq = epinreq.replace("<unm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_USERNAME));
					epinreq = epinreq.replace("<paynm>",URLEncoder.encode(bnk));
					epinreq = epinreq.replace("<paytyp>", URLEncoder.encode(paytp));
					epinreq = epinreq.replace("<trno>",URLEncoder.encode(tnsno));
					epinreq = epinreq.replace("<amt>",URLEncoder.encode(amnt));
					
					try {
						System.out.println("url=="+epinreq);
						final String res = CustomHttpClient.executeHttpGet(epinreq);
						JSONObject jsonobjepin = new JSONObject(res);
						msg = jsonobjepin.getString("msg");						
					} catch (Exception e) {
						// Any failure, including a reply without "msg", replaces the server text
						// with this fixed message.
						msg = "Error to Balance Request. Please check Internet connection or contact to your Admin.";
						e.printStackTrace();
					}					
					// Once validation passes, the result dialog opens and the form closes whether
					// or not the request worked; failed validation leaves the form open for
					// correction.
					getInfoDialog(msg + "");
					myDialog333.dismiss();
				}				
			}
		});
	}

	

}
