package com.tallalor.mobilerecharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class HomeScreenActivity extends Activity {

	/**
	 * Static, so the value outlives this activity instance and is shared by every instance; the
	 * dispute flow sets it to 20 just before sending its request.
	 */
	private static int selectedMenuIndex = -1;

	/**
	 * Rows of transaction text with a complaint button. The second list holds the order ID for the
	 * same index.
	 */
	public class TansAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<String> translst11;
		private List<String> rchgid11;
		/**
		 * Reassigned on every getView call before use, so it only ever holds the holder of the row
		 * being bound.
		 */
		private ViewHolder holder;

		public TansAdapter(Context homeScreenActivity, List<String> translst,
				List<String> rchgid) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			this.rchgid11 = rchgid;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.translistdispute,
						parent, false);
				holder = new ViewHolder();
				holder.row00 = (TextView) convertView
						.findViewById(R.id.txtrow1);
				holder.btn00 = (Button) convertView
						.findViewById(R.id.BTN_OKcomplaint);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Lower-cased copy used only for matching, so "Refund" and "FAILED" also turn the row
			// red. It uses the default locale, which the class-level DefaultLocale suppression
			// covers.
			String msg = "" + translst11.get(position).toLowerCase();
			holder.row00.setText("" + translst11.get(position));

			if (msg.contains("refund") == true) {
				holder.row00.setTextColor(Color.RED);
			} else if (msg.contains("failed") == true) {
				holder.row00.setTextColor(Color.RED);
			} else {
				// The else branch must reset the colour because a recycled view keeps the red from
				// its previous row.
				holder.row00.setTextColor(Color.BLACK);
			}

			// The listener is replaced on every bind so a recycled row never keeps a click handler
			// captured for an earlier position.
			holder.btn00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// rchgid11 must be index-aligned with translst11 and at least as long, or this
					// throws. Trimming makes a whitespace-only ID count as empty.
					final String rechid = rchgid11.get(position).trim();
					if (rechid.equalsIgnoreCase("")) {
						Toast.makeText(HomeScreenActivity.this,
								"Sorry!!!\nYou dont have Order ID.",
								Toast.LENGTH_LONG).show();
					} else {
						final Dialog dialog1 = new Dialog(
								HomeScreenActivity.this);
						dialog1.getWindow();
						// requestWindowFeature must run before setContentView, or Android throws.
						dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog1.setContentView(R.layout.customdialog);
						// Applied after the content is set so the dialog spans the full screen
						// width instead of wrapping its content.
						dialog1.getWindow().setLayout(
								WindowManager.LayoutParams.MATCH_PARENT,
								WindowManager.LayoutParams.WRAP_CONTENT);

						TextView title = (TextView) dialog1
								.findViewById(R.id.textViewtitle1);
						title.setText("Detail Info");

						final TextView textmsg = (TextView) dialog1
								.findViewById(R.id.textViewmsg1);
						textmsg.setText("Are you sure want to Complaint of Order ID - "
								+ rechid + " ?");

						final Button buttonOK = (Button) dialog1
								.findViewById(R.id.BTN_OK1);
						buttonOK.setText("Complaint");
						buttonOK.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog1.dismiss();
								if (rechid.equalsIgnoreCase("")) {
									Toast.makeText(HomeScreenActivity.this,
											"Sorry!!!\nYou dont have Order ID.",
											Toast.LENGTH_LONG).show();
								} else {

									selectedMenuIndex = 20;
									SharedPreferences runningAlerts = PreferenceManager
											.getDefaultSharedPreferences(HomeScreenActivity.this);
									// A missing "m_id" preference gives an empty string, which is
									// substituted into the URL as is.
									String midd = runningAlerts.getString(
											"m_id", "");
									String APIUrl = "http://recharge-portal.example/API/API_disputeorder.aspx?mid=<mid>&orderid=<orid>";
									APIUrl = APIUrl.replace("<mid>", midd);
									// Only the order ID is URL-encoded, and the single-argument
									// encode uses the platform default charset. For example, "AB
									// 12&3" becomes "AB+12%263". The mid value is inserted raw.
									APIUrl = APIUrl.replace("<orid>", URLEncoder
											.encode(rechid));

									// Any exception from the request is caught here, so the dialog
									// flow ends with a toast instead of a crash.
									try {
										String mobileNumber = AppUtils.RECHARGE_REQUEST_MOBILENO;
										doRequest(mobileNumber, APIUrl);
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(
												HomeScreenActivity.this
														.getApplicationContext(),
												"Error in sending request.",
												Toast.LENGTH_LONG).show();
									}
								}
							}
						});

						final Button buttonCancel = (Button) dialog1
								.findViewById(R.id.BTN_CANCEL1);
						buttonCancel.setText("Cancel");
						buttonCancel
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog1.dismiss();
									}
								});
						dialog1.show();
					}
				}
			});

			return convertView;
		}

		public class ViewHolder {
			public TextView row00;
			public Button btn00;
		}
	}

	/**
	 * Shows one ledger entry per row, with each bean field in its own TextView.
	 */
	public class TansAdapter22 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<LedgerBean> translst11;
		private ViewHolder holder;

		public TansAdapter22(Context homeScreenActivity,
				List<LedgerBean> translst) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ledgerrows, parent,
						false);
				holder = new ViewHolder();
				holder.row11 = (TextView) convertView
						.findViewById(R.id.textOrderid);
				holder.row22 = (TextView) convertView
						.findViewById(R.id.textOperator);
				holder.row33 = (TextView) convertView
						.findViewById(R.id.textCircle);
				holder.row44 = (TextView) convertView
						.findViewById(R.id.textMobileNo);
				holder.row55 = (TextView) convertView
						.findViewById(R.id.textAmount);
				holder.row66 = (TextView) convertView
						.findViewById(R.id.textDate);
				holder.row77 = (TextView) convertView
						.findViewById(R.id.textCurbal);
				holder.row88 = (TextView) convertView
						.findViewById(R.id.textOperatorid);
				holder.row99 = (TextView) convertView
						.findViewById(R.id.textStatus);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			LedgerBean rm = translst11.get(position);
			// Concatenating with "" turns a null field into the visible text "null" rather than
			// throwing.
			holder.row11.setText("" + rm.getOrderid());
			holder.row22.setText("" + rm.getOperator());
			holder.row33.setText("" + rm.getCircle());
			holder.row44.setText("" + rm.getMobileNo());
			holder.row55.setText("" + rm.getAmount());
			holder.row66.setText("" + rm.getDate());
			holder.row77.setText("" + rm.getCurbal());
			holder.row88.setText("" + rm.getOperatorid());
			holder.row99.setText("" + rm.getStatus());

			return convertView;
		}

		public class ViewHolder {
			public TextView row11, row22, row33, row44, row55, row66, row77,
					row88, row99;
		}
	}

	/**
	 * translst11 is the list currently shown, and translst22 is the full source. Filtering always
	 * searches translst22, so widening a query brings back rows that an earlier, narrower query
	 * removed.
	 */
	public class TansAdapter2233 extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private List<DisputeReportBean> translst11;
		private List<DisputeReportBean> translst22;

		private ViewHolder holder;

		public TansAdapter2233(Context homeScreenActivity,
				List<DisputeReportBean> translst,
				List<DisputeReportBean> detaillist) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			this.translst22 = detaillist;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.disputerptrows, parent,
						false);
				holder = new ViewHolder();
				holder.row11 = (TextView) convertView
						.findViewById(R.id.textsr);
				holder.row22 = (TextView) convertView
						.findViewById(R.id.textOperator);
				holder.row33 = (TextView) convertView
						.findViewById(R.id.textCircle);
				holder.row44 = (TextView) convertView
						.findViewById(R.id.textMobileNo);
				holder.row55 = (TextView) convertView
						.findViewById(R.id.textAmount);
				holder.row66 = (TextView) convertView
						.findViewById(R.id.textDate);
				holder.row77 = (TextView) convertView
						.findViewById(R.id.textCurbal);
				holder.row88 = (TextView) convertView
						.findViewById(R.id.textOperatorid);
				holder.row99 = (TextView) convertView
						.findViewById(R.id.textStatus);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			DisputeReportBean rm = translst11.get(position);
			int po = position + 1;
			// The serial number is 1-based within the currently shown list, so it renumbers after
			// filtering. The first match is always 1.
			holder.row11.setText("" + (po));
			holder.row22.setText("" + rm.getOperator());
			holder.row33.setText("" + rm.getCircle());
			holder.row44.setText("" + rm.getMobileno());
			holder.row55.setText("" + rm.getAmount());
			holder.row66.setText("" + rm.getOndate());
			holder.row77.setText("" + rm.getCurbal());
			holder.row88.setText("" + rm.getOptid());
			holder.row99.setText("" + rm.getStatus());

			return convertView;
		}

		private Filter fRecords;

		/**
		 * Created lazily, so each adapter keeps a single filter instance.
		 */
		public Filter getFilter() {
			if (fRecords == null) {
				fRecords = new RecordFilter();
			}
			return fRecords;
		}

		private class RecordFilter extends Filter {

			/**
			 * Filter runs this on a worker thread while publishResults runs on the UI thread. The
			 * source list should not be changed while a filter is in progress.
			 */
			@SuppressLint("DefaultLocale")
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults results = new FilterResults();

				System.out.println("filter text====" + constraint);
				// Matching is a case-insensitive substring test on the mobile number. For example,
				// "98" matches "9198xxxx". Every bean's mobile number must be non-null.
				if (constraint != null && constraint.length() != 0) {
					List<DisputeReportBean> fRecords = new ArrayList<DisputeReportBean>();

					for (DisputeReportBean s : translst22) {
						if (s.getMobileno()
								.toUpperCase()
								.contains(constraint.toString().toUpperCase())) {
							fRecords.add(s);
						}
					}

					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				} else {
					System.out.println("---------No need for filter--------");
					// An empty or null constraint returns the source list object itself, not a
					// copy, so the shown list and the source become the same list.
					List<DisputeReportBean> fRecords = translst22;
					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				// An empty result is also assigned, so a query with no match shows an empty list
				// rather than leaving the old rows visible.
				if (results.count == 0) {
					System.out.println("if results.count == 0");
					translst11 = (List<DisputeReportBean>) results.values;
					TansAdapter2233.this.notifyDataSetChanged();
				} else {
					System.out.println("else results.count == 0");
					translst11 = (List<DisputeReportBean>) results.values;
					TansAdapter2233.this.notifyDataSetChanged();
				}

			}
		}

		public class ViewHolder {
			public TextView row11, row22, row33, row44, row55, row66, row77,
					row88, row99;
		}
	}

	/**
	 * Member list with the same shown/source split as the dispute adapter: translst11 is shown and
	 * translst22 is searched.
	 */
	public class TansAdapter2266 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<MemberBean> translst11;
		private List<MemberBean> translst22;
		private ViewHolder holder;

		public TansAdapter2266(Context homeScreenActivity,
				List<MemberBean> translst1, List<MemberBean> translst4) {
			this.context = homeScreenActivity;
			this.translst11 = translst1;
			this.translst22 = translst4;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		/**
		 * Unlike the other adapters, this returns the bean itself rather than its position.
		 */
		@Override
		public Object getItem(int pos) {
			return translst11.get(pos);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.memberrows, parent,
						false);
				holder = new ViewHolder();
				holder.row11 = (TextView) convertView
						.findViewById(R.id.mtextno);
				holder.row22 = (TextView) convertView
						.findViewById(R.id.mtextid);
				holder.row33 = (TextView) convertView
						.findViewById(R.id.mtextname);
				holder.row44 = (TextView) convertView
						.findViewById(R.id.mtextmobile);
				holder.row55 = (TextView) convertView
						.findViewById(R.id.mtextbalance);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			MemberBean rm = translst11.get(position);
			holder.row11.setText("" + rm.getMemno());
			holder.row22.setText("" + rm.getRetailerID());
			holder.row33.setText("" + rm.getRetailerName());
			holder.row44.setText("" + rm.getMobileno());
			holder.row55.setText("" + rm.getCurrentbalance());

			return convertView;
		}

		private Filter fRecords;

		public Filter getFilter() {
			if (fRecords == null) {
				fRecords = new RecordFilter();
			}
			return fRecords;
		}

		private class RecordFilter extends Filter {

			@SuppressLint("DefaultLocale")
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults results = new FilterResults();

				System.out.println("filter text====" + constraint);
				// A row matches if the constraint appears, ignoring case, in the mobile number,
				// the retailer ID or the retailer name. For example, "ab" matches the name "xAbc".
				// All three fields must be non-null.
				if (constraint != null && constraint.length() != 0) {
					List<MemberBean> fRecords = new ArrayList<MemberBean>();

					for (MemberBean s : translst22) {
						if (s.getMobileno()
								.toUpperCase()
								.contains(constraint.toString().toUpperCase())
								|| s.getRetailerID()
										.toUpperCase()
										.contains(
												constraint.toString()
														.toUpperCase())
								|| s.getRetailerName()
										.toUpperCase()
										.contains(
												constraint.toString()
														.toUpperCase())) {
							fRecords.add(s);
						}
					}

					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				} else {
					System.out.println("---------No need for filter--------");
					// Same list object as translst22, so clearing the query shows every member
					// again.
					List<MemberBean> fRecords = translst22;
					results.values = fRecords;
					results.count = fRecords.size();

					return results;
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				// Both branches replace the shown list and refresh, so zero matches empties the
				// view.
				if (results.count == 0) {
					System.out.println("if results.count == 0");
					translst11 = (List<MemberBean>) results.values;
					TansAdapter2266.this.notifyDataSetChanged();
				} else {
					System.out.println("else results.count == 0");
					translst11 = (List<MemberBean>) results.values;
					TansAdapter2266.this.notifyDataSetChanged();
				}

			}
		}

		public class ViewHolder {
			public TextView row11, row22, row33, row44, row55;
		}
	}

	/**
	 * Numbered list of pins. The first column is the 1-based row position, not a value from the
	 * bean.
	 */
	public class epinAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<epinBean> translst11;
		private ViewHolder holder;

		public epinAdapter(Context homeScreenActivity, List<epinBean> translst) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.epinlistrow, parent, false);
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView
						.findViewById(R.id.textposition);
				holder.txtpinno = (TextView) convertView
						.findViewById(R.id.textplanno);
				holder.txtpinnm = (TextView) convertView
						.findViewById(R.id.textplanname);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			epinBean eb = translst11.get(position);
			holder.txtpos.setText("" + (position + 1));
			holder.txtpinno.setText("" + eb.getPinno());
			holder.txtpinnm.setText("" + eb.getPlanname());

			return convertView;
		}

		public class ViewHolder {
			public TextView txtpos, txtpinno, txtpinnm;
		}
	}

	/**
	 * Pin transfer rows with a 1-based row number, then pin count, plan name, login ID and date
	 * from each bean.
	 */
	public class epinAdaptertrfr extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<epintrfrBean> translst11;
		private ViewHolder holder;

		public epinAdaptertrfr(Context homeScreenActivity, List<epintrfrBean> translst) {
			this.context = homeScreenActivity;
			this.translst11 = translst;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return translst11.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.epintrnfrlistrow, parent,
						false);
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView
						.findViewById(R.id.textposition);
				holder.txtpinno = (TextView) convertView
						.findViewById(R.id.textpinno);
				holder.txtpinnm = (TextView) convertView
						.findViewById(R.id.textplanname);
				holder.txtlogid = (TextView) convertView
						.findViewById(R.id.textlogid);
				holder.txtdate = (TextView) convertView
						.findViewById(R.id.textdate);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			epintrfrBean eb = translst11.get(position);
			holder.txtpos.setText("" + (position + 1));
			holder.txtpinno.setText("" + eb.getNoofpin());
			holder.txtpinnm.setText("" + eb.getPlanname());
			holder.txtlogid.setText(""+eb.getLoginid());
			holder.txtdate.setText(""+eb.getDtt());
			return convertView;
		}

		public class ViewHolder {
			public TextView txtpos, txtpinno, txtpinnm,txtlogid,txtdate;
		}
	}
}
