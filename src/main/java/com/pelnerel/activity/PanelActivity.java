/*
 * Builds the create-user form from the login's flags, checks every field on Add, and posts one
 * create request whose answer comes back through onStatus. onCreate fills the role and package
 * spinners from session login values. onClick validates the fields, shows the blocking progress
 * dialog and sends. onStatus dismisses the dialog and shows the result. Nothing is sent while any
 * check fails, and failures at each stage are logged to Crashlytics.
 */
package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.databinding.ActivityCreateusersBinding;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.CreateUserRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates a downline user under the logged-in user: the roles offered are those whose
 * allowcreate* flag the login gave, the packages the login's downline packages. An empty or
 * malformed field shows its error view; the server's answer shows in a dialog.
 */
public class PanelActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "PanelActivity";
    /** Role names by the login flag that allows creating them. */
    public static final String[] ROLES = {"Member", "Vendor", "Dealer", "MDealer", "SDealer"};
    /**
     * Login keys whose values are package names, not the names themselves.
     */
    public static final String[] PACKAGES = {"downlinememberpackage", "downlineretailerpackage",
            "downlinedistributorpackage", "downlinemasterdistpackage"};
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public ActivityCreateusersBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateusersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            CONTEXT = this;
            session = new SessionManager(getApplicationContext());
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            List<String> roles = new ArrayList<>();
            for (String role : ROLES) {
                // The flag key is "allowcreate" plus the lower-cased role, so "MDealer" is offered
                // only when "allowcreatemdealer" is exactly "true".
                if (session.getLoginValue("allowcreate" + role.toLowerCase()).equals("true")) {
                    roles.add(role);
                }
            }
            List<String> packages = new ArrayList<>();
            for (String key : PACKAGES) {
                String name = session.getLoginValue(key);
                // Empty values are skipped and repeats merged: if two keys both hold "Gold", the
                // spinner lists "Gold" once.
                if (name.length() > 0 && !packages.contains(name)) {
                    packages.add(name);
                }
            }
            binding.role.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, roles));
            binding.packages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, packages));
            // With no package at all the package row is hidden, and the request then sends an
            // empty package.
            binding.hideView.setVisibility(packages.isEmpty() ? View.GONE : View.VISIBLE);
            binding.btnAdd.setOnClickListener(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Every field is checked, so each wrong one shows its error at once.
            boolean ok = check(text(binding.inputFirst).length() > 0, binding.errorinputFirst);
            ok &= check(text(binding.inputUsername).length() > 0, binding.errorinputUserName);
            // Exactly ten digits and nothing else after trimming: "9876543210" passes, while
            // "+919876543210" and "98765 43210" fail.
            ok &= check(text(binding.inputNumber).matches("\\d{10}"), binding.errorinputMobile);
            // Android's built-in email address pattern decides this check.
            ok &= check(Patterns.EMAIL_ADDRESS.matcher(text(binding.inputEmail)).matches(), binding.errorinputEmail);
            ok &= check(text(binding.inputAddress).length() > 0, binding.errorinputAddress);
            if (ok) {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The role is sent as its shown name, such as "Dealer"; with no allowed role the
                // spinner is empty and selected() sends "".
                params.put(session.PARAM_ROLE(), selected(binding.role.getSelectedItem()));
                params.put("package", selected(binding.packages.getSelectedItem()));
                params.put("firstname", text(binding.inputFirst));
                params.put("username", text(binding.inputUsername));
                params.put(session.PARAM_MOBILE_NUMBER(), text(binding.inputNumber));
                params.put("email", text(binding.inputEmail));
                params.put("address", text(binding.inputAddress));
                pDialog.setMessage(getString(R.string.please_wait));
                pDialog.show();
                // The URL is the domain, then V5, then CREATE_USER_URL; there is no connection
                // check before sending.
                CreateUserRequest.getInstance(getApplicationContext()).serverRequest(this,
                        session.getDomain() + session.getV5() + AppConfig.CREATE_USER_URL, params);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private String text(TextView view) {
        // Trims both ends, so a field of only spaces counts as empty.
        return view.getText().toString().trim();
    }

    private String selected(Object item) {
        // getSelectedItem() returns null on an empty spinner; that becomes "" rather than a
        // NullPointerException.
        return item == null ? "" : item.toString();
    }

    private boolean check(boolean ok, TextView error) {
        // Shows the error view when the check fails and hides it when it passes, so a corrected
        // field loses its old error on the next tap.
        error.setVisibility(ok ? View.GONE : View.VISIBLE);
        return ok;
    }

    /** "SUCCESS": the message, and OK closes the screen; anything else: the message as a warning. */
    @Override
    public void onStatus(String status, String message) {
        try {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Effectively final, so the anonymous OK listener below can read it.
            boolean done = status.equals("SUCCESS");
            new FancyAlertDialogs.Builder(CONTEXT)
                    .setBackgroundColor(Color.parseColor(done ? AppConfig.SUCCESS : AppConfig.WARNING))
                    .setTitle(getString(done ? R.string.success : R.string.oops))
                    .setMessage(message)
                    .setPositiveBtnText(getString(R.string.ok))
                    .setPositiveBtnBackground(Color.parseColor(done ? AppConfig.SUCCESS : AppConfig.WARNING))
                    .setAnimation(Animation.POP)
                    .isCancellable(false)
                    .setIcon(ContextCompat.getDrawable(CONTEXT, done ? R.drawable.ic_success : R.drawable.ic_warning_black_24dp), Icon.Visible)
                    .OnPositiveClicked(new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            // On a warning the screen stays open with the form as it was, so it
                            // can be corrected and sent again.
                            if (done) {
                                finish();
                            }
                        }
                    })
                    .build();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
