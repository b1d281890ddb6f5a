package com.pelnerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnerel.R;
import com.pelnerel.model.MenuTabBean;

import java.util.List;

/**
 * The tiles of a menu grid: each entry's icon, name and, when it has one, its description.
 */
public class MenuItemDescAdapter extends BaseAdapter {

    public Context CONTEXT;
    public List<MenuTabBean> LIST;

    public MenuItemDescAdapter(Context context, List<MenuTabBean> list, String type) {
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
        return LIST.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.item_menu_desc, parent, false);
        }
        MenuTabBean item = LIST.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.icon);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        TextView desc = convertView.findViewById(R.id.desc);
        desc.setText(item.desc);
        desc.setVisibility(item.desc == null || item.desc.isEmpty() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
