/*
 * Runs each GPRS-mode job through the real screens against the portal: login, registration,
 * password recovery, recharges, transfers, reports and complaints. Most tests log in, drive the
 * home grid by position and wait for the portal's answer dialog or the balance update. They then
 * check the result on screen and, where needed, query the portal directly with portalGet.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The GPRS mode jobs, against the portal replacement. */
public class GprsJobsTest extends PortalAppScreens {

	@Test
	public void loginStoresTheMemberAndTheHeaderShowsNameBalanceAndNews() {
		HomeScreenActivity home = login("ret01", "ret123");
		// Login stores the member's name, id and password under these preference keys.
		assertEquals("Asha Telecom", prefs().getString("un_name", ""));
		assertEquals("RT200001", prefs().getString("m_id", ""));
		// The password itself is saved under pin.
		assertEquals("ret123", prefs().getString("pin", ""));
		assertEquals("Asha Telecom", ((TextView) home.findViewById(R.id.textusername)).getText().toString());
		// ret01 starts with 1000.00 on the portal; both the header and the ub_balance preference
		// show it.
		assertEquals("1000.00", balance(home));
		assertEquals("1000.00", prefs().getString("ub_balance", ""));
		// The news text comes from a separate request after the header is filled, so it is waited
		// for.
		waitFor(() -> ((TextView) home.findViewById(R.id.textViewnews)).getText().toString().contains("DTH recharges now earn"));
		// At least three requests reach the portal, every one over HTTPS.
		assertTrue(opened.toString(), opened.size() >= 3 && opened.stream().allMatch(u -> u.getScheme().equals("https")));

		// as in a new process: the home screen asks for the balance with the stored login
		AppUtils.RECHARGE_REQUEST_USERNAME = AppUtils.RECHARGE_REQUEST_PIN = "";
		// With the cached balance gone and the statics cleared, the new home screen can only fetch
		// the balance using the login stored in preferences.
		prefs().edit().remove("ub_balance").commit();
		HomeScreenActivity restarted = home();
		// The balance appears only after the background fetch, hence the wait.
		waitFor(() -> balance(restarted).equals("1000.00"));
	}

