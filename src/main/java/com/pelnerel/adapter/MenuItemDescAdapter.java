/*
 * Adapts menu tiles to a grid with a description line, showing the caller's list as given. The id
 * each tile reports is its own id, not its position, so click handlers get the tile's id.
 */
package com.pelnerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnerel.R;
import com.pelnerel.model.MenuTabBean;

import java.util.List;

/**
 * The tiles of a menu grid: each entry's icon, name and, when it has one, its description; an
 * entry's id is the tile's id. UPIAdapter shows the UPI apps through it.
 */
public class MenuItemDescAdapter extends ItemsAdapter<MenuTabBean> {

    public Context CONTEXT;

    /**
     * The type argument is not used.
     */
    public MenuItemDescAdapter(Context context, List<MenuTabBean> list, String type) {
        super(list);
        this.CONTEXT = context;
    }

    @Override
    public long getItemId(int position) {
        // Replaces the position id of ItemsAdapter, so an item click receives the tile's id.
        return shown.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.item_menu_desc, parent, false);
        }
        MenuTabBean item = shown.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.icon);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        TextView desc = convertView.findViewById(R.id.desc);
        desc.setText(item.desc);
        // Visibility is set both ways on every bind, so a recycled row that had a description does
        // not keep it visible.
        desc.setVisibility(item.desc == null || item.desc.isEmpty() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
