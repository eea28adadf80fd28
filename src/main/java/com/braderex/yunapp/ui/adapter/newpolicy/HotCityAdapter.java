/*
 * Supplies city names to an AdapterView through BaseAdapter, one text cell per entry, using the
 * view-holder pattern. getView inflates remen_item only when no recycled view is offered and
 * stores the holder in that view's tag; on reuse it reads the holder back from the tag, so each
 * cell's TextView is looked up once.
 */
package com.braderex.yunapp.ui.adapter.newpolicy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    private Context context;
    private List<String> cities;
    /**
     * Created once in the constructor from the same context and reused for every inflation.
     */
    private LayoutInflater inflater;

    public HotCityAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder viewHolder;
        // A non-null convertView was produced by an earlier call here, so its tag is known to hold
        // a HotCityViewHolder.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.remen_item,null);
            viewHolder = new HotCityViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (HotCityViewHolder) convertView.getTag();
        }
        viewHolder.cityView.setText(cities.get(position));

        return convertView;
    }

    class HotCityViewHolder{
        private TextView cityView;

        public HotCityViewHolder(View view) {
            cityView = (TextView) view.findViewById(R.id.item_gridview_cyb_change_city_tv);
        }
    }
}
