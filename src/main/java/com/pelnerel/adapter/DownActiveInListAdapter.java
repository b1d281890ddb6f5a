/*
 * Adapts downline users to a sticky-header list. The constructor keeps the caller's list as the
 * full set and shows a copy of it, so filtering never changes the caller's list. Each header shows
 * the fixed header text or, when that is null, the user's role. Rows that share a header id are
 * grouped by the list under one header.
 */
package com.pelnerel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;
import com.pelnerel.model.DownlineUserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Downline users in the sticky list: name, user name, mobile and balance, under a header with
 * the given text or, when that is null, the user's role. filter(text) keeps the users whose user
 * name, name, outlet or mobile holds the text.
 */
public class DownActiveInListAdapter extends FilteredItemsAdapter<DownlineUserBean> implements StickyListHeadersAdapter {

    public static final String TAG = "DownActiveInListAdapter";
    public String header;
    public LayoutInflater inflater;

    public DownActiveInListAdapter(Activity activity, List<DownlineUserBean> users, String header) {
        // The full set is the caller's list and the shown list is a copy, the opposite of
        // MenuItemAdapter.
        super(users, new ArrayList<>(users));
        this.header = header;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_downline, parent, false);
        }
        DownlineUserBean user = shown.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText((user.firstname + " " + user.lastname).trim());
        ((TextView) convertView.findViewById(R.id.username)).setText(user.username);
        ((TextView) convertView.findViewById(R.id.mobile)).setText(user.mobile);
        ((TextView) convertView.findViewById(R.id.balance)).setText(AppConfig.RUPEE_SIGN + user.balance);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_header_downline, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.header)).setText(headerOf(position));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the hash of the header text, so neighbouring users of the same role share a
        // header, and a fixed header gives one header for every row.
        return headerOf(position).hashCode();
    }

    private String headerOf(int position) {
        return header != null ? header : shown.get(position).role;
    }

    @Override
    protected boolean matches(DownlineUserBean user, String text) {
        // Only the user's side is lower-cased, so the caller must pass lower-case text; "ram"
        // matches a user name "Ram01".
        String words = (user.username + " " + user.firstname + " " + user.lastname + " "
                + user.outletname + " " + user.mobile).toLowerCase(Locale.getDefault());
        return words.contains(text);
    }
}
