/*
 * Turns each HomeTabBean app into a MenuTabBean tile with no description and hands the tiles to
 * MenuItemDescAdapter. It also keeps the original list, so getItem returns the app rather than the
 * tile.
 */
package com.pelnerel.usingupi.activity;

import android.content.Context;

import com.pelnerel.adapter.MenuItemDescAdapter;
import com.pelnerel.model.HomeTabBean;
import com.pelnerel.model.MenuTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed UPI apps in the UPI grid: each app's icon and name, as MenuItemDescAdapter's
 * tiles without a description; an entry is the app, its id the app's id.
 */
public class UPIAdapter extends MenuItemDescAdapter {

    public List<HomeTabBean> LIST;

    public UPIAdapter(Context context, List<HomeTabBean> list, String type) {
        super(context, tiles(list), type);
        this.LIST = list;
    }

    private static List<MenuTabBean> tiles(List<HomeTabBean> apps) {
        List<MenuTabBean> tiles = new ArrayList<>();
        for (HomeTabBean app : apps) {
            tiles.add(new MenuTabBean(app.id, app.icon, app.name, null));
        }
        return tiles;
    }

    @Override
    public Object getItem(int position) {
        // tiles() copies the apps in list order, so position n here is the app behind tile n.
        return LIST.get(position);
    }
}
