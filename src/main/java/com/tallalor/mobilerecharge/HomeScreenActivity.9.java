package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {
	private static int selectedMenuIndex = -1;

	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;
	private ImageView imgView;
	private ImageView imgViewtime;
	private TextView textuserbalance;
	private TextView textViewnews;


	private List<ContactBean> list = new ArrayList<ContactBean>();
    public static boolean isBetween(int x, int lower, int upper) {
        return lower < x && x < upper;
    }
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
	private TextView getTextView(String title) {
		TextView badgeText = new TextView(this);
		badgeText.setText(title);
		badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		badgeText.setTextColor(Color.BLACK);
		return badgeText;
	}

    public static String[] removeElements(String[] input, String deleteMe) {
        List<String> result = new LinkedList<String>();

        for (String item : input)
            if (!deleteMe.equals(item))
                result.add(item);

        return result.toArray(input);
    }

	
	private void doRequest(final String mobileNumber, final String message) throws Exception {
		Log.i("doRequest", "Message Format :: " + message);
		Log.i("doRequest", "mobile number :: " + mobileNumber);
		System.out.println("Message Format :: " + message);
		System.out.println("mobile number :: " + mobileNumber);
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		AppUtils.COMM_MODE_SMS = sharedPrefs.getInt("commode", 1);

		final ProgressDialog progressDialog = ProgressDialog.show(this, "Sending Request!!!", "Please Wait...");				
	    final Thread t = new Thread() {
	    	public void run() {
	    		
				// short delay before the request is handed over to the UI thread
				int waited = 0;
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
				String text = "done";
				Bundle b = new Bundle();
				b.putString("text", text);
				msg3.setData(b);
				grpmessageHandler2.sendMessage(msg3);
	        }
	    	private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 2:
						if(AppUtils.COMM_MODE_SMS==1){
						Log.i("doRequest", "Mode :: SMS");
						if(selectedMenuIndex==5 && AppUtils.COMM_MODE_SMS==1){
							sendSMS("9000000000",message);
						}
						else{
                            sendSMS(mobileNumber,message);
						}
				        progressDialog.dismiss();
						}else if(AppUtils.COMM_MODE_SMS==2){
				        	String res = "";
				    		try {
				    			res = CustomHttpClient.executeHttpGet(message);
				    			System.out.println("res=="+res);
				    		} catch (Exception e1) {
				    			e1.printStackTrace();
				    		}
				    		if(res!=null && !res.equalsIgnoreCase("")){
				                try {
				    				if(selectedMenuIndex == 5 && AppUtils.COMM_MODE_SMS==2){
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
				        			}else if((selectedMenuIndex == 0 || selectedMenuIndex == 1 || selectedMenuIndex == 2 || selectedMenuIndex == 3 || selectedMenuIndex == 4) && AppUtils.COMM_MODE_SMS==2){
				        				JSONObject jsonObj = new JSONObject(res);
				    					String statusresp = jsonObj.getString("status");
				    					String msgresp = jsonObj.getString("msg");
				        				getInfoDialog(statusresp+'\n'+msgresp);	
				        			}else if(selectedMenuIndex == 6 && AppUtils.COMM_MODE_SMS==2){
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
				        					getInfoDialog(statusresp+'\n'+msgresp);
				        				}else{
				        					SharedPreferences sharedPrefs11 = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				        		            SharedPreferences.Editor editor1 = sharedPrefs11.edit();
				        		            editor1.putString("pinoptional", "");				        		            
				        		            editor1.commit();
				        					getInfoDialog(statusresp+'\n'+msgresp);
				        				}
				        			}
				        			else if(selectedMenuIndex == 20 && AppUtils.COMM_MODE_SMS==2){
				    				JSONObject jsonObj = new JSONObject(res);
				    					String statusresp = jsonObj.getString("status");
				    					String msgresp = jsonObj.getString("msg");
				        				getInfoDialog(statusresp+'\n'+msgresp);
				        			}
				    				else if(selectedMenuIndex == 8 && AppUtils.COMM_MODE_SMS==2){
				    					String msgresp ="Error.";
					        				JSONArray ja = new JSONArray(res);			        				
					        				for(int j=0;j<ja.length();j++){
					        					JSONObject jsonObj = ja.getJSONObject(j);
					    					    msgresp = jsonObj.getString("msg");
					        				}        				
				        				getInfoDialog(msgresp);
				        			}
				    				else if(selectedMenuIndex == 7 && AppUtils.COMM_MODE_SMS==2){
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
				        				getInfoDialog(res);
				        			}

				                } catch (Exception e) {
				                    	e.printStackTrace();
				                }
				    		}
				    		else{
				    			getInfoDialog("Error to get response.");
				    		}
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

	private class DownloadNewsTask extends AsyncTask<String, Void, String> {
		protected String doInBackground(String... urls) {


				String response = "";			
					try {
						String res = CustomHttpClient.executeHttpGet("http://recharge.example/API/api_news.aspx");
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
				String newresp = result.replace("\"", "").replace("[","").replace("]","").replace("{","").replace("}","").replace(":","").replace("message","").trim();
				textViewnews.setText(newresp+"          "+newresp+"          "+newresp);
			}
		}
	};
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		protected String doInBackground(String... urls) {
			String response = "";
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
			holder.checkBoxcont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					data2.setCheck(isChecked);
					System.out.println("pos="+position+"--"+data2.getName());
				}
			});
			return vi;
		}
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
}
