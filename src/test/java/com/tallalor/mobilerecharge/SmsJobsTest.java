/*
 * Drives the SMS-mode jobs with no portal. Each recharge-type job builds a command text, shows it
 * for confirmation and sends it through SmsManager. Robolectric's shadow records the message, and
 * lastSms reads it back. Setup stores two gateways and selects the second, so commands are
 * expected at that number unless a test changes the choice. The other tests cover the contacts
 * picker, the gateway list editor, the settings screen, the check-code list, the about and bank
 * screens, and the invite sharing paths, checking the intents that Robolectric records.
 */
package com.tallalor.mobilerecharge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.ListPreference;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The SMS mode jobs (no portal), and the phone-book icon. */
public class SmsJobsTest extends AppScreens {

	@Before
	public void smsModeWithTwoGateways() {
		// commode 1 is SMS mode; all_gatewaynumbers is a comma-separated list, and gatewaynumber
		// picks its second entry.
		prefs().edit().putInt("commode", 1).putString("all_gatewaynumbers", "5551112222,5553334444").putString("gatewaynumber", "5553334444").commit();
		// Registers FakeContacts as the contacts provider, so the phone-book picker reads the
		// test's rows.
		Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
		// Clearing the recorded message means lastSms only sees messages sent by this test.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	static String[] lastSms() {
		// Waits until the shadow has recorded a message rather than reading at once, then clears
		// it, so the next call waits for a fresh one.
		waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null);
		String[] sms = { shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress(),
				shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText() };
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		return sms;
	}

	/** OK on the input dialog, checks the confirmation text, OK there; returns {to, text} of the SMS. */
	static String[] send(String shown) {
		click(dialog(), R.id.BTN_OK);
		// shown is the confirmation text, which can differ from the SMS text that is returned, as
		// in fund transfer.
		assertEquals(shown, text(dialog(), R.id.textViewmsg1));
		click(dialog(), R.id.BTN_OK1);
		String[] sms = lastSms();
		assertEquals("SMS send successfully.", text(waitForDialog("Info"), R.id.textViewmsg1));
		return sms;
	}

	/**
	 * Fills the operator dialog without pressing OK, so callers choose between sending (send) and
	 * checking refusals (SmsRulesTest.check).
	 */
	static void operator(HomeScreenActivity home, int menu, int operator, String number, String amount) {
		tap(home, R.id.gridView1, menu);
		tap(dialog(), R.id.gridView1recharge, operator);
		type(dialog(), R.id.tableRow1my, number);
		type(dialog(), R.id.tableRow3my, amount);
	}

	@Test
	public void rechargeDthAndSpecialRechargeTextTheCommandToTheGateway() {
		HomeScreenActivity home = home();
		operator(home, 0, 1, "9876543210", "100");
		// Menu 0 with operator 1 gives the command BR AZ followed by number and amount,
		// space-separated; the next two cases give BR DTV and BR JSZ in the same layout.
		assertArrayEquals(new String[] { "5553334444", "BR AZ 9876543210 100" }, send("BR AZ 9876543210 100"));
		// Eleven digits is the accepted DTH length for operator 1, as SmsRulesTest checks.
		operator(home, 1, 1, "01234567890", "300");
		assertArrayEquals(new String[] { "5553334444", "BR DTV 01234567890 300" }, send("BR DTV 01234567890 300"));
		operator(home, 2, 3, "9876543210", "49");
		assertArrayEquals(new String[] { "5553334444", "BR JSZ 9876543210 49" }, send("BR JSZ 9876543210 49"));
	}

	@Test
	public void fundTransferBalanceEnquiryAndRegistrationAreTextedAsBuilt() {
		HomeScreenActivity home = home();
		tap(home, R.id.gridView1, 3);
		type(dialog(), R.id.tableRow1my, "ret02");
		type(dialog(), R.id.tableRow2my, "500");
		// tableRow5my is the PIN field.
		type(dialog(), R.id.tableRow5my, "4321");
		// The PIN 4321 is appended to the sent text but left out of the confirmation, which shows
		// only BR FD ret02 500.
		assertArrayEquals(new String[] { "5553334444", "BR FD ret02 500 4321" }, send("BR FD ret02 500"));

		tap(home, R.id.gridView1, 4);
		// Balance enquiry has no input dialog: item 4 goes straight to a confirmation holding the
		// fixed command.
		assertEquals("BR BAL", text(dialog(), R.id.textViewmsg1));
		click(dialog(), R.id.BTN_OK1);
		// Read with lastSms directly, because this path does not go through send and its Info
		// check.
		assertArrayEquals(new String[] { "5553334444", "BR BAL" }, lastSms());

		tap(home, R.id.gridView1, 5);
		type(dialog(), R.id.tableRow1my, "Kiran");
		type(dialog(), R.id.tableRow2my, "Pune");
		type(dialog(), R.id.tableRow3my, "9811122233");
		// Registration is texted to 9000000000, not to the selected gateway, with the three typed
		// fields in order.
		assertArrayEquals(new String[] { "9000000000", "BR Kiran Pune 9811122233" }, send("BR Kiran Pune 9811122233"));
	}

	@Test
	public void phoneBookIconFillsTheNumberWithThePickedContactsLastTenDigits() {
		HomeScreenActivity home = home();
		// The number is left blank, so only the picker can fill it.
		operator(home, 0, 1, "", "10");
		Dialog input = dialog();
		((TableRow) input.findViewById(R.id.tableRow1my)).getChildAt(1).performClick();
		ListView contacts = (ListView) dialog().findViewById(R.id.ListView01);
		// Each adapter item joins a contact's name and stored number with a newline; item 1 is the
		// second row.
		assertEquals("Zoya\n+91 98111 00001", contacts.getAdapter().getItem(1));
		tap(contacts, 1);
		// From +91 98111 00001 the digits are 919811100001, and the last ten, 9811100001, fill the
		// field.
		assertEquals("9811100001", ((EditText) ((TableRow) input.findViewById(R.id.tableRow1my)).getChildAt(0)).getText().toString());
	}

	@Test
	public void gatewaySettingsAddsUpdatesAndRemovesNumbersAndRefusesBlankOrUnselected() {
		// Starting with no saved gateways means the list holds only the numbers added below.
		prefs().edit().remove("all_gatewaynumbers").commit();
		HomeScreenActivity home = home();
		tap(home, R.id.gridView1, 7);
		GatewaySettingsActivity gateways = next(home, GatewaySettingsActivity.class);
		ListView list = (ListView) gateways.findViewById(R.id.lvgatway);

		gateways.findViewById(R.id.btngsadd).performClick();
		Dialog add = dialog();
		click(add, R.id.BTN_OK);
		// OK on an empty number field is refused with an alert, and nothing is saved.
		assertEquals("Number field is blank.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		((EditText) ((TableRow) add.findViewById(R.id.tableRow1my)).getChildAt(0)).setText("5557778888");
		click(add, R.id.BTN_OK);
		gateways.findViewById(R.id.btngsadd).performClick();
		((EditText) ((TableRow) dialog().findViewById(R.id.tableRow1my)).getChildAt(0)).setText("5559990000");
		click(dialog(), R.id.BTN_OK);
		// Added numbers are appended in order, comma-joined, to all_gatewaynumbers.
		assertEquals("5557778888,5559990000", prefs().getString("all_gatewaynumbers", ""));

		gateways.findViewById(R.id.btngsupdate).performClick();
		// Update and Remove both need a list selection first.
		assertEquals("Please select item.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		gateways.findViewById(R.id.btngsremove).performClick();
		assertEquals("Please select item.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		tap(list, 0);
		gateways.findViewById(R.id.btngsupdate).performClick();
		EditText number = (EditText) ((TableRow) dialog().findViewById(R.id.tableRow1my)).getChildAt(0);
		// Update pre-fills its dialog with the selected number.
		assertEquals("5557778888", number.getText().toString());
		number.setText("5551234567");
		// onResume runs while the update dialog is open, so the update must still apply after a
		// resume.
		gateways.onResume();
		click(dialog(), R.id.BTN_OK);
		assertEquals("Record updated.", ShadowToast.getTextOfLatestToast());

		tap(list, 1);
		gateways.findViewById(R.id.btngsremove).performClick();
		gateways.onResume();
		// Remove asks for confirmation; its positive button removes the entry, and idling the main
		// looper runs the pending work before the checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// After the first entry is updated and the second removed, only the updated number
		// remains, in the preference and in the list adapter alike.
		assertEquals("5551234567", prefs().getString("all_gatewaynumbers", ""));
		assertEquals(1, list.getAdapter().getCount());

		gateways.onBackPressed();
		next(gateways, HomeScreenActivity.class);
	}

	@Test
	public void settingsChoosesTheGatewayNumberFromTheSavedOnesAndAnUnsavedOneFallsBack() {
		HomeScreenActivity home = home();
		tap(home, R.id.gridView1, 8);
		SettingsActivity settings = next(home, SettingsActivity.class);
		// The entries come from all_gatewaynumbers in stored order.
		ListPreference gateway = (ListPreference) settings.findPreference(AppUtils.GATEWAY_NUMBER_PREFERENCE);
		assertArrayEquals(new CharSequence[] { "5551112222", "5553334444" }, gateway.getEntries());
		// Choosing index 0 must send the next balance enquiry to the first gateway.
		gateway.setValueIndex(0);
		settings.onBackPressed();
		home = next(settings, HomeScreenActivity.class);
		tap(home, R.id.gridView1, 4);
		click(dialog(), R.id.BTN_OK1);
		assertEquals("5551112222", lastSms()[0]);

		// This gatewaynumber is not among the saved ones; after home is rebuilt,
		// RECHARGE_REQUEST_MOBILENO is expected to hold 5550100100 instead.
		prefs().edit().putString("gatewaynumber", "5550000001").commit();
		home();
		assertEquals("5550100100", AppUtils.RECHARGE_REQUEST_MOBILENO);
	}

	@Test
	public void balanceCheckCodeListsTheCodesAndBackReturnsHome() {
		HomeScreenActivity home = home();
		tap(home, R.id.gridView1, 6);
		checkcodeActivity codes = next(home, checkcodeActivity.class);
		ListView list = (ListView) codes.findViewById(R.id.lvcheckcode);
		// Each entry reads operator name, a colon and the check code.
		assertEquals("Airtel : *123#", list.getAdapter().getItem(1));
		codes.onBackPressed();
		next(codes, HomeScreenActivity.class);
	}

	@Test
	public void aboutUsAndBankDetailsOpenAndBackGoesWhereTheCodeSays() {
		HomeScreenActivity home = home();
		tap(home, R.id.gridView1, 9);
		Aboutus about = next(home, Aboutus.class);
		about.onBackPressed();
		next(about, HomeScreenActivity.class);
		// With activitystack at 2, the same back press leads to login instead of home, so the
		// target is read from the preference at the moment of the press.
		prefs().edit().putInt("activitystack", 2).commit();
		about.onBackPressed();
		next(about, LoginActivity.class);

		home = home();
		tap(home, R.id.gridView1, 10);
		Dialog bank = dialog();
		assertTrue(bank.isShowing());
		// Back on the bank details dialog only dismisses it; the home activity stays open.
		bank.onBackPressed();
		assertFalse(bank.isShowing());
		assertFalse(home.isFinishing());
	}

	static Intent chosen() {
		// Robolectric queues started activities in order, and each call consumes the next one.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// When the app started a chooser, the intent inside EXTRA_INTENT is returned; otherwise
		// the started intent itself.
		return Intent.ACTION_CHOOSER.equals(started.getAction()) ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
	}

	/**
	 * Registers an activity with an ACTION_SEND text/plain filter in the shadow package manager,
	 * so that the package counts as installed for the invite paths.
	 */
	static void install(String pkg, String activity) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName name = new ComponentName(pkg, activity);
		pm.addActivityIfNotPresent(name);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			filter.addDataType("text/plain");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			// Turns the checked exception into a test failure; the fixed text/plain type is well
			// formed.
			throw new AssertionError(e);
		}
		pm.addIntentFilterForActivity(name, filter);
	}

	/**
	 * Item 11 opens the invite dialog, and row is the id of the table row clicked there.
	 */
	static void invite(HomeScreenActivity home, int row) {
		tap(home, R.id.gridView1, 11);
		click(dialog(), row);
	}

	@Test
	public void inviteByEmailWhatsAppFacebookTwitterAndOther() {
		HomeScreenActivity home = home();
		invite(home, R.id.Tblrwshareemail);
		// Checks select-all, presses OK and then the positive button of the alert that follows, so
		// the email intent holds every contact.
		click(dialog(), R.id.checkBoxallshareemail);
		click(dialog(), R.id.BTN_OKINshareemail);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent email = chosen();
		// Every FakeContacts email address is expected in EXTRA_EMAIL, together with the invite
		// text.
		assertArrayEquals(new String[] { "zoya@mail.example", "arun@mail.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(AppUtils.INVITE_MSG, email.getStringExtra(Intent.EXTRA_TEXT));

		for (int row : new int[] { R.id.Tblrwsharewhatsapp, R.id.Tblrwsharefacebook, R.id.Tblrwsharetwitter })
			invite(home, row);
		// With none of the three apps installed, each path only toasts; showedToast also finds the
		// earlier toasts, while the latest one is the third.
		assertEquals("Twitter Not Installed.", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowToast.showedToast("WhatsApp not Installed") && ShadowToast.showedToast("Facebook Not Installed."));

		// With a text/plain send filter registered, the same rows now start share intents instead
		// of toasting.
		install("com.whatsapp", "com.whatsapp.ContactPicker");
		install("com.facebook.katana", "com.facebook.composer.ShareActivity");
		install("com.twitter.android", "com.twitter.android.ComposerActivity");
		invite(home, R.id.Tblrwsharewhatsapp);
		// Two of the apps are targeted by package, while the Facebook path first confirms an alert
		// and then names an explicit component.
		assertEquals("com.whatsapp", chosen().getPackage());
		invite(home, R.id.Tblrwsharefacebook);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent facebook = chosen();
		assertEquals("com.facebook.katana", facebook.getComponent().getPackageName());
		assertEquals(AppUtils.INVITE_MSG, facebook.getStringExtra(Intent.EXTRA_TEXT));
		invite(home, R.id.Tblrwsharetwitter);
		assertEquals("com.twitter.android", chosen().getPackage());
		// The last row shares the invite text with no target app.
		invite(home, R.id.Tblrwshareother);
		assertEquals(AppUtils.INVITE_MSG, chosen().getStringExtra(Intent.EXTRA_TEXT));
	}
}
