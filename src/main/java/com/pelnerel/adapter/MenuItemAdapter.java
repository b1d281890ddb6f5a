/*
 * Adapts menu tiles to a grid, showing each tile's icon and name. The constructor keeps a copy as
 * the full set and shows the caller's own list, so filter clears and refills that list. A click
 * handler that indexes the caller's list therefore finds the tile drawn at that position.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cell of every menu grid: a tile's icon and name. filter narrows the caller's own list in
 * place, so a click handler that indexes that list finds the tile shown at the position.
 */
public class MenuItemAdapter extends FilteredItemsAdapter<MenuTabBean> {
    public static final String TAG = "MenuItemAdapter";
    public Context CONTEXT;

    /** The third argument is "" at every caller and not used. */
    public MenuItemAdapter(Context context, List<MenuTabBean> list, String type) {
        // The copy is the full set and the caller's list is the shown one, so the caller sees each
        // filter's result.
        super(new ArrayList<>(list), list);
        this.CONTEXT = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.menu_item, parent, false);
        }
        // A bad icon or name is logged and the row is still returned, partly filled.
        try {
            ((ImageView) convertView.findViewById(R.id.menu_icon)).setImageResource(shown.get(position).icon);
            ((TextView) convertView.findViewById(R.id.menu_name)).setText(shown.get(position).getName());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return convertView;
    }

    /** filter keeps the tiles whose name contains the lower-cased text. */
    @Override
    protected boolean matches(MenuTabBean item, String text) {
        // The tile name is lower-cased but the text is not, so it must arrive lower-case; "" keeps
        // every tile.
        return item.getName().toLowerCase(Locale.getDefault()).contains(text);
    }
}
