/*
 * Exercises the distributor menu and SMS invites end to end through the screens against the portal
 * the base class runs. Records such as recharges and fund transfers are first seeded with
 * portalGet; then a user logs in and picks menu items, and the test reads what the resulting
 * dialogs and lists show.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Only Distributor and Invite by SMS, against the portal replacement. */
public class DistributorAndInviteTest extends PortalAppScreens {

	static void retailerRecharges(String number) throws Exception {
		// Seeds one recharge of 40 by ret01 on the given number, without going through the app.
		portalGet("http://rechargeportal.example/api/Api_recharge.aspx?mid=RT200001&username=ret01&password=ret123&amount=40&opid=2&mobileno="
				+ number + "&mo_op=Airtel");
	}

	static Dialog distributorItem(HomeScreenActivity home, int item) {
		// Position 8 of the home grid opens the menu dialog that holds gridView11; item picks an
		// entry there, and the dialog that entry opens is returned.
		tap(home, R.id.gridView1, 8);
		tap(dialog(), R.id.gridView11, item);
		return dialog();
	}

	/**
	 * Fills one field of the opened entry and presses the given OK button, then returns the latest
	 * dialog, which is the same form if the app has opened nothing yet.
	 */
	static Dialog askFor(HomeScreenActivity home, int item, int field, String value, int ok) {
		Dialog ask = distributorItem(home, item);
		((EditText) ask.findViewById(field)).setText(value);
		click(ask, ok);
		return dialog();
	}

