/*
 * Holds app-wide constants: server request URL templates, the keys used with default shared
 * preferences, and a helper that joins strings with commas. The templates contain angle-bracket
 * tokens such as <mid>, <unm> and <amt>, which this class never replaces. The helper is the write
 * side of the comma-separated gateway-number list that GatewaySettingsActivity splits on commas
 * when reading, so both sides must use the same separator.
 */
package com.tallalor.mobilerecharge;

public class AppUtils {	
	/**
	 * These templates are public static but not final, so any code can reassign them at run time,
	 * unlike the final ones further down.
	 */
	public static String LOGIN_URL = 				"https://rechargeportal.example/api/Api_Login.aspx?username=<unm>&password=<pwd>";
	public static String BALANCE_URL = 				"https://rechargeportal.example/api/Api_bal.aspx?mid=<mid>&username=<unm>&password=<pwd>";
	public static String RECHARGE_URL = 			"https://rechargeportal.example/api/Api_recharge.aspx?mid=<mid>&username=<unm>&password=<pwd>&amount=<amt>&opid=<oid>&mobileno=<mob>&mo_op=<opt>";
	public static String FUNDTANSFER_URL = 			"https://rechargeportal.example/api/Api_FundTransfer.aspx?mid=<mid>&loginid=<unm>&password=<pwd>&tologinid=<tid>&amount=<amt>";
	public static String LAST10TRANSACTION_URL = 	"https://rechargeportal.example/api/Api_transaction.aspx?mid=<mid>&username=<unm>&password=<pwd>";
	public static String LAST10FUND_URL = 			"https://rechargeportal.example/API/api_fundtransaction.aspx?mid=<mid>&username=<unm>&password=<pwd>&mode=FUND";
	public static String NEWREGISTAION_URL = 		"https://rechargeportal.example/api/api_newjoin.aspx?name=<nme>&address=<add>&mobileno=<mob>";
	public static String CHANGEPASSWORD_URL = 		"https://rechargeportal.example/api/Api_changepassword.aspx?mid=<mid>&loginid=<unm>&password=<pwd>&newpassword=<newpwd>";
	public static String REFRESHRECHTIME_URL = 		"https://rechargeportal.example/api/Api_2time.aspx?username=<unm>&mid=<mid>";
	public static String DISPUEREPORT_URL = 		"https://rechargeportal.example/API/Api_Disputeorderlist.aspx?mid=<mid>";
	public static String FORGOT_PASSWORD_URL =	 	"https://rechargeportal.example/API/Api_Forgetpassword.aspx?username=<unm>&mobileno=<mob>";
	
	/**
	 * Unlike the templates above, this one is final and has no tokens, so it can be used as it
	 * stands.
	 */
	public static final String NEWS_URL =					"https://rechargeportal.example/API/api_news.aspx";
	// Numbers
	public static String RECHARGE_REQUEST_MOBILENO =		"5550100123";
	public static String RECHARGE_REQUEST_USERNAME = 		"";
	public static String RECHARGE_REQUEST_PIN = 			"";			

	// Preference keys
	public static final String USER_NAME_EDIT_TEXT_PREFERENCE = "username"; 		
	public static final String PIN_EDIT_TEXT_PREFERENCE = "pin";
	public static final String PIN_EDIT_TEXT_PREFERENCEoptional = "pinoptional";
	public static final String COMM_MODE_PREFERENCE = "commode";
	public static final String GATEWAY_NUMBER_PREFERENCE = "gatewaynumber";
	/**
	 * Stores all gateway numbers as one comma-separated string; GatewaySettingsActivity writes it
	 * through arrayToString and reads it back with split(",").
	 */
	public static final String GATEWAY_NUMBERS_LIST_PREFERENCE = "all_gatewaynumbers";
	public static final String ACTIVE_STATUS_PREFERENCE = "active_status";
	/**
	 * Holds an int from 1 to 4 naming the screen that back returns to from Aboutus;
	 * GatewaySettingsActivity writes 4.
	 */
	public static final String ACTIVITY_STACK_PREFERENCE = "activitystack";
	public static final String MANAGERid_PREFERENCE = "m_id";
	public static final String UN_PREFERENCE = "un_name";
	public static final String UB_PREFERENCE = "ub_balance";
	
