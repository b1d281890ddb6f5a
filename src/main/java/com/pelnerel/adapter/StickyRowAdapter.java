/*
 * Shows three-text rows under sticky headers. Each row's title and detail fill a two-line item,
 * and its header text fills a one-line header. Rows are always taken by position from the
 * superclass's shown list.
 */
package com.pelnerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnerel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Rows of two texts in the sticky list, each under its header text (a date, a notice type).
 * Each row is {header, title, detail}; filter(text) keeps the rows whose title or detail holds it.
 */
public class StickyRowAdapter extends FilteredItemsAdapter<String[]> implements StickyListHeadersAdapter {

    public LayoutInflater inflater;

    public StickyRowAdapter(Context context, List<String[]> rows) {
        // The second argument is a new ArrayList holding the same row arrays, so adding rows to
        // one list or removing them leaves the other as it was.
        super(rows, new ArrayList<>(rows));
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(shown.get(position)[1]);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(shown.get(position)[2]);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            convertView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.light_grey));
        }
        ((TextView) convertView).setText(shown.get(position)[0]);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal header text get the same id, and that is what groups them under one
        // header.
        return shown.get(position)[0].hashCode();
    }

    @Override
    protected boolean matches(String[] row, String text) {
        // Title and detail are joined with a space and both sides are lower-cased in the device
        // locale, so the text "ab c" matches title "AB" with detail "c". An empty text matches
        // every row.
        return (row[1] + " " + row[2]).toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()));
    }
}