	@Test
	public void balanceCheckRetailersRechargesAndMobileStatusShowThePortalsRecords() throws Exception {
		retailerRecharges("9876543210");
		HomeScreenActivity home = login("dist01", "dist123");
		// Drops the login's requests so the count at the end covers only the three lookups.
		opened.clear();
		askFor(home, 0, R.id.edtmember, "RT200001", R.id.BTN_OK1);
		// 960.00 is ret01's starting 1000.00 less the seeded recharge of 40.
		assertEquals("MemberName : Asha Telecom\nMobileNo : 9800000002\nWalletAmount : 960.00", text(waitForDialog("Info"), R.id.textViewmsg1));

		// answered waits for the list dialog that follows the form once the portal replies.
		ListView rows = (ListView) answered(askFor(home, 1, R.id.edtmember, "RT200001", R.id.BTN_OK1)).findViewById(R.id.ListViewlasttrns);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("9876543210", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textMobileNo)).getText());

		rows = (ListView) answered(askFor(home, 2, R.id.edtmobile, "9876543210", R.id.BTN_OK)).findViewById(R.id.ListViewlasttrns);
		assertEquals("40.00", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textAmount)).getText());
		// Three lookups make three requests, all over HTTPS even though the seeding used plain
		// http.
		assertTrue(opened.toString(), opened.size() == 3 && opened.stream().allMatch(u -> u.getScheme().equals("https")));
	}

	@Test
	public void memberListShowsTheRetailersAndItsSearchBoxNarrowsIt() {
		HomeScreenActivity home = login("dist01", "dist123");
		Dialog list = answered(distributorItem(home, 3));
		ListView rows = (ListView) list.findViewById(R.id.ListViewmember);
		// dist01 has three retailers on the portal.
		assertEquals(3, rows.getAdapter().getCount());
		((EditText) list.findViewById(R.id.edtsearchmember)).setText("vikas");
		// Filtering finishes on the main looper, so the count is waited for instead of read at
		// once.
		waitFor(() -> rows.getAdapter().getCount() == 1);
		// The search text matches something other than the login id shown here, because the row it
		// keeps has the id ret02.
		assertEquals("ret02", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.mtextid)).getText());
	}

	@Test
	public void balanceRequestIsListedByBalanceReport() {
		HomeScreenActivity home = login("ret01", "ret123");
		// This entry is also reachable from a retailer login.
		Dialog form = distributorItem(home, 4);
		((Spinner) form.findViewById(R.id.spinprpaytype)).setSelection(2);
		((EditText) form.findViewById(R.id.edtprbank)).setText("State Bank");
		((EditText) form.findViewById(R.id.edtprutrref)).setText("UTR55501");
		((EditText) form.findViewById(R.id.edtpramnt)).setText(".");
		// A lone dot is refused with the toast checked below, and the form stays open for the
		// retry.
		click(form, R.id.BTN_OK111);
		assertEquals("Invalid Amount.", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.edtpramnt)).setText("5000");
		click(form, R.id.BTN_OK111);
		// Spinner position 2 appears in the message as Online Payment.
		assertTrue(text(waitForDialog("Info"), R.id.textViewmsg1).contains("(Online Payment, UTR55501) received"));
		// Dismisses this Info dialog; while it is still showing, the waitForDialog below would
		// return it instead of the report.
		click(dialog(), R.id.BTN_OK1);

		distributorItem(home, 5);
		String report = text(waitForDialog("Info"), R.id.textViewmsg1);
		// The new request is listed first and still Pending, with the typed reference and the
		// amount given two decimals.
		assertTrue(report, report.startsWith("1). Pending") && report.contains("Transaction No : UTR55501") && report.contains("Deposit Amount : 5000.00"));
	}

	@Test
	public void last100FundShowsTransfersMadeAndReceived() throws Exception {
		// Seeds a transfer of 300 from dist01 to ret01 before either user logs in.
		portalGet("http://rechargeportal.example/api/Api_FundTransfer.aspx?mid=DS100001&loginid=dist01&password=dist123&tologinid=ret01&amount=300");
		HomeScreenActivity home = login("dist01", "dist123");
		Dialog fund = distributorItem(home, 6);
		// BTN_OK1fundt lists the transfers made; the text view stays empty until the answer
		// arrives, hence the wait.
		click(fund, R.id.BTN_OK1fundt);
		waitFor(() -> text(fund, R.id.textViewmsg100).length() > 0);
		String made = text(fund, R.id.textViewmsg100);
		// 49700.00 is dist01's 50000.00 less the 300 sent.
		assertTrue(made, made.contains("LoginID : ret01\nAmount = 300.00") && made.contains("Cur. Bal = 49700.00"));

		// A second login, as ret01, in the same test; its BTN_OK1fundr lists the same transfer
		// from the receiving side.
		Dialog received = distributorItem(login("ret01", "ret123"), 6);
		click(received, R.id.BTN_OK1fundr);
		waitFor(() -> text(received, R.id.textViewmsg100).length() > 0);
		assertTrue(text(received, R.id.textViewmsg100).contains("LoginID : dist01\nAmount = 300.00"));
	}

	@Test
	public void inviteBySmsSendsToPickedContactsAndTypedNumbersThroughTheBulkSmsPage() {
		// Serves the FakeContacts rows to the app's contact queries.
		Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
		HomeScreenActivity home = login("ret01", "ret123");
		// Position 13 of the home grid opens the share dialog.
		tap(home, R.id.gridView1, 13);
		click(dialog(), R.id.Tblrwsharesms);
		Dialog pick = dialog();
		ListView contacts = (ListView) pick.findViewById(R.id.ListView01share);
		View first = contacts.getAdapter().getView(0, null, contacts);
		// The provider ignores the sort order argument and returns the other name first, so this
		// row at position 0 shows that the app sorts the list itself.
		assertEquals("Arun", ((TextView) first.findViewById(R.id.textcontname)).getText());
		// Ticking this row's checkbox picks the contact; the typed number below is added to the
		// picked ones.
		first.findViewById(R.id.checkBoxcont).performClick();
		((EditText) pick.findViewById(R.id.EditTextphshare)).setText("9833300003");
		click(pick, R.id.BTN_OKINsharesms);
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		// Nothing is sent until the confirmation AlertDialog is accepted.
		sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("2 message(s) accepted for delivery.", text(waitForDialog("Info"), R.id.textViewmsg1));
		// The typed number is sent first, then the picked contact's number, and the contact
		// receives AppUtils.INVITE_MSG.
		assertEquals("9833300003", portal.sentSms.get(0)[0]);
		assertEquals("9822200002", portal.sentSms.get(1)[0]);
		assertEquals(AppUtils.INVITE_MSG, portal.sentSms.get(1)[1]);
	}
}
