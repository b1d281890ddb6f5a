/*
 * Shows a back button, a grid of menu tiles and two support buttons, one for chat and one for
 * calling. onCreate sets up the back button, fills the grid through MenuItem, and sends the chat
 * and call buttons to onClick. getMenuList builds the tiles with numeric ids and adds a referral
 * tile only when the session role is "Vendor". The grid's click handler rebuilds that list, reads
 * the id at the tapped position and starts the matching activity with a slide animation.
 */
package com.pelnerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.secure.PinEnableDisActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.crisp.client.external.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public class DirMoreActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG =DirMoreActivity.class.getSimpleName();
    public GridView gridviewmenu;
    public MenuItemAdapter adapter;
    public Context CONTEXT;
    public SessionManager session;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dirmore);
        try {
            CONTEXT = DirMoreActivity.this;
            session = new SessionManager(getApplicationContext());
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onBackPressed();       // close this activity and return to previous activity (if there is any)
                }
            });

            gridviewmenu = findViewById(R.id.gridviewmenu);
            // Must run after gridviewmenu is assigned, because MenuItem sets the adapter and click
            // listener on it.
            MenuItem();
            findViewById(R.id.whatsapp).setOnClickListener(this);
            findViewById(R.id.help).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {

            // The chat button opens the chat activity from the im.crisp client library. A failure
            // to start it is logged and the screen stays open.
            if (view.getId() == R.id.whatsapp) {
                try{
                    Intent i = new Intent(this, ChatActivity.class);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            else if (view.getId() == R.id.help) {
                // The call opens only when the support number from the settings response is longer
                // than 5 characters. For example, "12345" does nothing. A missing settings object
                // or number throws, and the outer catch logs it.
                if (session.SETTINGS_RESPONSE().getSupportcallbuttonnumber().length() > 5) {
                    Intent callIntent = new Intent(Intent.ACTION_VIEW);
                    // Uses ACTION_VIEW with a tel: URI, which hands the number to the phone app
                    // rather than placing the call directly.
                    callIntent.setData(Uri.parse("tel:" + session.SETTINGS_RESPONSE().getSupportcallbuttonnumber()));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CONTEXT.startActivity(callIntent);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on every call. Ids 1 to 4 are always present and id 15 is added only for
     * the "Vendor" role. If a resource or session lookup throws, the tiles added so far are still
     * returned.
     */
    public List<MenuTabBean> getMenuList() {

        List<MenuTabBean> menuTabBeans = new ArrayList<MenuTabBean>();

        try {
            menuTabBeans.add(new MenuTabBean(1, R.drawable.dir_comm, getResources().getString(R.string.your_commission), "false"));
            // The reports label gets a trailing line break as part of its text.
            menuTabBeans.add(new MenuTabBean(2, R.drawable.dir_reports, getResources().getString(R.string.title_nav_reports) + "\n", "false"));
            menuTabBeans.add(new MenuTabBean(3, R.drawable.dir_banks, getResources().getString(R.string.your_banks), "false"));
            menuTabBeans.add(new MenuTabBean(4, R.drawable.dir_enpin, getResources().getString(R.string.your_enablepindis), "false"));

            if (session.getUSER_ROLE().equals("Vendor"))
                menuTabBeans.add(new MenuTabBean(15, R.drawable.menu_refer_a_friend, getResources().getString(R.string.refer_friends), "false"));

        } catch (Exception e) {
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return menuTabBeans;
    }

    private void MenuItem() {
        try {
            // getMenuList is built once for the empty check and again for the adapter.
            if (!getMenuList().isEmpty()) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        // The tapped position is looked up in a freshly built list, so it matches
                        // the grid only while the role gives the same list as at creation. For a
                        // Vendor, position 4 gives id 15, the referral screen.
                        int TAB_ID = getMenuList().get(position).getId();

                        if (TAB_ID == 1) {
                            startActivity(new Intent(CONTEXT, CommActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (TAB_ID == 2) {
                            startActivity(new Intent(CONTEXT, DirBalanceReportsActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (TAB_ID == 3) {
                            startActivity(new Intent(CONTEXT, BankDetailsActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (TAB_ID == 4) {
                            startActivity(new Intent(CONTEXT, PinEnableDisActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (TAB_ID == 15) {
                            startActivity(new Intent(CONTEXT, ReferActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity. Both the toolbar back button and the system back key
        // end up here.
        finish();
    }
}
