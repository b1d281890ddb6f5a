/*
 * Shows the plans of one operator and circle in tabs. onCreate reads the intent extras into the
 * fields, titles the screen and calls loadPlans, which posts them to the plan service through
 * TariffsListRequest with this activity as listener. TariffsListRequest fills
 * Constant.TARIFFS_MOBILE before it calls onStatus, so onStatus can group that shared list into
 * categories for PlanPagerAdapter, and each tab's fragment reads the same list. Every failure,
 * including no network, ends in message, whose dialog closes the screen.
 */
package com.pelnerel.plan.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.fragments.MyPagerFragment;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.plan.requestplan.TariffsListRequest;
import com.pelnerel.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plans (SIMPLE_ROFFER SIMPLE) or R-offers (ROFFER) of an operator (OPCODE, OPNAME) and circle
 * (MPLAN_CIRCLE) for a number (INPUT_NUMBER), fetched from the server into Constant, one tab per
 * category, each a MyPagerFragment. A tapped plan goes to AppConfig.SELECTLISTENER and closes this
 * screen (PlanListAdapter).
 */
public class PlanActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "PlanActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * These defaults apply when the activity starts without extras; SIMPLE_ROFFER then falls back
     * to AppConfig.SIMPLE, so plans rather than R-offers are asked for.
     */
    public String SIMPLE_ROFFER = AppConfig.SIMPLE, OPCODE = "", OPNAME = "", circle = "", number = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        CONTEXT = this;
        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // An exception while reading extras, setting the title or sending the request is logged
        // and sent to Crashlytics; the screen then stays open without tabs.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Bundle.getString with a default also returns the default when the key maps to
                // null, so OPCODE, OPNAME, circle and number are never null after this block.
                SIMPLE_ROFFER = extras.getString(AppConfig.SIMPLE_ROFFER, AppConfig.SIMPLE);
                OPCODE = extras.getString(AppConfig.OPCODE, "");
                OPNAME = extras.getString(AppConfig.OPNAME, "");
                circle = extras.getString(AppConfig.MPLAN_CIRCLE, "");
                number = extras.getString(AppConfig.INPUT_NUMBER, "");
            }
            ((TextView) findViewById(R.id.outletname)).setText(getString(
                    SIMPLE_ROFFER.equals(AppConfig.ROFFER) ? R.string.roffer_title : R.string.plans_title, OPNAME));
            loadPlans();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void loadPlans() {
        // Without a connection nothing is sent, and the warning dialog closes the screen.
        if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
            pDialog.setMessage(AppConfig.PLEASEWAIT);
            pDialog.show();
            Map<String, String> params = new HashMap<>();
            // The parameter names for the token and the reply format come from the session; the
            // other keys are AppConfig constants, and absent extras are sent as empty strings.
            params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            params.put(AppConfig.OP, OPCODE);
            params.put(AppConfig.MPLAN_CIRCLE, circle);
            params.put(AppConfig.SIMPLE_ROFFER, SIMPLE_ROFFER);
            params.put(AppConfig.MN, number);
            params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            // The shared TariffsListRequest instance answers through onStatus on this activity.
            // The URL is the session's domain and version path followed by AppConfig.PLANS_URL.
            TariffsListRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + AppConfig.PLANS_URL, params);
        } else {
            message(getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onStatus(String code, String msg) {
        try {
            // The wait dialog was made non-cancellable in onCreate, so it is dismissed first on
            // every outcome to keep the user from being stuck behind it.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Only SUCCESS shows tabs; FAILED and ERROR from TariffsListRequest both end in the
            // dialog that closes the screen.
            if (code.equals("SUCCESS")) {
                List<String> categories = new ArrayList<>();
                // Collects each distinct type in first-seen order: plans typed [Topup, Data,
                // Topup, SMS] give the tabs Topup, Data, SMS. An empty list gives no tabs.
                for (int i = 0; i < Constant.TARIFFS_MOBILE.size(); i++) {
                    if (!categories.contains(Constant.TARIFFS_MOBILE.get(i).getType())) {
                        categories.add(Constant.TARIFFS_MOBILE.get(i).getType());
                    }
                }
                // A new adapter is built over this call's categories; setupWithViewPager then
                // makes one tab per page, titled by getPageTitle.
                viewPager.setAdapter(new PlanPagerAdapter(getSupportFragmentManager(), categories));
                tabLayout.setupWithViewPager(viewPager);
            } else {
                message(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** The message in a warning dialog; either button closes this screen. */
    public void message(String msg) {
        // Built with isCancellable(false), so back or an outside tap cannot dismiss it; only the
        // two buttons close it, and both finish the activity.
        new FancyAlertDialogs.Builder(CONTEXT)
                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                .setTitle(getString(R.string.oops))
                .setMessage(msg)
                .setNegativeBtnText(getString(R.string.cancel))
                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                .setPositiveBtnText(getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                .setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        finish();
                    }
                })
                .OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        finish();
                    }
                })
                .build();
    }

    /** One MyPagerFragment per category, titled with it. */
    public class PlanPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The category names in tab order: page n of the pager shows categories.get(n).
         */
        public List<String> categories;

        public PlanPagerAdapter(FragmentManager fm, List<String> categories) {
            // Only the visible page's fragment is resumed; the others stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.categories = categories;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A fresh fragment on each call. FragmentStatePagerAdapter saves the state of pages it
            // drops and calls this again when they return.
            Bundle args = new Bundle();
            args.putInt("position", position);
            // Each page is given only its own category name, under the key categories, together
            // with its position.
            args.putString("categories", categories.get(position));
            // MyPagerFragment lists Constant.TARIFFS_MOBILE, which holds the plans fetched here
            // for mobile and DTH alike.
            args.putString("type", AppConfig.TYPE_MOBILE);
            MyPagerFragment fragment = new MyPagerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position);
        }
    }
}
