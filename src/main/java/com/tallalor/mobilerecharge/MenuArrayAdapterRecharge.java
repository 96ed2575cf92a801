/*
 * Builds grid cells from parallel arrays of labels and image resource ids. An empty gate value
 * shows each icon. Any other gate value hides the icon and enlarges the label to 18. There is no
 * selection highlight.
 */
package com.tallalor.mobilerecharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuArrayAdapterRecharge extends ArrayAdapter<String>
  {
  private final Context context;
  private final String[] values;
  private final String gate;  
  private final Integer[] valuesimages;

  public MenuArrayAdapterRecharge(Context context, String[] values, Integer[] mThumbIdsfinal, String gateValue)
    {
    super(context, R.layout.gridview_row, values);
    this.context = context;
    this.values = values;
    this.valuesimages = mThumbIdsfinal;
    this.gate=gateValue;
    }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
    {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A new row is inflated for every position, and convertView is never reused.
    View rowView = inflater.inflate(R.layout.gridview_row, parent, false);
    TextView textView = (TextView) rowView.findViewById(R.id.textViewgrid);
    final ImageView imageview = (ImageView) rowView.findViewById(R.id.imageViewrecharge);
        
    textView.setText(values[position]);
    // With an empty gate, the image at the same index as the label is shown, so both arrays need
    // matching lengths.
    if(gate.equalsIgnoreCase(""))
    	{
    	imageview.setImageResource(valuesimages[position]);
    	}
    else
    	{
    	imageview.setVisibility(View.GONE);
    	textView.setTextSize(18);
    	}
        
    return rowView;
    }
  }
