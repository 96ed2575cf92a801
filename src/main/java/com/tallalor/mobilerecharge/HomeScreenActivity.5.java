package com.tallalor.mobilerecharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class HomeScreenActivity extends Activity  {
	
	String cnumber="";
	private List<ContactBeaninvite> list22 =new ArrayList<ContactBeaninvite>();
	private AdapterBase adapter123;
	
	protected void methodInvite() {
			
			final Dialog viewDialog333 = new Dialog(HomeScreenActivity.this);
			viewDialog333.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
			        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			viewDialog333.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater ly1=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view333=ly1.inflate(R.layout.share_it, null);
			viewDialog333.setContentView(view333);
			viewDialog333.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			viewDialog333.show();
			
				
				TableRow Tblrwsharesms=(TableRow)view333.findViewById(R.id.Tblrwsharesms);
				TableRow Tblrwsharewhatsapp=(TableRow)view333.findViewById(R.id.Tblrwsharewhatsapp);
				TableRow Tblrwsharefacebook=(TableRow)view333.findViewById(R.id.Tblrwsharefacebook);
				TableRow Tblrwsharetwitter=(TableRow)view333.findViewById(R.id.Tblrwsharetwitter);
				TableRow Tblrwshareemail=(TableRow)view333.findViewById(R.id.Tblrwshareemail);
				TableRow Tblrwshareother=(TableRow)view333.findViewById(R.id.Tblrwshareother);
				
				Tblrwshareemail.setOnClickListener(new OnClickListener() {
				CheckBox checkBoxallshareemail;
				
				public void onClick(View arg0) {
					viewDialog333.dismiss();
					final Dialog viewDialog555 = new Dialog(HomeScreenActivity.this);
					viewDialog555.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog555.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater ly555=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view555=ly555.inflate(R.layout.emailpopup, null);
					viewDialog555.setContentView(view555);
					viewDialog555.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					viewDialog555.show();
					
					checkBoxallshareemail = (CheckBox)view555.findViewById(R.id.checkBoxallshareemail);
					ListView ListView01shareemail = (ListView)view555.findViewById(R.id.ListView01shareemail);
					Button BTN_OKINshareemail = (Button)view555.findViewById(R.id.BTN_OKINshareemail);
					
					getNameEmailDetails();
					
					// drop duplicate entries, keeping the first of each
					Map<String, ContactBeaninvite> map = new LinkedHashMap<String, ContactBeaninvite>();
					for (ContactBeaninvite ays : list22) {
						map.put(ays.getPhoneNo(), ays);
						}
					
					list22.clear();
					
					list22.addAll(map.values());
					
					adapter123=new AdapterBase(HomeScreenActivity.this, list22,list22);
					ListView01shareemail.setAdapter(adapter123);
					ListView01shareemail.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					ListView01shareemail.setTextFilterEnabled(true);
					adapter123.notifyDataSetChanged();
					
					checkBoxallshareemail.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
						
							if (((CheckBox) v).isChecked()) {
								for (int i = 0; i < list22.size(); i++)
									list22.get(i).setCheck(true);

							} else {
								for (int i = 0; i < list22.size(); i++) {
									list22.get(i).setCheck(false);
								}
							}
							adapter123.notifyDataSetChanged();
						}
					});
					
					
					BTN_OKINshareemail.setOnClickListener(new OnClickListener() {
						private List<String> listcontemail = new ArrayList<String>();

						@Override
						public void onClick(View arg0) {
						
							listcontemail.clear();
							
							for (int i = 0; i < list22.size(); i++) {
								if (list22.get(i).isCheck()) {
									
									String secondnumber = list22.get(i).getPhoneNo().trim().replace(" ","").trim();
									
									if (secondnumber.contains("@")) {
									
										listcontemail.add(secondnumber);
									}
								}
							}

							if (listcontemail.size() <= 0) {
								Toast toast=Toast.makeText(HomeScreenActivity.this, "You dont have select any Email ID to Share.", Toast.LENGTH_LONG);
								toast.show();
								
							} else {
								AlertDialog.Builder alertDialo = new AlertDialog.Builder(
										HomeScreenActivity.this);
								alertDialo.setTitle("Share To Download App");
								alertDialo
										.setMessage(
												"Are you sure want to Share via Email?")
										.setPositiveButton("Send EMAIL",
												new DialogInterface.OnClickListener() {

													public void onClick(DialogInterface dialog,int ids) {
														System.out.println("===============send sms====================");
														
														String numb = listcontemail.toString().replace("[","").replace("]","").trim();
														System.out.println("numbers====" + numb);
														
														String Array[] = numb.split(",");
														dialog.dismiss();
														viewDialog555.dismiss();
														Intent i = new Intent(Intent.ACTION_SEND);
														i.setType("message/rfc822");
														i.putExtra(Intent.EXTRA_EMAIL,Array);
														i.putExtra(Intent.EXTRA_SUBJECT,"Share App");
														i.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
														try {
															startActivity(Intent.createChooser(i,"Send Email..."));
														} catch (ActivityNotFoundException ex) {
															Toast.makeText(HomeScreenActivity.this,"There are no email clients installed.",Toast.LENGTH_SHORT).show();
														}
													}
												})
										.setNegativeButton("Cancel",
												new DialogInterface.OnClickListener() {
													
													public void onClick(DialogInterface dialog,int ids) {
														dialog.dismiss();
													}
												});
								AlertDialog alertDial = alertDialo.create();
								alertDial.show();

							}
						}
					});
				}
				});
				
				Tblrwshareother.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						viewDialog333.dismiss();
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);	
					}
				});
					Tblrwsharesms.setOnClickListener(new View.OnClickListener() {
				
					EditText EditText01share,EditTextphshare;
					CheckBox checkBoxallshare;
				ListView ListView01share;
				@Override
				public void onClick(View v) {
				
					viewDialog333.dismiss();
					final Dialog viewDialog444 = new Dialog(HomeScreenActivity.this);
					viewDialog444.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					viewDialog444.requestWindowFeature(Window.FEATURE_NO_TITLE);
					LayoutInflater ly444=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view444=ly444.inflate(R.layout.contactsearchinvite, null);
					viewDialog444.setContentView(view444);
					viewDialog444.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					viewDialog444.show();
					
					ListView01share = (ListView)view444.findViewById(R.id.ListView01share);
					EditText01share = (EditText)view444.findViewById(R.id.EditText01share);
					EditTextphshare = (EditText)view444.findViewById(R.id.EditTextphshare);
					checkBoxallshare = (CheckBox)view444.findViewById(R.id.checkBoxallshare);
					Button BTN_OKINsharesms = (Button)view444.findViewById(R.id.BTN_OKINsharesms);
				
					FetchFromContactshare();
										
					
					BTN_OKINsharesms.setOnClickListener(new OnClickListener() {
						private String editboxcontact = "";
						private List<String> listcontno = new ArrayList<String>();
				
												
						@Override
						public void onClick(View arg0) {
						
							listcontno.clear();
										
							editboxcontact = EditTextphshare.getText().toString().trim();
							editboxcontact = editboxcontact.replace(" ","");
							
							// keep only the last 10 digits of each typed number
							if (editboxcontact.length() > 9) {
								if (editboxcontact.contains(",")) {
							
									StringTokenizer st = new StringTokenizer(editboxcontact,",");
									while (st.hasMoreTokens()) {
										String n = st.nextToken().trim();
											if (n.length() >= 10) {
												String rev = new StringBuffer(n).reverse().toString().trim();
												String fir = rev.substring(0, 10).trim();
												String sec = new StringBuffer(fir).reverse().toString().trim();
											
													listcontno.add(sec);
											
											}
									}
												
								} else if (editboxcontact.length() >= 10) {
										String rev = new StringBuffer(editboxcontact).reverse().toString().trim();
										String fir = rev.substring(0, 10).trim();
										String sec = new StringBuffer(fir).reverse().toString().trim();
										listcontno.add(sec);
									
								}
							}
							
							for (int i = 0; i < list22.size(); i++) {
								
								if (list22.get(i).isCheck()) {
								
									String secondnumber = list22.get(i).getPhoneNo().trim().replace(" ","");
								
									if (secondnumber.length() >= 10) {
										
										String rev = new StringBuffer(secondnumber).reverse().toString().trim();
										String fir = rev.substring(0, 10).trim();
										String sec = new StringBuffer(fir).reverse().toString().trim();
										
										listcontno.add(sec);
									}
								}
							}
						
							if (listcontno.size() <= 0) {
								
								Toast toast=Toast.makeText(HomeScreenActivity.this, "You dont have select any contact to Invite.", Toast.LENGTH_LONG);
								toast.show();
							} else {
								System.out.println("contact num = "+listcontno);
								
								AlertDialog.Builder alertDialo = new AlertDialog.Builder(HomeScreenActivity.this);
								alertDialo.setTitle("Share To Download App");
								alertDialo.setMessage("Are you sure want to Invite via Free SMS?")
										.setPositiveButton("Send",
												new DialogInterface.OnClickListener() {
													
													@Override
													public void onClick(DialogInterface dialog,
															int ids) {
														
														System.out.println("===============send sms====================");
														String numb = listcontno.toString().replace("[","").replace("]","").replace(" ", "").trim();
														System.out.println("numbers====" + numb);
														dialog.dismiss();
														
														String sendsm = "http://203.0.113.10/smpp/sendsms?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&to=<tomob>&from=SENDER&text=<msg>&category=bulk".replace("<tomob>",URLEncoder.encode(numb)).replace("<msg>",URLEncoder.encode(AppUtils.INVITE_MSG));
														
														try {
															String res= CustomHttpClient
																	.executeHttpGet(sendsm);
															 
															getInfoDialog(res);
														} catch (Exception e) {
															getInfoDialog("Error to sending SMS. Please try later.");
															e.printStackTrace();
														}
														dialog.dismiss();
														viewDialog444.dismiss();
														
													}
												}).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
													
													@Override
													public void onClick(DialogInterface dialog,
															int id) {
														dialog.dismiss();
													}
												});
								
								AlertDialog alertDial = alertDialo.create();
								alertDial.show();
							}
						}
					});
				}
				
				private String FetchFromContactshare() {
					
					list22.clear();
					checkBoxallshare.setChecked(false);
					
					Cursor localCursor = getContentResolver().query(
													ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
													null, null, null);
										
					while (localCursor.moveToNext()) {
						String str1 = localCursor.getString(localCursor
								.getColumnIndex("display_name"));
						String str2 = localCursor.getString(localCursor
								.getColumnIndex("data1"));
						
						ContactBeaninvite localContactBean = new ContactBeaninvite();
						
						localContactBean.setName(str1);
						localContactBean.setPhoneNo(str2);
						localContactBean.setCheck(false);
						
						list22.add(localContactBean);
						checkBoxallshare.setOnClickListener(new OnClickListener() {
						
							@Override
							public void onClick(View v) {
									if (((CheckBox) v).isChecked())
									{
										for (int i = 0; i < list22.size(); i++)
											list22.get(i).setCheck(true);
									} 
									else
									{
										for (int i = 0; i < list22.size(); i++) {
											list22.get(i).setCheck(false);
										}
									}
									adapter123.notifyDataSetChanged();
								}
							});
						}
					
					localCursor.close();
					
					// drop duplicate numbers, keeping the first of each
					Map<String, ContactBeaninvite> map = new LinkedHashMap<String, ContactBeaninvite>();
					
					for (ContactBeaninvite ays : list22) {
						map.put(ays.getPhoneNo(), ays);
					}
					
					list22.clear();
					list22.addAll(map.values());
										
					adapter123 = new AdapterBase(HomeScreenActivity.this, list22,list22);
					ListView01share.setAdapter(adapter123);
					ListView01share.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					ListView01share.setTextFilterEnabled(true);
					adapter123.notifyDataSetChanged();
					
					EditText01share.addTextChangedListener(new TextWatcher()
					{
						@Override
						public void afterTextChanged(Editable paramAnonymousEditable) {}
				
						@Override
						public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {}
				
						@Override
						public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
						{
							adapter123.getFilter().filter(paramAnonymousCharSequence.toString());
						}
					});
				
					if (list22 != null && list22.size() != 0) {
					
					Collections.sort(list22, new Comparator<ContactBeaninvite>() {
							public int compare(
									ContactBeaninvite paramAnonymousContactBean1,
									ContactBeaninvite paramAnonymousContactBean2) {
								int num = paramAnonymousContactBean1.getName().compareTo(paramAnonymousContactBean2.getName());
								return num;
							}
						});
					}
					
					return cnumber;
				}
			});
			
				Tblrwsharewhatsapp.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						viewDialog333.dismiss();
						Intent waIntent = new Intent(Intent.ACTION_SEND);    
						waIntent.setType("text/plain");
						waIntent.setPackage("com.whatsapp");
						
						if(waIntent != null)
				        {	
                            waIntent.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG );
				            startActivity(Intent.createChooser(waIntent,"Send Message"));
				        }
				        else
				        {
                            Toast.makeText(HomeScreenActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
				        }    
						
					}
				});
				
				
				
				
				Tblrwsharefacebook.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(final View v) {
							
								boolean installed  =appInstalledOrNot("com.facebook.katana");
								if(installed)
								{
										ClipboardManager manager = (ClipboardManager) HomeScreenActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
										manager.setText(AppUtils.INVITE_MSG);
										Toast.makeText(HomeScreenActivity.this, "Text is copied and now you can paste it in Facebook.", Toast.LENGTH_SHORT).show();
										viewDialog333.dismiss();
										AlertDialog.Builder alertDialo = new AlertDialog.Builder(
												HomeScreenActivity.this);
										alertDialo.setTitle("Share To Faceebook");
										alertDialo
												.setMessage(
														"Sharing Text is copied allready so after open Facebook just Paste this Text in Message Box and Post it.")
												.setPositiveButton("Share",
														new DialogInterface.OnClickListener() {

															public void onClick(DialogInterface dialog,int ids) {
																
																dialog.dismiss();
																Intent shareIntent = new Intent(
																		Intent.ACTION_SEND);
																shareIntent.setType("text/plain");
																shareIntent.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
																
																List<ResolveInfo> activityList = v.getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
																
																 for (final ResolveInfo app : activityList){ 
																	 if ((app.activityInfo.name).contains("facebook")) {
																		 final ActivityInfo activity = app.activityInfo;
																		 final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
																		 shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
																		 shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); 
																		 shareIntent.setComponent(name); 
																		 v.getContext().startActivity(shareIntent);
																		 break;
																	 }
																 }
															}
														})
												.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
													
													public void onClick(DialogInterface dialog,
															int ids) {
														dialog.dismiss();

													}
												});
										AlertDialog alertDial = alertDialo.create();
										alertDial.show();
											
									}else{
										Toast toast= Toast.makeText(HomeScreenActivity.this, "Facebook Not Installed.", Toast.LENGTH_LONG);
										toast.show();
									}
								
								}
							private boolean appInstalledOrNot(String uri) 
							{
								PackageManager pm = getPackageManager();
								boolean app_installed = false;
								try 
								{
									pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
									app_installed = true;
								}catch (PackageManager.NameNotFoundException e) {
									app_installed = false;
								}
								return app_installed;
							}
						});

						Tblrwsharetwitter.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v1) {
								boolean installed=appInstalledOrNot("com.twitter.android");
								if(installed)
								{
								
								viewDialog333.dismiss();
								try
								{
									List<Intent> targetedShareIntents = new ArrayList<Intent>();
									Intent share = new Intent(android.content.Intent.ACTION_SEND);
									share.setType("text/plain");
									
									 List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
									
									if (!resInfo.isEmpty())
										{
											
											for (ResolveInfo info : resInfo) 
											{
												Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
												targetedShare.setType("text/plain");
												if (info.activityInfo.packageName.toLowerCase().contains("com.twitter.android") || info.activityInfo.name.toLowerCase().contains("com.twitter.android")) 
												{
													targetedShare.putExtra(Intent.EXTRA_SUBJECT,"Share App");
													targetedShare.putExtra(Intent.EXTRA_TEXT,AppUtils.INVITE_MSG);
													targetedShare.setPackage(info.activityInfo.packageName);
													targetedShareIntents.add(targetedShare);
												}
											}
											Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
											chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,targetedShareIntents.toArray(new Parcelable[] {}));
											startActivity(chooserIntent);
									}
									
									}catch (Exception e) 
								{
									e.printStackTrace();
									System.out.println("twitter error");
									Toast toast= Toast.makeText(HomeScreenActivity.this, "Error to share message in Twitter.", Toast.LENGTH_LONG);
									toast.show();
								}
								
							}else{
								
								Toast toast= Toast.makeText(HomeScreenActivity.this, "Twitter Not Installed.", Toast.LENGTH_LONG);
								toast.show();
							}
								}
							private boolean appInstalledOrNot(String uri) 
							{
								PackageManager pm = getPackageManager();
								boolean app_installed = false;
								try 
								{
									pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
									app_installed = true;
								}catch (PackageManager.NameNotFoundException e)
								{
									app_installed = false;
								}
								System.out.println("app_installed==="+app_installed);
								return app_installed;
							}
						});
				
	}
}
