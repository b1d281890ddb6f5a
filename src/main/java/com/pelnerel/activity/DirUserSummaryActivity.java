/*
 * Fetches the downline user totals from the server and shows them in three text views, with
 * buttons that open the active, inactive and full user lists. onCreate wires the views and the
 * progress dialog, then calls userdownline. userdownline checks connectivity, shows the dialog and
 * sends the token and format through DownlineUserActiveInRequest with this activity as the
 * listener. The reply arrives in onStatus, which dismisses the dialog and then either writes the
 * three counts or shows the response text in a warning dialog. pDialog is shared by userdownline
 * and onStatus, so it must exist before the request is sent.
 */
package com.pelnerel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.DownlineUserActiveInRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *  <h1>DirUserSummaryActivity</h1>
 *  Displays the total, active and inactive downline user counts.
 */

public class DirUserSummaryActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "DirUserSummaryActivity";
    /**
     * Found in onCreate and looked up again in onStatus just before their text is set; they hold
     * the layout's own text until a successful reply arrives.
     */
    public TextView total_down_line,active,inactive;
    public Context CONTEXT;
    /**
     * The single wait dialog, non-cancelable. It is shown by userdownline and stays up until
     * onStatus runs for any reply status.
     */
    public ProgressDialog pDialog;
    public SessionManager session;
    /**
     * Holds this activity; handed to the request singleton, which reports back through onStatus.
     */
    public RequestListener requestListener;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_diruserssumm);
         try {
             this.CONTEXT = this;
             requestListener= this;
             session = new SessionManager(getApplicationContext());
             //menu_back
             findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     onBackPressed();
                 }
             });
             //set progress dialog
             pDialog = new ProgressDialog(this);
             // The user cannot dismiss the wait with back or an outside tap, so only onStatus
             // closes it. The dialog must be built before userdownline runs.
             pDialog.setCancelable(false);
             total_down_line = findViewById(R.id.total_down_line);
             active = findViewById(R.id.active);
             inactive = findViewById(R.id.inactive);
             // Sent before the three buttons get their listeners; userdownline catches its own
             // exceptions, so a failed request still leaves the buttons wired.
             userdownline();
             findViewById(R.id.btn_active).setOnClickListener(this);
             findViewById(R.id.btn_inactive).setOnClickListener(this);
             findViewById(R.id.btn_list).setOnClickListener(this);
         }catch (Exception e){
             e.printStackTrace();
         }
    }

    @Override
    public void onClick(View v) {
        try {
        // Each button opens a list screen with a role value stored under the session's role key:
        // "ACTIVE" or "INACTIVE" for DirDownlineUserActiveInActivity, and "Vendor" for
        // UserListActivity.
        if (v.getId()==R.id.btn_active) {
                Intent intent = new Intent(CONTEXT, DirDownlineUserActiveInActivity.class);
                intent.putExtra(session.PARAM_ROLE(),"ACTIVE");
                startActivity(intent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        else if (v.getId()==R.id.btn_inactive) {
                Intent intent = new Intent(CONTEXT, DirDownlineUserActiveInActivity.class);
                intent.putExtra(session.PARAM_ROLE(),"INACTIVE");
                startActivity(intent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        else if (v.getId()==R.id.btn_list) {
                Intent intent = new Intent(CONTEXT, UserListActivity.class);
                intent.putExtra(session.PARAM_ROLE(),"Vendor");
                startActivity(intent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        } catch (Exception e) {
            // A failed navigation is only logged to Crashlytics; the user sees no message.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);e.printStackTrace();
    } }
    public final void userdownline(){
        try {
            // When offline, no request is sent and no progress dialog appears. A warning dialog
            // with empty button callbacks is built instead, and the counts keep their layout text.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                // The API token and the response format are sent under parameter names taken from
                // the session.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL joins the session domain, the session version part and the endpoint path
                // with no separator inserted between them.
                DownlineUserActiveInRequest.getInstance(getApplicationContext()).serverRequest
                        (requestListener, (session.getDomain()+ session.getV5()+ AppConfig.GET_DOWNLINE_ACTIVE_INACTIVE_USER_URL) , params);
            } else {
                FancyAlertDialogs.Builder builder = new FancyAlertDialogs.Builder(CONTEXT);
                builder.setBackgroundColor(Color.parseColor(AppConfig.WARNING));
                builder.setTitle(getString(R.string.oops));
                builder.setMessage(getString(R.string.no_internet_connection));
                builder.setNegativeBtnText(getResources().getString(R.string.cancel));
                builder.setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL));
                builder.setPositiveBtnText(getResources().getString(R.string.ok));
                builder.setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING));
                builder.setAnimation(Animation.POP);
                builder.isCancellable(false);
                builder.setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible);
                builder.OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                });
                builder.OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                });
                builder.build();
            } } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);e.printStackTrace();}
    }
    @Override
    public void onStatus(String status, String Response) {
        try {
           // Dismissed first, so the wait ends on success, on an error status and on a JSON parse
           // failure alike.
           hideDialog();
            // Only the status "DOWN_USERS" is treated as success; any other status shows Response
            // itself as the dialog message.
            if(status.equals("DOWN_USERS")) {
                // Malformed JSON throws here and lands in the catch below. The dialog is already
                // hidden and the counts stay unchanged.
                JSONObject jsonObject = new JSONObject(Response);
                // Each count defaults to "0" when its key is missing. For example,
                // {"totaldownline":"12","totalactive":"9"} shows 12, 9 and 0.
                String TotalUser = "0";
                String TotalActive = "0";
                String TotalInactive = "0";
                if (jsonObject.has("totaldownline")) {
                    TotalUser = jsonObject.getString("totaldownline");
                }
                if (jsonObject.has("totalactive")) {
                    TotalActive = jsonObject.getString("totalactive");
                }
                if (jsonObject.has("totalinactive")) {
                    TotalInactive = jsonObject.getString("totalinactive");
                }
                total_down_line = findViewById(R.id.total_down_line);
                total_down_line.setText(TotalUser);
                active = findViewById(R.id.active);
                active.setText(TotalActive);
                inactive = findViewById(R.id.inactive);
                inactive.setText(TotalInactive);
            }else {
                FancyAlertDialogs.Builder builder = new FancyAlertDialogs.Builder(CONTEXT);
                builder.setBackgroundColor(Color.parseColor(AppConfig.WARNING));
                builder.setTitle(getString(R.string.oops));
                // The raw response text from the request layer becomes the message.
                builder.setMessage(Response);
                builder.setNegativeBtnText(getResources().getString(R.string.cancel));
                builder.setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL));
                builder.setPositiveBtnText(getResources().getString(R.string.ok));
                builder.setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING));
                builder.setAnimation(Animation.POP);
                builder.isCancellable(false);
                builder.setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible);
                builder.OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                });
                builder.OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                });
                builder.build();
            }

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);e.printStackTrace();
        }

    }
    private void showDialog() {
        // The isShowing checks let show and hide be called repeatedly without stacking or failing
        // dismissals.
        if (!pDialog.isShowing())
            pDialog.show();
    }
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
    @Override
    public void onBackPressed() {
        // Closes this screen directly without calling the superclass handler; the back arrow
        // routes here as well.
        finish();
    }
}
