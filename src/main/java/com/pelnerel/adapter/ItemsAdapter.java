/*
 * Gives list adapters the size, item and id of their shown list, so subclasses only build the
 * views.
 */
package com.pelnerel.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over the list it shows: its size, the item at a position, and the position as
 * the item's id.
 */
public abstract class ItemsAdapter<T> extends BaseAdapter {

    /** The items shown, in order. */
    public List<T> shown;

    protected ItemsAdapter(List<T> shown) {
        this.shown = shown;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the same item gets a new id after a filter moves it.
        return position;
    }
}
