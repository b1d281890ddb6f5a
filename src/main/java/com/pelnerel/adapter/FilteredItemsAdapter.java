/*
 * Keeps a full list next to the shown one and rebuilds the shown list from it on each filter.
 */
package com.pelnerel.adapter;

import java.util.List;

/**
 * An ItemsAdapter whose filter(text) shows the items of a fuller list that match the text, in
 * their order; "" (which every item matches) shows them all again.
 */
public abstract class FilteredItemsAdapter<T> extends ItemsAdapter<T> {

    /** Every item there is to show. */
    public List<T> all;

    protected FilteredItemsAdapter(List<T> all, List<T> shown) {
        super(shown);
        this.all = all;
    }

    /** Whether the item holds the search text. */
    protected abstract boolean matches(T item, String text);

    public void filter(String text) {
        // all and shown must be different lists; if they were the same, clear would empty both.
        shown.clear();
        for (T item : all) {
            if (matches(item, text)) {
                shown.add(item);
            }
        }
        // Tells the list to redraw from the rebuilt shown items.
        notifyDataSetChanged();
    }
}
