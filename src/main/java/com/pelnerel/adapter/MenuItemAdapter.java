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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cell of every menu grid: a tile's icon and name. filter narrows the caller's own list in
 * place, so a click handler that indexes that list finds the tile shown at the position.
 */
public class MenuItemAdapter extends BaseAdapter {
    public static final String TAG = "MenuItemAdapter";
    public Context CONTEXT;
    public List<MenuTabBean> list;
    public List<MenuTabBean> all = new ArrayList<>();

    /** The third argument is "" at every caller and not used. */
    public MenuItemAdapter(Context context, List<MenuTabBean> list, String type) {
        this.CONTEXT = context;
        this.list = list;
        this.all.addAll(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.menu_item, parent, false);
        }
        try {
            ((ImageView) convertView.findViewById(R.id.menu_icon)).setImageResource(list.get(position).icon);
            ((TextView) convertView.findViewById(R.id.menu_name)).setText(list.get(position).getName());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return convertView;
    }

    /** Keeps the tiles whose name contains the lower-cased text; "" shows them all again. */
    public void filter(String text) {
        list.clear();
        for (MenuTabBean item : all) {
            if (item.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                list.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
