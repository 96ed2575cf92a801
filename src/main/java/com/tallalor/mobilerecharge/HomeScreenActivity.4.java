package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {
	
	
	private List<epinBean> epinlist = new ArrayList<epinBean>();
	private List<epintrfrBean> epintrfrlist = new ArrayList<epintrfrBean>();
	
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
		
		epintrfrlist.clear();
        epinAdaptertrfr epad = new epinAdaptertrfr(this,epintrfrlist);
        listepintrfrreport.setAdapter(epad);
        epad.notifyDataSetChanged();
		
		
		
		
		
		butsearchtr.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				epintrfrlist.clear();
		        epinAdaptertrfr epad = new epinAdaptertrfr(HomeScreenActivity.this,epintrfrlist);
		        listepintrfrreport.setAdapter(epad);
		        epad.notifyDataSetChanged();
		        String msg="";
		        String st = spinstatustr.getSelectedItem().toString().trim();
		        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				String midd  = sharedPrefs.getString("m_id", "");
				
				System.out.println("midd=="+midd);
				
				
				String pinreq = "http://recharge-portal.example/API/Api_Pintransaction.aspx?username=<unm>&password=<pwd>&mid=<mid>&mode=<md>".replace("<mid>", midd).replace("<unm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_USERNAME)).replace("<pwd>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).replace("<md>", URLEncoder.encode(st));
				try 
				{
					msg="No any Data Available.";
					String res = CustomHttpClient.executeHttpGet(pinreq);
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
			}
		});
	}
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
		        String msg="";
		        String st = spinstatus.getSelectedItem().toString().trim();
		        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
				String midd  = sharedPrefs.getString("m_id", "");
				
				System.out.println("midd=="+midd);
				
				
				String pinreq = "http://recharge-portal.example/API/Api_Usedpin.aspx?mid=<mid>&type=<typ>".replace("<mid>", midd).replace("<typ>",URLEncoder.encode(st));
				try 
				{
					System.out.println("pinreq=="+pinreq);
					String res = CustomHttpClient.executeHttpGet(pinreq);
					JSONArray ja = new JSONArray(res);
					for (int i = 0; i < ja.length(); i++) 
					{
						JSONObject jsonObj = ja.getJSONObject(i);
						epinBean epb = new epinBean();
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
			}
		});
	}
	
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
				
				String last10fundstr = AppUtils.LAST10FUND_URL.replace("<mid>", midd).replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN);
				try 
				{
					String res = CustomHttpClient.executeHttpGet(last10fundstr+ "T");
					if (res != null && res.length() > 0) 
					{
						JSONArray ja = new JSONArray(res);
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < ja.length(); i++) 
						{
							JSONObject jsonObj = ja.getJSONObject(i);
							String Loginidstr = jsonObj.getString("loginid");
							String Operatorstr = jsonObj.getString("Amount");
							String Mobilenostr = jsonObj.getString("Date");
							String cbalancestr = jsonObj.getString("cbalance");
							String last10  = "("+(i+1)+"). \nLoginID : "+Loginidstr+"\nAmount = "+Operatorstr+"\nDate = "+Mobilenostr +"\nCur. Bal = "+cbalancestr +"\n-----------------------\n";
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
				
				String last10fundstr = AppUtils.LAST10FUND_URL.replace("<mid>", midd).replace("<unm>", AppUtils.RECHARGE_REQUEST_USERNAME).replace("<pwd>", AppUtils.RECHARGE_REQUEST_PIN);
				try 
				{
					String res = CustomHttpClient.executeHttpGet(last10fundstr+ "R");
					if (res != null && res.length() > 0) 
					{
						JSONArray ja = new JSONArray(res);
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < ja.length(); i++) 
						{
							JSONObject jsonObj = ja.getJSONObject(i);
							String Loginidstr = jsonObj.getString("loginid");
							String Operatorstr = jsonObj.getString("Amount");
							String Mobilenostr = jsonObj.getString("Date");
							String last10  = "("+(i+1)+"). \nLoginID : "+Loginidstr+"\nAmount = "+Operatorstr+"\nDate = "+Mobilenostr +"\n-----------------------\n";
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
	
}
