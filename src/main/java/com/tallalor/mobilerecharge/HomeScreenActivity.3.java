package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {

	static Context conthome;

	// Shows the distributor menu grid and opens the matching dialog or action for the chosen item.
	protected void methodDistributor() {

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
		viewDialog112.getWindow().setFlags(2, 2);
		viewDialog112.requestWindowFeature(1);
		LayoutInflater linflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogView112 = linflater.inflate(R.layout.homegriddistributor, null);

		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(-1, -2);
		GridView gv11 = (GridView) dialogView112.findViewById(R.id.gridView11);

		String[] codeItems = codename.toArray(new String[codename.size()]);
		codeItems = AppUtils.arrayToString(codeItems).split(",");
		MenuArrayAdapterDist maa = new MenuArrayAdapterDist(HomeScreenActivity.this, codeItems, codefinal, cde);
		gv11.setAdapter(maa);
		maa.notifyDataSetChanged();

		gv11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {

				switch(position) {
					case 0:
						viewDialog112.dismiss();
						final Dialog viewDialog99012 = new Dialog(HomeScreenActivity.this);
						viewDialog99012.getWindow().setFlags(2, 2);
						viewDialog99012.requestWindowFeature(1);
						LayoutInflater lin1012 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
						final View dialogView99012 = lin1012.inflate(R.layout.distmemberiddialog, null);
						viewDialog99012.setContentView(dialogView99012);
						viewDialog99012.getWindow().setLayout(-1, -2);

						TextView textViewtitle222 = (TextView) dialogView99012.findViewById(R.id.textViewtitle22);
						final EditText edtmem2 = (EditText) dialogView99012.findViewById(R.id.edtmember);
						Button BTN_OK12 = (Button) dialogView99012.findViewById(R.id.BTN_OK1);
						Button BTN_CANCEL12 = (Button) dialogView99012.findViewById(R.id.BTN_CANCEL1);
						textViewtitle222.setText("Balance Check");

						BTN_OK12.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								String mobb = edtmem2.getText().toString().trim();
								if (mobb.length() <= 5) {
									Toast.makeText(conthome, "Invalid Member ID.", Toast.LENGTH_LONG).show();
								} else {
									viewDialog99012.dismiss();
									String parameter0 = new String("http://recharge-api.example/API/Api_balance_memberid.aspx?memberid=<mid>");
									parameter0 = parameter0.replaceAll("<mid>", URLEncoder.encode(mobb));

									try {

										String res1 = CustomHttpClient.executeHttpGet(parameter0);
										System.out.println("res1=" + res1);
										JSONObject jsonObj = new JSONObject(res1);

										String msg = jsonObj.getString("msg");
										String msgresp = "";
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

					case 1:
						viewDialog112.dismiss();
						final Dialog viewDialog9901 = new Dialog(HomeScreenActivity.this);
						viewDialog9901.getWindow().setFlags(2, 2);
						viewDialog9901.requestWindowFeature(1);
						LayoutInflater lin101 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
						final View dialogView9901 = lin101.inflate(R.layout.distmemberiddialog, null);
						viewDialog9901.setContentView(dialogView9901);
						viewDialog9901.getWindow().setLayout(-1, -2);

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

									final Dialog viewDialog99 = new Dialog(HomeScreenActivity.this);
									viewDialog99.getWindow().setFlags(2, 2);
									viewDialog99.requestWindowFeature(1);
									LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
									final View dialogView99 = lin1.inflate(R.layout.fragment_last_trns, null);
									viewDialog99.setContentView(dialogView99);
									viewDialog99.getWindow().setLayout(-1, -2);

									ListView ListViewlasttrns = (ListView) dialogView99.findViewById(R.id.ListViewlasttrns);

									List<LedgerBean> detaillist = new ArrayList<>();

									String parameter = new String("http://recharge-api.example/API/Api_status_memberid.aspx?memberid=<mid>");
									parameter = parameter.replaceAll("<mid>", URLEncoder.encode(mobb));

									try {
										detaillist.clear();
										String res1 = CustomHttpClient.executeHttpGet(parameter);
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

					case 2:
						viewDialog112.dismiss();
						final Dialog viewDialog990 = new Dialog(HomeScreenActivity.this);
						viewDialog990.getWindow().setFlags(2, 2);
						viewDialog990.requestWindowFeature(1);
						LayoutInflater lin10 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
						final View dialogView990 = lin10.inflate(R.layout.distmobdialog, null);
						viewDialog990.setContentView(dialogView990);
						viewDialog990.getWindow().setLayout(-1, -2);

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
									viewDialog99.getWindow().setFlags(2, 2);
									viewDialog99.requestWindowFeature(1);
									LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
									final View dialogView99 = lin1.inflate(R.layout.fragment_last_trns, null);
									viewDialog99.setContentView(dialogView99);
									viewDialog99.getWindow().setLayout(-1, -2);

									ListView ListViewlasttrns = (ListView) dialogView99.findViewById(R.id.ListViewlasttrns);

									List<LedgerBean> detaillist = new ArrayList<>();

									String parameter = new String("http://recharge-api.example/API/Api_status_mobileno.aspx?mobileno=<mob>");
									parameter = parameter.replaceAll("<mob>", URLEncoder.encode(mobb));

									try {
										detaillist.clear();
										String res1 = CustomHttpClient.executeHttpGet(parameter);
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

					case 3:
						viewDialog112.dismiss();
						SharedPreferences sharedPrefs = PreferenceManager
								.getDefaultSharedPreferences(HomeScreenActivity.this);

						String mobb = sharedPrefs.getString("m_id", "");


						if (mobb.length() <= 2) {
							Toast.makeText(conthome, "Invalid Member ID.", Toast.LENGTH_LONG).show();
						} else {
							final Dialog viewDialog99 = new Dialog(HomeScreenActivity.this);
							viewDialog99.getWindow().setFlags(2, 2);
							viewDialog99.requestWindowFeature(1);
							LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
							final View dialogView99 = lin1.inflate(R.layout.fragment_memberlist, null);
							viewDialog99.setContentView(dialogView99);
							viewDialog99.getWindow().setLayout(-1, -2);

							final ListView ListViewmember = (ListView) dialogView99.findViewById(R.id.ListViewmember);
							ListViewmember.setTextFilterEnabled(true);
							final EditText edtsearchmember = (EditText) dialogView99.findViewById(R.id.edtsearchmember);

							final List<MemberBean> mmlist= new ArrayList<>();

							String parameter = new String("http://recharge-api.example/API/Api_memberlist.aspx?mid=<mid>");
							parameter = parameter.replaceAll("<mid>", URLEncoder.encode(mobb));

							try {
								mmlist.clear();
								String res1 = CustomHttpClient.executeHttpGet(parameter);
								JSONArray ja = new JSONArray(res1);
								for (int i = 0; i < ja.length(); i++) { //looping through all the nodes of json array
									// Getting JSONObject of JSON Array
									JSONObject jsonObj = ja.getJSONObject(i);
									MemberBean epb = new MemberBean();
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
								if(mmlist.size()<=0){
									Toast.makeText(conthome, ""+res1+"", Toast.LENGTH_LONG).show();
								}else{
									final TansAdapter2266 adapter266 = new TansAdapter2266(HomeScreenActivity.this, mmlist,mmlist);
									ListViewmember.setAdapter(adapter266);
									adapter266.notifyDataSetChanged();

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

						}
						break;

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


	
}
