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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {
	static Context conthome;
	
	/**
	 * Shows a full-screen dialog listing dispute report rows fetched for the stored m_id. The
	 * fetch and parse finish before the dialog is shown.
	 */
	protected void methodDisputereport() {
		final Dialog viewDialog99 = new Dialog(this);
		viewDialog99.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// This must come before setContentView, because window features cannot be requested once
		// content is added.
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
		final List<DisputeReportBean> detaillist = new ArrayList<DisputeReportBean>();
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String midd = sharedPrefs.getString("m_id", "");
		System.out.println("midd=="+midd);
		String parameter = new String(AppUtils.DISPUEREPORT_URL);
		// An absent m_id puts an empty value in the URL. Encoding also keeps "$" and "\" out of
		// the replaceAll replacement text.
		parameter = parameter.replaceAll("<mid>", URLEncoder.encode(midd));
		String res1 = "";
		JSONArray ja;
		try {
			detaillist.clear();
			String msg = "";
			res1 = CustomHttpClient.executeHttpGet(parameter);
			System.out.println("res1="+res1);
			ja = new JSONArray(res1);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jsonObj = ja.getJSONObject(i);
				DisputeReportBean epb = new DisputeReportBean();
				msg = jsonObj.getString("msg");
				// A row is kept only if its msg contains none of "Not", "Wrong" or "No Data
				// Found". msg is overwritten on every row.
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
				final TansAdapter2233 adapter2 = new TansAdapter2233(this, detaillist, detaillist);
				// Assign adapter to ListView
				
				ListViewlasttrns.setAdapter(adapter2);
				adapter2.notifyDataSetChanged();
				
				// The filter watcher is attached only when rows were kept. Each keystroke filters
				// on the whole current text.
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
				// Shows the last row's msg, or an empty toast when the array had no rows.
				Toast.makeText(conthome, "" + msg, Toast.LENGTH_LONG).show();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(conthome, "No Data Available.", Toast.LENGTH_LONG).show();
			// Rows added before a failure stay in the list, so the dialog still opens showing
			// them.
			final TansAdapter2233 adapter2 = new TansAdapter2233(this, detaillist, detaillist);
			// Assign adapter to ListView
			ListViewlasttrns.setAdapter(adapter2);
			adapter2.notifyDataSetChanged();
		}

		viewDialog99.show();
	}
}
