package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hosts the recharge, payment, e-pin and password dialogs. Only one input dialog is tracked at a
 * time, because every builder overwrites myDialog and editText1..4, and the OK handler reads those
 * fields rather than its own dialog.
 */
public class HomeScreenActivity extends Activity {

	static String menuItems[] = {};
	/**
	 * Must be set to a valid index of menuItems before any dialog builder runs. At its initial -1
	 * the title lookup in getMyDialog throws ArrayIndexOutOfBoundsException.
	 */
	private static int selectedMenuIndex = -1;

	static Context conthome;

	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;

	private ImageView imgView;
	private ImageView imgViewtime;

	private Dialog myDialog;

	private List<ContactBean> list = new ArrayList<ContactBean>();
	ArrayAdapter<String> adapter;
	private List<String> nameList = new ArrayList<String>();
	String fetchednumber = "";
	String cnumber = "";

	/**
	 * Builds the dialog with mobile number, provider label and amount. The contact icon fills
	 * editText1, and the second icon asks the server for a refresh.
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

				// A missing "m_id" preference is substituted as an empty string, so the request is
				// still sent.
				String midd = sharedPrefs.getString("m_id", "");
				String timeurl = AppUtils.REFRESHRECHTIME_URL.replace("<mid>", midd).replace("<unm>",
						AppUtils.RECHARGE_REQUEST_USERNAME);

				// The network call itself runs on a worker thread, so this catch only sees
				// failures that happen before the thread starts. Network failures come back as the
				// "Connection Error!!!" reply text instead.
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
	 * Shows a blocking progress dialog, performs the GET off the UI thread, then shows the
	 * server's reply with getInfoDialog. The progress dialog is dismissed whether or not the
	 * request succeeded.
	 */
	protected void RefreshTimeMethod(final String timeurl) throws Exception {
		final ProgressDialog progressDialog = ProgressDialog.show(HomeScreenActivity.this, "Sending Request!!!",
				"Please Wait...");

		System.out.println("url====" + timeurl);

		new Thread() {
			String res1 = "Connection Error!!!";
			// This field initializer runs on the thread that constructs the Thread object, the UI
			// thread here, so the Handler binds to the main Looper. Creating it inside run() would
			// fail for lack of a Looper, and dismiss/getInfoDialog must run on the UI thread.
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
				// Exactly one message with what == 2 is always sent. On failure it carries the
				// default res1 text, so the progress dialog never stays open.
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
				this.grpmessageHandler2.sendMessage(grpresp);
			}
		}.start();
	}

	/**
	 * Balance transfer dialog: login id and amount only. Here row 2 holds the amount instead of
	 * the provider label.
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
	 * Same as getPaymentDialog, plus a PIN field in row 5.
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
	 * Opens a full-screen, searchable picker over all phone contacts. The chosen number is written
	 * into editText1 later, when a row is tapped. The returned cnumber is whatever the previous
	 * pick left, not this one.
	 */
	public String FetchFromContact() {

		final Dialog viewDialog1123 = new Dialog(this);
		viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// requestWindowFeature must precede setContentView, or Android throws
		// AndroidRuntimeException.
		viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater dialogInflater1123 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View dialogView1123 = dialogInflater1123.inflate(R.layout.contactsearch, null);
		viewDialog1123.setContentView(dialogView1123);
		viewDialog1123.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewDialog1123.show();

		ListView listView = (ListView) dialogView1123.findViewById(R.id.ListView01);

		// Cleared first so reopening the picker does not duplicate rows.
		list.clear();
		nameList.clear();

		Cursor localCursor = getContentResolver().query(
				android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

		while (localCursor.moveToNext()) {
			String str1 = localCursor.getString(localCursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			// "data1" is the generic data column, which holds the number for phone rows.
			String str2 = localCursor.getString(localCursor.getColumnIndex("data1"));
			ContactBean localContactBean = new ContactBean();
			localContactBean.setName(str1);
			localContactBean.setPhoneNo(str2);

			list.add(localContactBean);

			nameList.add(str1 + "\n" + str2);

		}
		localCursor.close();
		// Only the display strings are sorted; list keeps cursor order. Positions therefore do not
		// line up, which is why the click handler reads the tapped row's text instead of indexing
		// list.
		if (nameList != null && nameList.size() != 0) {
			Collections.sort(nameList);
		}

		adapter = new ArrayAdapter<String>(HomeScreenActivity.this, R.layout.contactrow, nameList);
		listView.setAdapter(adapter);
		listView.setTextFilterEnabled(true);

		// The tapped row's text is "name\nnumber". Everything from the first newline on is kept
		// and then reduced to digits. Example: "Name\n+91 98765 43210" → "919876543210" (12
		// digits) → "9876543210".
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView,
					int paramAnonymousInt, long paramAnonymousLong) {
				cnumber = ((TextView) paramAnonymousView).getText().toString();
				cnumber = cnumber.substring(cnumber.indexOf("\n"));
				fetchednumber = cnumber;
				fetchednumber = fetchednumber.trim();
				fetchednumber = SplRemoverInt(fetchednumber);
				viewDialog1123.dismiss();
				// Keep only the last 10 digits of the number
				if (fetchednumber.length() > 10) {
					fetchednumber = fetchednumber
							.substring(fetchednumber.length() - 10);
				}
				// Goes into whichever editText1 the last dialog builder created, including the
				// login-id field of the payment dialogs.
				editText1.setText(fetchednumber, TextView.BufferType.EDITABLE);
				// Reset so the next pick does not start from this value.
				fetchednumber="";
			}
		});

		EditText inputSearch = (EditText) dialogView1123.findViewById(R.id.EditText01);

		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable paramAnonymousEditable) {
			}

			@Override
			public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1,
					int paramAnonymousInt2, int paramAnonymousInt3) {
			}

			@Override
			public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1,
					int paramAnonymousInt2, int paramAnonymousInt3) {
				// Narrows the list as the user types, matching against the combined
				// name-and-number row text.
				adapter.getFilter().filter(paramAnonymousCharSequence);
			}
		});

		return this.cnumber;
	}

	/**
	 * Strips every non-digit, e.g. "+91-98765" → "9198765". Empty input stays empty.
	 */
	public String SplRemoverInt(String paramString) {
		return paramString.replaceAll("[^\\d]", "");
	}

	/**
	 * Shared shell for every input dialog. Callers add their own views into the table rows and
	 * then call show().
	 */
	private Dialog getMyDialog(String selectedoperatorname, String selectedoperatorshort) {
		Dialog dialog = new Dialog(this);
		dialog.getWindow();
		// Must precede setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		TextView text = (TextView) dialog.findViewById(R.id.textViewtitle);
		text.setText(menuItems[selectedMenuIndex]);

		// Back does not close the dialog; only OK after validation, or Cancel, does.
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cleared on every OK press, so a value from an earlier confirmation never carries
				// over. Only the index-6 branch stores a non-empty one.
				SharedPreferences sharedPrefs1 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				Editor editor = sharedPrefs1.edit();
				editor.putString("pinoptional", "");
				editor.commit();

				// Each failed check returns before dismiss, leaving the dialog open for
				// correction.
				if (selectedMenuIndex == 0) {
					String mobb = HomeScreenActivity.this.editText1.getText().toString().trim();
					if (mobb.length() != 10) {
						Toast.makeText(HomeScreenActivity.this, "Mobile No must be 10 digit long.", Toast.LENGTH_LONG)
								.show();
						return;
					}
				} else if (selectedMenuIndex == 1) {
					String mobb = HomeScreenActivity.this.editText1.getText().toString().trim();
					// Operator names are compared case-insensitively. Airtel DTH and Tatasky need
					// 10 digits, DishTV and SUN TV 11, and RelianceBigTv 12. Any other operator
					// name has no length check.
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
					// editText1's text is compared with AppUtils.RECHARGE_REQUEST_PIN. Only a
					// match is stored in "pinoptional".
					String pinn = HomeScreenActivity.this.editText1.getText().toString().trim();
					String cpin = AppUtils.RECHARGE_REQUEST_PIN;
					if (cpin.equals(pinn)) {
						SharedPreferences sharedPrefs11 = PreferenceManager
								.getDefaultSharedPreferences(HomeScreenActivity.this);
						Editor editor11 = sharedPrefs11.edit();
						editor11.putString("pinoptional", pinn);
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

				// The confirmation dialog is built from the current field values before this
				// dialog closes.
				createConfirmDialog(
						getCommandString(selectedoperatorname, selectedoperatorshort));
				HomeScreenActivity.this.myDialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HomeScreenActivity.this.myDialog.dismiss();
			}
		});
		return dialog;
	}

}
