/*
 * Builds a grid menu of recharge entries from session feature flags and sends each tap to the
 * matching screen. onCreate wires the back button, finds the grid and calls MenuItem. MenuItem
 * asks getMenuList for the entries, attaches them through MenuItemAdapter and installs a click
 * listener. getMenuList adds the prepaid, DTH and FASTag cells only when their session flags read
 * exactly "true", then appends the BBPS cell, so a normal run gives one to four cells. The click
 * listener picks the target activity and extras from the tapped cell's numeric id, so the ids set
 * in getMenuList and the branches in the listener must stay in step.
 */
package com.pelnerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.pelnerel.R;
import com.pelnerel.adapter.MenuItemAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.model.MenuTabBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 *  <h1>DirRechargeActivity</h1>
 *  Recharge services menu screen using the 'GridView' layout.
 */

public class DirRechargeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Written to Crashlytics as the log line just before a caught menu-building or click-setup
     * exception is recorded.
     */
    public static final String TAG = "DirRechargeActivity";
    public SessionManager session;
    /**
     * Set to this activity in onCreate; passed to the adapter and cast back to Activity in the
     * click listener to start screens and set their transitions.
     */
    public Context CONTEXT;
    static {
        // Runs once when the class loads, before any instance exists, so AppCompat views in this
        // screen can inflate vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    public GridView gridviewmenu;
    public MenuItemAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dirrecharge);
        // Any exception during setup is only printed, so the screen keeps whatever was wired
        // before the failing step.
        try {
            CONTEXT = this;
            session = new SessionManager(getApplicationContext());
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            gridviewmenu = findViewById(R.id.gridviewmenu);
            // Must run after gridviewmenu is assigned, because MenuItem sets the adapter and click
            // listener on it.
            MenuItem();
        } catch (Exception e) {
            e.printStackTrace();}
    }
    /**
     * Builds a fresh list from the current session values on every call; ids 1 to 4 are the keys
     * the click listener switches on. The flag checks are case-sensitive, so "TRUE" hides a cell.
     * If a flag getter returns null, equals throws, the catch logs it, and only the cells added
     * before that point are returned.
     */
    public List<MenuTabBean> getMenuList()
    {
        List<MenuTabBean> homeitemsList = new ArrayList<>();
        try {
            if(session.getEnablePrepaid().equals("true")) {
                homeitemsList.add(new MenuTabBean(1, R.drawable.dir_rech, getString(R.string.MOBILE_RECH), "false"));
            }
            if(session.getEnableDth().equals("true")) {
                homeitemsList.add(new MenuTabBean(2, R.drawable.dir_dth, getString(R.string.DTH_RECH), "false"));
            }
            if(session.enablefastag().equals("true")) {
                homeitemsList.add(new MenuTabBean(3, R.drawable.dir_fastag, getString(R.string.FAST_RECH), "false"));
            }
            // Not gated by any flag, so it is present whenever the earlier checks finish without
            // an exception.
            homeitemsList.add(new MenuTabBean(4, R.drawable.dir_bbps, getString(R.string.BBPS_RECH), "false"));

        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return homeitemsList;
    }
    private void MenuItem() {
        try {
            // Guards the empty case. For example, if the prepaid flag is null, the list comes back
            // empty, and the grid gets no adapter and no listener.
            if(getMenuList().size()>0) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        // The id and name are the tapped item's own, so a session flag that
                        // changes after the grid was built moves no cell onto another screen.
                        int getidvalue = ((MenuTabBean) adapter.getItem(position)).getId();
                        String gettitle = ((MenuTabBean) adapter.getItem(position)).getName();
                        // Ids 1 and 2 both open OperatorsPDActivity and differ only in SELECTTYPE
                        // and title. Id 1 takes its title from a fixed string resource, while ids
                        // 2 and 3 reuse the cell's own name.
                        if (getidvalue == 1) {
                            Intent intent = new Intent(CONTEXT, OperatorsPDActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MOBILE_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                            intent.putExtra(AppConfig.FROM, "0");
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (getidvalue == 2) {
                            Intent intent = new Intent(CONTEXT, OperatorsPDActivity.class);
                            intent.putExtra(AppConfig.TITLE, gettitle);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                            intent.putExtra(AppConfig.FROM, "0");
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (getidvalue == 3) {
                            // The FASTag entry opens a different operator screen and sends no FROM
                            // extra.
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, gettitle);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTAG);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (getidvalue == 4) {
                            // BBPS opens with no extras and uses a different enter animation from
                            // the other three entries.
                            startActivity(new Intent(CONTEXT, BbpsActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                    }
                });
            }
        }
        catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);}
    }
    @Override
    public void onClick(View view) {
    }
    @Override
    public void onBackPressed() {
        // Closes this screen directly rather than calling the superclass handler; the back arrow
        // in the layout routes here too.
        finish();
    }
}