	// Actual values for them
	public static int COMM_MODE = 1;


	//SMS APIs
	public static final String smssend_Api = "http://203.0.113.10/smpp/sendsms?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&to=<tomob>&from=RechargeHub&text=<msg>&category=bulk";
	// Distributor APIs
	public static final String DIST_BALANCE_URL = 		"https://rechargeportal.example/API/Api_balance_memberid.aspx?memberid=<mid>";
	public static final String DIST_LAST25_URL = 		"https://rechargeportal.example/API/Api_status_memberid.aspx?memberid=<mid>";
	public static final String UPDATE_BALANCE_URL = 	"https://rechargeportal.example/api/API_creditwallet.aspx?mid=<mid>&loginid=<unm>&paymenttype=<paytyp>&amount=<amt>&payeename=<paynm>&Transactionno=<trno>";
	public static final String UPDATE_BALANCE_REPORT_URL = "https://rechargeportal.example/api/Api_credittransaction.aspx?mid=<mid>&username=<unm>";
	
	public static final String EPIN_AVAILABLE_URL = 	 "https://rechargeportal.example/API/Api_Activelogin.aspx?mid=<mid>&pinno=<pin>";
	public static final String RECHARGE_STATUS_URL = 	 "https://rechargeportal.example/api/Api_searchtransaction.aspx?username=<unm>&mid=<mid>&fromdate=<fdt>&todate=<tdt>&mobileno=<mob>";
	public static final String DISPUTE_URL = 	  		"https://rechargeportal.example/API/API_disputeorder.aspx?mid=<mid>&orderid=<orid>";
	public static final String DISPUTE_REPORT_URL = 	"https://rechargeportal.example/API/API_getdisputeorder.aspx?mid=<mid>&username=<unm>";
	public static final String DIST_MOBSTATUS_URL = 	"https://rechargeportal.example/API/Api_status_mobileno.aspx?mobileno=<mob>";
	
	public static final String EPIN_REQUEST_URL = 		"https://rechargeportal.example/API/Api_Usedpin.aspx?mid=<mid>&type=<typ>";
	public static final String EPIN_TRANSFER_URL = 		"https://rechargeportal.example/API/Api_Transferpin.aspx?mid=<mid>&planid=1&noofpin=<nopin>&loginid=<unm>&tpass=<tpas>&note=<not>";
	public static final String EPIN_TRANSFER_REPORT_URL="https://rechargeportal.example/API/Api_Pintransaction.aspx?username=<unm>&password=<pwd>&mid=<mid>&mode=<md>";
	public static final String MEMBER_LIST_URL = 		"https://rechargeportal.example/API/Api_memberlist.aspx?mid=<mid>";

	/**
	 * Joins the non-null, non-empty entries of data with commas and skips the rest, so blanks
	 * never leave gaps or doubled commas. For example, {"", "111", null, "222"}: index 0 is empty
	 * and skipped, index 1 is appended as "111", index 2 is null and skipped, index 3 is appended
	 * as ",222", giving "111,222". An empty array, or one holding only blanks, gives "". data
	 * itself must not be null, since data.length would throw NullPointerException.
	 */
	public static String arrayToString(String[] data){
		StringBuilder sb = new StringBuilder();
		for(int i=0; i < data.length; i++){
			// The first entry never needs a comma, so it is appended bare when present.
			if(i==0){
				if(data[i]!=null && !data[i].equals(""))
					sb.append(data[i]);
			}else{
				// no leading comma when earlier entries were empty
				if(data[i]!=null && !data[i].equals(""))
					sb.append((sb.length() > 0 ? "," : "")+data[i]);
			}
		}
		// GatewaySettingsActivity relies on blanks being dropped: to delete a number it blanks the
		// entry and calls this to rebuild the stored list.
		return sb.toString(); 
	}
	/**
	 * Not final, so it can be replaced at run time like the templates at the top.
	 */
	public static String INVITE_MSG="I'm using RechargeHub Recharge NO.1 India's Top Recharge Portal, an awesome new free Joining app! Download the app at http://rechargeportal.example/RechargeHub.apk to start All Recharge me for free! Help 05550100456";
}
