package com.pelnerel.usingupi.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnerel.R;
import com.pelnerel.model.HomeTabBean;

import java.util.List;

/**
 * The installed UPI apps in the UPI grid: each app's icon and name.
 */
public class UPIAdapter extends BaseAdapter {

    public Context CONTEXT;
    public List<HomeTabBean> LIST;

    public UPIAdapter(Context context, List<HomeTabBean> list, String type) {
        this.CONTEXT = context;
        this.LIST = list;
    }

    @Override
    public int getCount() {
        return LIST.size();
    }

    @Override
    public Object getItem(int position) {
        return LIST.get(position);
    }

    @Override
    public long getItemId(int position) {
        return LIST.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.item_menu_desc, parent, false);
        }
        HomeTabBean item = LIST.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.icon);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.name);
        return convertView;
    }
}
