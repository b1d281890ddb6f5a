/*
 * Parses the users array of a successful reply into DownlineUserBean objects and publishes them
 * through the static Constant.DOWNLINE_USERS. Only then does it report a status, chosen by whether
 * any user came back, so the listener reads the new list.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import com.pelnerel.model.DownlineUserBean;
import com.pelnerel.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list of downline users (active or inactive, by the URL) into Constant.DOWNLINE_USERS and
 * reports "USER", or "NOUSER" when the list is empty. Any other reply gets its own statuscode and
 * message.
 */
public class DownActiveUserListRequest extends ServerRequest {

    public static DownActiveUserListRequest mInstance;

    public DownActiveUserListRequest(Context context) {
        super(context);
    }

    public static DownActiveUserListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownActiveUserListRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // A SUCCESS reply without a users array throws here and leaves Constant.DOWNLINE_USERS
            // as it was.
            JSONArray array = json.getJSONArray("users");
            List<DownlineUserBean> users = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                DownlineUserBean bean = new DownlineUserBean();
                // optString without a default gives an empty string for a missing key, so none of
                // these fields is null.
                bean.username = obj.optString("username");
                bean.firstname = obj.optString("firstname");
                bean.lastname = obj.optString("lastname");
                bean.outletname = obj.optString("outletname");
                bean.mobile = obj.optString("mobile");
                bean.role = obj.optString("role");
                // A missing balance reads as "0", and a missing active flag reads as false.
                bean.balance = obj.optString("balance", "0");
                bean.active = obj.optBoolean("active");
                users.add(bean);
            }
            // A new list, so an adapter built over the previous one keeps showing it.
            Constant.DOWNLINE_USERS = users;
            // USER and NOUSER both carry the server's message. An empty array still replaces the
            // old list, so Constant.DOWNLINE_USERS is then empty.
            status(users.isEmpty() ? "NOUSER" : "USER", message);
        } else {
            // Other codes, FAILED included, reach the listener unchanged.
            status(code, message);
        }
    }
}
