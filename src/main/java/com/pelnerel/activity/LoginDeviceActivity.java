/*
 * Fills CashBackActivity's list with two lines, each a session login value set into its string
 * resource; the inherited title is set in the constructor.
 */
package com.pelnerel.activity;

import com.pelnerel.R;

import java.util.Arrays;

/**
 * The last login and the last activity that the session holds, in the cashback screen's list.
 */
public class LoginDeviceActivity extends CashBackActivity {

    public LoginDeviceActivity() {
        title = R.string.title_nav_lastlogin;
    }

    @Override
    public void load() {
        show(Arrays.asList(getString(R.string.last_login, session.getLoginValue("lastlogin")),
                getString(R.string.last_activity, session.getLoginValue("lastactivity"))));
    }
}