	@Test
	public void newRegistrationCreatesAMemberWhoCanLogIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btn_registration).performClick();
		Dialog form = dialog();
		((EditText) form.findViewById(R.id.et_newreg_name)).setText("Kiran Shop");
		((EditText) form.findViewById(R.id.et_newreg_address)).setText("Main Road");
		((EditText) form.findViewById(R.id.et_newreg_mobile)).setText("9811122233");
		click(form, R.id.btn_newreg_reg);
		// The portal generates the credentials, and they reach the test only through this alert's
		// text.
		String msg = shadowMessage().toString();
		// \S+ stops at whitespace, so this works only while the id and password contain none.
		Matcher m = Pattern.compile("Login ID: (\\S+) Password: (\\S+)").matcher(msg);
		assertTrue(msg, m.find());
		login(m.group(1), m.group(2));
		// The stored name joins the typed name and address with a comma and a space.
		assertEquals("Kiran Shop, Main Road", prefs().getString("un_name", ""));
	}

	static CharSequence shadowMessage() {
		// The alert appears only after the portal answers, so the wait comes before its message is
		// read through the shadow.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void forgotPasswordShowsThePortalsAnswerAndTheMemberGetsAnSms() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btn_forgotpass).performClick();
		Dialog form = dialog();
		((EditText) form.findViewById(R.id.et_fp_usrnm)).setText("ret02");
		((EditText) form.findViewById(R.id.et_fp_mobile)).setText("9800000003");
		click(form, R.id.btn_fp_send);
		// The alert names the mobile number the SMS went to.
		assertTrue(shadowMessage().toString().contains("sent by SMS to 9800000003"));
		assertEquals("9800000003", portal.sentSms.get(0)[0]);
		// ret456 is ret02's password on the portal, and the SMS carries it.
		assertTrue(portal.sentSms.get(0)[1].contains("ret456"));
	}

	@Test
	public void rechargeShowsTheResultTakesTheBalanceAndTheClockShowsTheLastRecharge() {
		HomeScreenActivity home = login("ret01", "ret123");
		String result = recharge(home, 0, 1, "9876543210", "100");
		assertTrue(result, result.startsWith("Success"));
		// 900.00 is the starting 1000.00 less the recharge of 100; the update arrives
		// asynchronously.
		waitFor(() -> balance(home).equals("900.00"));

		tap(home, R.id.gridView1, 0);
		tap(dialog(), R.id.gridView1recharge, 1);
		((TableRow) dialog().findViewById(R.id.tableRow3my)).getChildAt(1).performClick();
		// The Info text names the last number and its amount with two decimals.
		assertTrue(text(waitForDialog("Info"), R.id.textViewmsg1).contains("9876543210 of 100.00"));
	}

	@Test
	public void datacardRechargeIsARechargeOfThatNumberAndNoFundTransfer() throws Exception {
		HomeScreenActivity home = login("ret01", "ret123");
		String result = recharge(home, 3, 0, "1234567890", "200");
		assertTrue(result, result.startsWith("Success"));
		// 800.00 is the starting 1000.00 less the recharge of 200.
		waitFor(() -> balance(home).equals("800.00"));
		// Checked on the portal directly: the number is recorded as a recharge by RT200001.
		String recharges = portalGet("http://rechargeportal.example/API/Api_status_memberid.aspx?memberid=RT200001");
		assertTrue(recharges, recharges.contains("\"MobileNo\":\"1234567890\""));
		// No fund transfer was recorded for the member either: its FUNDT list is empty.
		assertEquals("[]", portalGet(
				"http://rechargeportal.example/API/api_fundtransaction.aspx?mid=RT200001&username=ret01&password=ret123&mode=FUNDT"));
	}

	@Test
	public void fundTransferMovesTheAmountToTheOtherMember() throws Exception {
		HomeScreenActivity home = login("dist01", "dist123");
		tap(home, R.id.gridView1, 4);
		// Row 1 takes the receiving login id and row 2 takes the amount.
		type(dialog(), R.id.tableRow1my, "ret02");
		type(dialog(), R.id.tableRow2my, "250");
		click(dialog(), R.id.BTN_OK);
		assertTrue(confirm().startsWith("Success"));
		// 49750.00 is dist01's 50000.00 less the 250 sent.
		waitFor(() -> balance(home).equals("49750.00"));
		// ret02's balance on the portal now reads 750.00, which is 250 above what it held before.
		assertTrue(portalGet("http://x.example/API/Api_balance_memberid.aspx?memberid=RT200002").contains("750.00"));
	}

	@Test
	public void last100TransactionsListsRechargesAndARowsComplaintFilesIt() {
		HomeScreenActivity home = login("ret01", "ret123");
		// A single recharge, so the list has exactly one row.
		recharge(home, 0, 1, "9876543210", "100");
		tap(home, R.id.gridView1, 5);
		click(dialog(), R.id.BTN_OK1);
		// The transaction list dialog follows the first one only after the portal answers, so its
		// view is waited for.
		waitFor(() -> dialog().findViewById(R.id.lvtransaction123) != null);
		ListView rows = (ListView) dialog().findViewById(R.id.lvtransaction123);
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertTrue(((TextView) row.findViewById(R.id.txtrow1)).getText().toString().contains("Mobile No : 9876543210"));
		// The row's complaint button opens a detail dialog for that transaction.
		row.findViewById(R.id.BTN_OKcomplaint).performClick();
		assertEquals("Detail Info", text(dialog(), R.id.textViewtitle1));
		click(dialog(), R.id.BTN_OK1);
		// Pressing OK in the detail dialog files the complaint, and the portal confirms it.
		assertTrue(text(waitForDialog("Info"), R.id.textViewmsg1).startsWith("Success\nComplaint registered"));
	}

	@Test
	public void changePasswordStoresTheNewPasswordAndItLogsIn() {
		HomeScreenActivity home = login("ret01", "ret123");
		tap(home, R.id.gridView1, 6);
		type(dialog(), R.id.tableRow1my, "ret123");
		// Sent unencoded, the & in the new password would split a query parameter, so the recharge
		// and the balance update below pass only if the app encodes it.
		type(dialog(), R.id.tableRow2my, "fresh&77");
		click(dialog(), R.id.BTN_OK);
		assertTrue(confirm().startsWith("Success"));
		// The stored pin is replaced by the new password.
		assertEquals("fresh&77", prefs().getString("pin", ""));
		String result = recharge(home, 0, 1, "9810010010", "20");
		assertTrue(result, result.startsWith("Success"));
		waitFor(() -> balance(home).equals("980.00"));
		// A failed balance refresh would show this toast.
		assertFalse(ShadowToast.showedToast("There is an Error to update Balance."));
		// Logging in with the stored password still reaches the home screen.
		assertEquals(HomeScreenActivity.class, login("ret01", prefs().getString("pin", "")).getClass());
	}

	@Test
	public void rechargeStatusSearchesBetweenPickedDatesOnAMobile() {
		HomeScreenActivity home = login("ret01", "ret123");
		recharge(home, 0, 1, "9876543210", "100");
		// A second number, which the search must leave out.
		recharge(home, 0, 1, "9876500000", "50");
		tap(home, R.id.gridView1, 7);
		Dialog form = dialog();
		EditText from = (EditText) ((TableRow) form.findViewById(R.id.tableRow1my)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// A touch on the from field opens the date picker.
		from.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The field shows month/day/year without padding, and the month is 1-based because
		// Calendar.MONTH is 0-based.
		String picked = (yesterday.get(Calendar.MONTH) + 1) + "/" + yesterday.get(Calendar.DAY_OF_MONTH) + "/"
				+ yesterday.get(Calendar.YEAR);
		// The picker's callback fills the field, so it is waited for.
		waitFor(() -> from.getText().toString().equals(picked));
		// Row 3 takes the mobile number to search on.
		type(form, R.id.tableRow3my, "9876543210");
		click(form, R.id.BTN_OK);
		String result = confirm();
		// Only the typed number's recharge is listed, numbered from 1).
		assertTrue(result, result.startsWith("1). Success") && result.contains("Mobile No : 9876543210") && !result.contains("9876500000"));
	}

	@Test
	public void completeReportListsComplaintsFilteredByTheTypedMobile() throws Exception {
		HomeScreenActivity home = login("ret01", "ret123");
		recharge(home, 0, 1, "9876543210", "100");
		recharge(home, 0, 1, "9876500000", "50");
		// Disputes every recharge on the portal directly: the transaction list is split at each
		// OrderID key, pieces starting with OR are taken as orders, and their first six characters
		// are taken as the order id.
		for (String order : portalGet(
				"http://rechargeportal.example/api/Api_transaction.aspx?mid=RT200001&username=ret01&password=ret123").split("\"OrderID\":\""))
			if (order.startsWith("OR"))
				portalGet("http://rechargeportal.example/API/API_disputeorder.aspx?mid=RT200001&orderid=" + order.substring(0, 6));
		// Kept so that answered can tell the report dialog apart from whatever was showing before.
		Dialog before = dialog();
		tap(home, R.id.gridView1, 9);
		Dialog report = answered(before);
		ListView rows = (ListView) report.findViewById(R.id.ListViewlasttrns);
		// Both disputed recharges are listed.
		assertEquals(2, rows.getAdapter().getCount());
		((EditText) report.findViewById(R.id.edtsearchmob)).setText("98765000");
		// Filtering finishes on the main looper, hence the wait.
		waitFor(() -> rows.getAdapter().getCount() == 1);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("9876500000", ((TextView) row.findViewById(R.id.textMobileNo)).getText().toString());
	}
}
