/*
 * Lets a signed-in user change their password from three fields: old, new and confirmation. A text
 * watcher checks each field as the user types. The submit button runs the same checks in order and
 * then calls onChange, which sends the old password, the confirmed new password and the session's
 * API token through ChangePasswordRequest. Because this activity is the RequestListener, the reply
 * comes back to onStatus. A success result resets the stored token, opens LoginActivity and
 * finishes both this screen and the activity held in AppConfig.CONTEXTDATA. Any other status shows
 * an alert, and the shared progress dialog is closed first on every path.
 */
package com.pelnerel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.pelnerel.requestmanager.ChangePasswordRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.crisp.client.external.ChatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles clicks for every button itself and acts as the request callback, so the submit result
 * arrives in onStatus on this same instance.
 */
public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "ChangePasswordActivity";
    /**
     * Points at this activity. It is used as the context for dialogs, the session, intents and the
     * request singleton.
     */
    public Context CONTEXT;
    /**
     * Holds this activity and is passed to ChangePasswordRequest, which is how onStatus receives
     * the server outcome.
     */
    public RequestListener requestListener;
    public SessionManager session;
    public EditText inputOLD, inputNEW, inputCONF;
    public TextView errorinputOld, errorinputNew, errorinputConf;
    public TextView show_hide, eye, show_hide_new, eye_new;
    /**
     * True means the field is masked and the next tap on its eye button reveals the text. Each tap
     * flips the flag.
     */
    public boolean showold = true;
    public boolean shownew = true;
    /**
     * Set to non-cancelable in onCreate. It is shown only while a change request is pending and
     * dismissed at the top of onStatus.
     */
    public ProgressDialog pDialog;
    public TextView marqueetext;

    static {
        // Runs once when the class loads, before any instance is created, so vector drawables from
        // resources work in compat views on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden. requestFocus switches the mode to always-visible
        // whenever it actually focuses a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_changepassword);
        CONTEXT = ChangePasswordActivity.this;
        requestListener = this;
        // The session and the progress dialog must exist before any listener is attached, because
        // onClick, onChange and onStatus read both.
        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        errorinputOld = findViewById(R.id.errorinputOld);
        inputOLD = findViewById(R.id.input_old);
        errorinputNew = findViewById(R.id.errorinputNew);
        inputNEW = findViewById(R.id.input_new);
        errorinputConf = findViewById(R.id.errorinputConf);
        inputCONF = findViewById(R.id.input_conf);

        // If the focus request succeeds, this replaces the hidden keyboard mode set above with the
        // visible one.
        requestFocus(inputOLD);

        show_hide = findViewById(R.id.show_hide);
        eye = findViewById(R.id.eye);
        show_hide_new = findViewById(R.id.show_hide_new);
        eye_new = findViewById(R.id.eye_new);

        marqueetext = findViewById(R.id.marqueetext);
        // The notice from the session is parsed as HTML. The view is forced to a single line and
        // marked selected, which lets a marquee-style TextView scroll.
        marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
        marqueetext.setSingleLine(true);
        marqueetext.setSelected(true);


        // In onClick this id acts as the submit button for the password change.
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.show_hide_pw).setOnClickListener(this);
        findViewById(R.id.show_hide_pw_new).setOnClickListener(this);
        findViewById(R.id.whatsapp).setOnClickListener(this);
        findViewById(R.id.help).setOnClickListener(this);

        // Each watcher keeps its own field, so the single afterTextChanged can tell which field
        // changed by its id.
        inputOLD.addTextChangedListener(new MyTextWatcher(inputOLD));
        inputNEW.addTextChangedListener(new MyTextWatcher(inputNEW));
        inputCONF.addTextChangedListener(new MyTextWatcher(inputCONF));

    }

    @Override
    public void onClick(View v) {

        // The outer catch reports any exception from a branch without one of its own, so a click
        // never crashes the screen.
        try {

            if (v.getId() == R.id.recharge) {
                try {
                    // The && short-circuits, so only the first failing check shows its error and
                    // takes focus. For example, with the old field empty only the old-password
                    // error appears, and the new and confirmation fields are not checked at all.
                    if (validateOld() && validateNew() && confirmPassword()) {
                        // The confirmation text is sent as the new password. confirmPassword has
                        // just shown that it equals the trimmed new text, and both values are
                        // trimmed, so outer spaces are never sent.
                        onChange(inputOLD.getText().toString().trim(), inputCONF.getText().toString().trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.show_hide_pw) {
                // Switches between a visible-password input and a masked class-text password. The
                // typeface is set again after each input-type change so both states stay bold, the
                // cursor is moved back to the end, and the label and eye colours follow the state.
                if (showold) {
                    inputOLD.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    inputOLD.setTypeface(null, Typeface.BOLD);
                    inputOLD.setSelection(inputOLD.getText().length());
                    showold = false;
                    show_hide.setText(getResources().getString(R.string.HIDE));
                    show_hide.setTextColor(Color.BLACK);
                    eye.setTextColor(Color.BLACK);

                } else {

                    inputOLD.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    inputOLD.setTypeface(null, Typeface.BOLD);
                    inputOLD.setSelection(inputOLD.getText().length());
                    showold = true;
                    show_hide.setText(getResources().getString(R.string.SHOW));
                    show_hide.setTextColor(Color.parseColor("#40000000"));
                    eye.setTextColor(Color.parseColor("#40000000"));
                }
            } else if (v.getId() == R.id.show_hide_pw_new) {
                // Same toggle as for the old field, driven by shownew and its own label and eye
                // views.
                if (shownew) {
                    inputNEW.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    inputNEW.setTypeface(null, Typeface.BOLD);
                    inputNEW.setSelection(inputNEW.getText().length());
                    shownew = false;
                    show_hide_new.setText(getResources().getString(R.string.HIDE));
                    show_hide_new.setTextColor(Color.BLACK);
                    eye_new.setTextColor(Color.BLACK);

                } else {

                    inputNEW.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    inputNEW.setTypeface(null, Typeface.BOLD);
                    inputNEW.setSelection(inputNEW.getText().length());
                    shownew = true;
                    show_hide_new.setText(getResources().getString(R.string.SHOW));
                    show_hide_new.setTextColor(Color.parseColor("#40000000"));
                    eye_new.setTextColor(Color.parseColor("#40000000"));
                }
            } else if (v.getId() == R.id.whatsapp) {
                try {
                    // Opens the chat screen from the imported chat client library. Any failure to
                    // start it is reported rather than thrown.
                    Intent chat = new Intent(this, ChatActivity.class);
                    startActivity(chat);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.help) {
                try {
                    // Acts only when the configured support number is longer than five characters,
                    // so an empty or short value does nothing. A null value throws, and the catch
                    // reports it.
                    if (session.SETTINGS_RESPONSE().getSupportcallbuttonnumbersignup().length() > 5) {
                        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in;
                        // it does not place the call.
                        Intent callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse("tel:" + session.SETTINGS_RESPONSE().getSupportcallbuttonnumbersignup()));
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CONTEXT.startActivity(callIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public final boolean validateOld() {

        try {

            // The length is measured after trimming, so a field holding only spaces counts as
            // empty and shows the required message.
            if (inputOLD.getText().toString().trim().length() < 1) {
                errorinputOld.setText(getString(R.string.err_msg_old));
                errorinputOld.setVisibility(View.VISIBLE);
                requestFocus(inputOLD);
                return false;
            } else {
                errorinputOld.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }

    public final boolean validateNew() {

        try {

            if (inputNEW.getText().toString().trim().length() < 1) {
                errorinputNew.setText(getString(R.string.err_msg_new));
                errorinputNew.setVisibility(View.VISIBLE);
                requestFocus(inputNEW);
                return false;
            } else if (inputNEW.getText().toString().trim().length() < 7) {
                errorinputNew.setText(getString(R.string.err_msg_new_v));
                errorinputNew.setVisibility(View.VISIBLE);
                requestFocus(inputNEW);
                return false;
            } else {
                errorinputNew.setVisibility(View.GONE);
                // Removes the confirmation field's tick whenever the new password passes, so a
                // tick from an earlier match does not linger. confirmPassword puts it back when
                // the two fields match again.
                inputCONF.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    public final boolean confirmPassword() {

        try {

            // Compares trimmed values, so "secret12 " and "secret12" count as equal. An empty new
            // field and an empty confirmation field also match here, which is why validateNew must
            // run first.
            if (!inputNEW.getText().toString().trim().equals(inputCONF.getText().toString().trim())) {
                inputCONF.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                errorinputConf.setText(getString(R.string.err_msg_conf));
                errorinputConf.setVisibility(View.VISIBLE);
                requestFocus(inputCONF);
                return false;
            } else {
                // The tick icon is the only visible sign that the two fields match.
                inputCONF.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0);
                errorinputConf.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard mode changes only if the view actually took focus.
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public final void onChange(String oldpassword, String newpassword) {

        try {
            // Without a connection, no request is sent and the progress dialog is not shown; only
            // a warning alert appears.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                // Parameter keys, and the value of the format parameter, come from the session
                // rather than from literals in this class.
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OLDPASSWORD(), oldpassword);
                params.put(session.PARAM_NEWPASSWORD(), newpassword);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is the domain, the version segment and the change-password path joined
                // as they are, with no separator added here.
                ChangePasswordRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.CHANGEPASSWORD_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            // Both button handlers are empty, so pressing either does nothing
                            // beyond what the dialog itself does.
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String status, String message) {

        try {
            // The dialog is hidden before the status is checked, so it closes for every outcome,
            // including an exception thrown further down.
            hideDialog();

            // Status strings are matched case-sensitively. A null status throws at this call and
            // is caught below, after the dialog is already hidden.
            if (status.equals("SUCCESS")) {

                // Replaces the stored API token with AppConfig.USER_TOKEN before LoginActivity
                // opens.
                session.setApiToken(AppConfig.USER_TOKEN);
                Intent i = new Intent(CONTEXT, LoginActivity.class);
                startActivity(i);
                ((Activity) AppConfig.CONTEXTDATA).finish();
                finish();

            } else if (status.equals("FAILED")) {
                // A FAILED status uses the failure colour and icon and shows the server's message
                // as it is.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            } else if (status.equals("ERROR")) {
                // ERROR and every other status share the warning colour and icon, and both show
                // the server's message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            } else {
                // Any status other than SUCCESS, FAILED or ERROR, including an unknown one, ends
                // up here.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showDialog() {
        // The isShowing guard keeps a repeat call from showing the dialog twice.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only a visible dialog, so onStatus can call this even when no request set the
        // dialog showing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * A non-static inner class, so it can reach the activity's fields and validation methods.
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * The field this watcher was attached to; only its id is read.
         */
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            try {

                // A field that is empty after trimming hides its error instead of being checked,
                // so clearing a field while typing never shows the required message.
                if (view.getId() == R.id.input_old) {
                    if (!inputOLD.getText().toString().trim().isEmpty()) {
                        validateOld();
                    } else {
                        errorinputOld.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_new) {
                    if (!inputNEW.getText().toString().trim().isEmpty()) {
                        // validateNew also calls requestFocus on failure. Typing a short new
                        // password therefore keeps focus on that field and sets the keyboard mode
                        // to visible.
                        validateNew();
                    } else {
                        errorinputNew.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_conf) {
                    if (!inputCONF.getText().toString().trim().isEmpty()) {
                        // Each edit of the confirmation field re-runs the match check against the
                        // current new password, adding or removing the tick.
                        confirmPassword();
                    } else {
                        errorinputConf.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

    }


    @Override
    public void onBackPressed() {
        // The menu_back button routes here too, so back navigation from the toolbar and from the
        // system both close this screen.
        super.onBackPressed();
        this.finish();
    }

    public static long BACK_PRESS;




}
