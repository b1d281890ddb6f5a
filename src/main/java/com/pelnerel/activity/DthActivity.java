/*
 * Drives a DTH recharge form for one operator at a time. An operator code from the launch extras,
 * or later from onSelect, picks an enabled entry in the shared Constant.OP list. That entry sets
 * the number and amount limits, the error texts and up to two extra fields, each a text box or a
 * searchable dropdown. Recharge runs the validators in order, then either confirms and sends the
 * recharge or opens a payment sheet; order and payment results come back through onStatus,
 * onActivityResult and PaymentUpdate before RechargeCallService sends it. Customer info, plans and
 * heavy refresh use the DTH tariffs JSON stored in the session.
 */
package com.pelnerel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.adapter.GatewayAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.Common;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.AddMoneyListener;
import com.pelnerel.listener.RechargeListener;
import com.pelnerel.listener.RecyclerTouchListener;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.ItemData;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.model.RechargeBean;
import com.pelnerel.payu.PayuPGActivity;
import com.pelnerel.plan.activity.PlanActivity;
import com.pelnerel.plan.model.TariffsDTHOperatorBean;
import com.pelnerel.plan.planlistener.SelectListener;
import com.pelnerel.plan.requestplan.DthCustInfoTariffsListRequest;
import com.pelnerel.plan.requestplan.DthHeavyRequest;
import com.pelnerel.requestmanager.RechargeRequest;
import com.pelnerel.requestmanager.UPIOrderIDRequest;
import com.pelnerel.secure.PinListener;
import com.pelnerel.secure.TransactionPinActivity;
import com.pelnerel.usingupi.activity.WebViewCcPgActivity;
import com.pelnerel.utils.Constant;
import com.pelnerel.utils.ImageUtil;
import com.pelnerel.utils.OkhttpUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements five callback interfaces on top of click handling, so every network result, picker
 * choice and payment update for the form arrives as a method of this one instance. Most state
 * lives in public fields shared by those callbacks; for example, SELECT_CHECK and FINAL_AMT are
 * set in the payment sheet and read again when an order or payment result comes back.
 */
public class DthActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, SelectListener, PinListener, AddMoneyListener {

    /**
     * Prefix of every Crashlytics log line written here; some catch blocks append a short step tag
     * to it before recording the exception.
     */
    public static final String TAG = "DthActivity";
    /**
     * Containers of the text-box variants of the two extra fields. The operator setup makes each
     * visible or gone; the dropdown variants live in show_drop_field_one and show_drop_field_two
     * instead.
     */
    public LinearLayout  field1, field2;
    public ImageView icon_img;
    public Button recharge;
    public Spinner operator;
    public Toolbar toolbar;
    /**
     * Replaced by the SELECTTYPE launch extra when the intent carries extras; Bundle.get returns
     * null for a key that is absent, so it can end up null.
     */
    public String Type = "Recharge";
    /**
     * Labels of the customer-info card, filled by the SUCCESS branch of onStatus, plus the
     * scrolling notice line set once in onCreate.
     */
    public TextView Balance, MonthlyRecharge, CustomerName, Status, PlanName, NextRechargeDate,marqueetext;
    /**
     * Form inputs. drop_field_one and drop_field_two show the display name of the picked dropdown
     * item, while the value that is actually sent sits in dropone and droptwo; SEARCH_FIELD is the
     * filter box of whichever dropdown dialog was opened last.
     */
    public EditText inputnumber, inputAmount, inputfield1, inputfield2, SEARCH_FIELD,drop_field_one,drop_field_two;
    /**
     * opCode is the single key the form runs on: it is matched against Constant.OP, the session
     * tariffs and both option lists, and it is sent as the recharge code. selectoperator and
     * url_icon only drive the confirmation title and the icon.
     */
    public String selectoperator = "", opCode = "", url_icon = "";
    public CoordinatorLayout coordinatorLayout;
    /**
     * Shared progress dialog. The user cannot cancel it, so every path that shows it relies on a
     * callback or an explicit hideDialog to close it.
     */
    public ProgressDialog pDialog;
    /**
     * Session and Common helpers, read throughout for settings, the API token, URL templates,
     * parameter keys and the stored balance.
     */
    public SessionManager session;
    public Context CONTEXT;
    public Common common;
    public View view;
    public Snackbar snackbar;

    /**
     * OPCODE and OPNAME come from the tariffs entry that matches opCode in setMobileOP, and the
     * plan screen receives them. CUSTINFO and OPHEAVY both take that entry's custinfo string in
     * setCustInfo and fill the operator placeholder of the customer-info and heavy-refresh URLs.
     */
    public String TYPE = "DTH", OPCODE = "", OPNAME = "", CUSTINFO = "", OPHEAVY = "";
    /**
     * Rebuilt from scratch by both setMobileOP and setCustInfo, each of which parses the same
     * session JSON again.
     */
    public List<TariffsDTHOperatorBean> TARIFFS;

    /**
     * Fallback limits used until an enabled operator entry matches. Both ranges are inclusive:
     * with these defaults, a number of 1 to 16 trimmed characters and an amount from 1 to 100000
     * pass.
     */
    public int mnlengthmin = 1, mnlengthmax = 16, minamt = 1, maxamt = 100000;
    /**
     * Layout flags set by the operator setup. The branch that shows a field sets its matching type
     * flag. RechargeCallService and the validators read these flags, never the views' visibility,
     * to decide what to check and send.
     */
    public boolean enablefetchbill = false, showfield1 = false, field1type_down = false,field1type_text = false, showfield2 = false, field2type_down = false,field2type_text = false,
            field1ismandatory = false, field2ismandatory = false;
    /**
     * select_drop_one and select_drop_two hold the field labels, used as hint, search hint and
     * warning text. dropone and droptwo hold the values of the picked items and stay null until an
     * item is tapped in the dialog.
     */
    public String select_drop_one = "", select_drop_two = "",dropone,droptwo;

    public ArrayList<ItemData> oplist;
    /**
     * Aliases of this activity handed to the request classes as their listeners; onRecharge is
     * this class's RechargeListener method and onStatus handles the tariff, heavy and order
     * results.
     */
    public RechargeListener rechargeListener;
    public RequestListener requestListener;
    public SelectListener selectListener;
    public static final int REQUEST_CODE_PICK_CONTACTS = 1;
    /**
     * Error texts shown under the inputs. Each becomes "invalid " plus the operator's label once
     * an entry matches; for example, a label of Card Number gives "invalid Card Number".
     */
    public String invalidnumber = "invalid ", invalidf1 = "invalid ", invalidf2 = "invalid ", invalidamt = "invalid ";
    public PinListener pinListener = null;
    /**
     * Builder of the most recently opened dropdown dialog; each open replaces it.
     */
    public AlertDialog.Builder builder;
    /**
     * Display names of the current operator's options for each dropdown. getArrayOne and
     * getArrayTwo replace these lists, and the search boxes swap in filtered lists.
     */
    public ArrayList<String> dropOneNames, dropTwoNames;
    /**
     * Inline error labels under the number, amount and two text fields; the dropdown fields report
     * errors through a dialog instead.
     */
    public TextView errorNumber,errorinputAmount,errorinputfield1,errorinputfield2;
    /**
     * Containers of the dropdown variants of field 1 and field 2.
     */
    public LinearLayout show_drop_field_one,show_drop_field_two;
    /**
     * ifsc_select, lv and stringArrayAdapter belong to whichever dropdown dialog was built last.
     * Both dialogs assign these same fields, so only the latest dialog's views are reachable
     * through them.
     */
    public TextView ifsc_select;
    public ListView lv;
    public ArrayAdapter<String> stringArrayAdapter;
    public List<MenuTabBean> LIST;
    /**
     * Copied into the static AppConfig.ADDMONEYLISTENER slot just before a gateway screen is
     * opened, so code reading that slot reaches PaymentUpdate on this instance.
     */
    public AddMoneyListener ADDMONEY_LISTENER;
    /**
     * Request code of the UPI chooser; onActivityResult only acts on results that carry this code.
     */
    public static final int REQUEST_UPI = 4400;
    /**
     * Payment-sheet state. SELECT_CHECK is the key of the chosen method and starts as "Wallet";
     * FINAL_AMT is the sum to collect. ORDER_ID, DEEPLINK and CALLBACK_URL come from an order
     * reply and are read when the UPI app returns; all hold "0" until set.
     */
    public String SELECT_CHECK = "Wallet",FINAL_AMT = "0",ORDER_ID = "0",DEEPLINK = "0", CALLBACK_URL = "0";

    /**
     * Sets up in a fixed order: the listener aliases and static slots, the session and progress
     * dialog, the launch extras with the tariff lookups, then the views, then the per-operator
     * layout. Each try block logs its own exception to Crashlytics and lets the rest of setup go
     * on, so a bad extra does not stop the views from being wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the keyboard closed on entry. The mode is set again further down because
        // requestFocus on the number field switches it to always visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);

        // CONTEXT is this activity; later code casts it back to Activity to start screens and set
        // transitions.
        CONTEXT = this;
        rechargeListener = this;
        requestListener = this;
        selectListener = this;
        ADDMONEY_LISTENER = DthActivity.this;

        // These static AppConfig slots now point at this instance. Whatever code reads them
        // reaches this activity until another instance assigns them again.
        AppConfig.SELECTLISTENER = this;
        pinListener = this;
        AppConfig.PINLISTENER = this;
        AppConfig.RECHARGELISTENER = this;
        session = new SessionManager(CONTEXT);
        common = new Common(CONTEXT);

        // Built once and reused for every request. Because it cannot be cancelled, a back press
        // cannot hide it while a request is in flight.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        try {
            // All four extras are optional. If the intent has no extras, opCode stays "" and
            // validateOP blocks a recharge. A key missing from the bundle leaves that field null,
            // and validateOP rejects a null opCode as well.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The (String) cast throws if an extra holds another type; the catch below then
                // logs it, and setup carries on with whatever was read.
                Type = (String) bundle.get(AppConfig.SELECTTYPE);
                opCode = (String) bundle.get(AppConfig.OPCODE);
                url_icon = (String) bundle.get(AppConfig.OPICON);
                selectoperator = (String) bundle.get(AppConfig.OPNAME);
            }

            // Both lookups run on opCode and toggle the plan, info and heavy icons, which already
            // exist because setContentView ran above.
            setMobileOP(opCode);
            setCustInfo(opCode);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        coordinatorLayout = findViewById(R.id.coordinatorprepaid);

        // The toolbar's back icon behaves like the system back button.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A TextView scrolls as a marquee only while it is selected, hence the single-line and
        // setSelected calls; Html.fromHtml renders markup stored in the notice text.
        marqueetext = findViewById(R.id.marqueetext);
        marqueetext.setSingleLine(true);
        marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
        marqueetext.setSelected(true);

        icon_img = findViewById(R.id.icon);
        // The icon loads from the URL passed in; tapping it opens the operator list through
        // onClick.
        ImageUtil.displayImage(icon_img, url_icon, null);

        inputnumber = findViewById(R.id.input_number);
        // Focus goes to the number field first; the second setSoftInputMode call below sets the
        // keyboard mode back to hidden.
        requestFocus(inputnumber);

        errorNumber = findViewById(R.id.errorNumber);

        inputAmount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);

        recharge = findViewById(R.id.recharge);

        // All five taps route to onClick, which tells them apart by view id.
        findViewById(R.id.icon).setOnClickListener(DthActivity.this);
        findViewById(R.id.recharge).setOnClickListener(DthActivity.this);
        findViewById(R.id.mdi_customerinfo).setOnClickListener(DthActivity.this);
        findViewById(R.id.mdi_dthplan).setOnClickListener(DthActivity.this);
        findViewById(R.id.mdi_dthheavy).setOnClickListener(DthActivity.this);

        // Watchers re-validate as the user types. The two extra text fields get theirs only once
        // an operator entry matches.
        inputnumber.addTextChangedListener(new MyTextWatcher(inputnumber));
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

        CustomerName = findViewById(R.id.CustomerName);
        Status = findViewById(R.id.planstatus);
        PlanName = findViewById(R.id.planname);
        Balance = findViewById(R.id.planbal);
        MonthlyRecharge = findViewById(R.id.planmonthlyrecharge);
        NextRechargeDate = findViewById(R.id.nextrechargedate);

        // Undoes the always-visible mode that requestFocus set above, so the screen opens with the
        // keyboard closed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The dropdown views and text fields are looked up before the operator loop, because each
        // branch of the loop shows or hides them.
        try {
            show_drop_field_one = findViewById(R.id.show_drop_field_one);
            drop_field_one = findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(DthActivity.this);

            field1 = findViewById(R.id.field1);
            inputfield1 = findViewById(R.id.input_field1);
            errorinputfield1 = findViewById(R.id.errorinputfield1);

            show_drop_field_two = findViewById(R.id.show_drop_field_two);
            drop_field_two = findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(DthActivity.this);

            field2 = findViewById(R.id.field2);
            inputfield2 = findViewById(R.id.input_field2);
            errorinputfield2 = findViewById(R.id.errorinputfield2);

            // Scans every operator entry with no break. Each enabled entry whose provider code
            // equals opCode is applied in turn, so with duplicates the last one decides the limits
            // and fields. With no match nothing here changes, and the defaults from the field
            // declarations stay.
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {

                    // Both the provider code and the enabled flag compare as strings; an entry
                    // whose isenabled is anything other than "true" is skipped even if its code
                    // matches.
                    if (Constant.OP.get(i).getProvidercode().equals(opCode) && Constant.OP.get(i).getIsenabled().equals("true")) {
                        inputnumber.setHint(Constant.OP.get(i).getMnlabel());
                        mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                        mnlengthmax = Constant.OP.get(i).getMnlengthmax();

                        // Only two data types change the number field's input type; any other
                        // value leaves the input type it already had. The extra fields below fall
                        // back to plain text instead.
                        if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC"))
                            inputnumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC"))
                            inputnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // The amount limits come from the same entry, and validateAmount reads
                        // them later.
                        inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                        minamt = Constant.OP.get(i).getMinamt();
                        maxamt = Constant.OP.get(i).getMaxamt();

                        // Field 1 takes one of three shapes: a text box when shown with type
                        // textbox, a dropdown when shown with type dropdown, and hidden otherwise.
                        // A shown flag paired with any other type also counts as hidden.
                        if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textbox")) {
                            showfield1 = true;
                            field1type_text = true;
                            field1.setVisibility(View.VISIBLE);
                            inputfield1.setHint(Constant.OP.get(i).getField1label());
                            if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC"))
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC"))
                                inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            // The mandatory flag only matters together with the type flag set
                            // above, since each validator checks both.
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("dropdown")) {
                            showfield1 = true;
                            field1type_down = true;
                            // Only the dropdown container is made visible in this branch; the
                            // text-box container is not touched here.
                            show_drop_field_one.setVisibility(View.VISIBLE);

                            // The field label doubles as the hint and as the message of the
                            // warning shown by validatedropOne.
                            select_drop_one = Constant.OP.get(i).getField1label();
                            drop_field_one.setHint(select_drop_one);

                            // Builds the names list for this opCode now; the dialog rebuilds it
                            // again each time it opens.
                            getArrayOne();

                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        }else {
                            // Clearing both type flags makes the validators and
                            // RechargeCallService skip field 1. field1ismandatory is left alone,
                            // which the validators tolerate because they also require a type flag.
                            showfield1 = false;
                            field1type_text = false;
                            field1.setVisibility(View.GONE);
                            field1type_down = false;
                            show_drop_field_one.setVisibility(View.GONE);
                        }

                        // Field 2 follows the same three-way choice as field 1, with its own
                        // label, data type, mandatory flag and options list.
                        if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("textbox")) {
                            showfield2 = true;
                            field2type_text = true;
                            field2.setVisibility(View.VISIBLE);
                            inputfield2.setHint(Constant.OP.get(i).getField2label());
                            if (Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC"))
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (Constant.OP.get(i).getField2datatype().equals("NUMERIC"))
                                inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                        } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("dropdown")) {

                            showfield2 = true;
                            field2type_down = true;
                            show_drop_field_two.setVisibility(View.VISIBLE);

                            select_drop_two = Constant.OP.get(i).getField2label();
                            drop_field_two.setHint(select_drop_two);

                            // The field 2 names list is filled the same way, from
                            // Constant.FIELD2_OPTIONS filtered by opCode.
                            getArrayTwo();

                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        }else {
                            // Hidden branch for field 2: both type flags are cleared and both
                            // containers are gone, so the validators and RechargeCallService skip
                            // it.
                            showfield2 = false;
                            field2type_down = false;
                            show_drop_field_two.setVisibility(View.GONE);

                            field2type_text = false;
                            field2.setVisibility(View.GONE);
                        }

                        enablefetchbill = Constant.OP.get(i).isEnablefetchbill();
                        // Each error text prefixes a label with "invalid "; string concatenation
                        // turns a null label into the text null.
                        invalidnumber = "invalid " + Constant.OP.get(i).getMnlabel();
                        invalidf1 = "invalid " + Constant.OP.get(i).getField1label();
                        invalidf2 = "invalid " + Constant.OP.get(i).getField2label();
                        invalidamt = "invalid " + Constant.OP.get(i).getAmtlabel();

                        // These watchers are attached inside the match, so a form with no matching
                        // operator never validates the extra text fields while the user types.
                        inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                        inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
                    }
                }
            }
        } catch (Exception e) {
            // A failure part-way through the loop keeps whatever was applied before it, for
            // example new limits with the old field layout.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Repeats the operator setup of onCreate for the current opCode; onSelect calls it after
     * storing a newly chosen code. The view lookups return the same views, so they only refresh
     * the references before the loop runs.
     */
    public final void refersh() {
        try {
            show_drop_field_one = findViewById(R.id.show_drop_field_one);
            drop_field_one = findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(DthActivity.this);

            field1 = findViewById(R.id.field1);
            inputfield1 = findViewById(R.id.input_field1);
            errorinputfield1 = findViewById(R.id.errorinputfield1);

            show_drop_field_two = findViewById(R.id.show_drop_field_two);
            drop_field_two = findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(DthActivity.this);

            field2 = findViewById(R.id.field2);
            inputfield2 = findViewById(R.id.input_field2);
            errorinputfield2 = findViewById(R.id.errorinputfield2);

            // Same rules as in onCreate. If the new opCode matches no enabled entry, the limits,
            // labels and field flags of the previous operator stay in effect.
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {

                    if (Constant.OP.get(i).getProvidercode().equals(opCode) && Constant.OP.get(i).getIsenabled().equals("true")) {
                        inputnumber.setHint(Constant.OP.get(i).getMnlabel());
                        mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                        mnlengthmax = Constant.OP.get(i).getMnlengthmax();

                        if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC"))
                            inputnumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC"))
                            inputnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                        minamt = Constant.OP.get(i).getMinamt();
                        maxamt = Constant.OP.get(i).getMaxamt();

                        if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textbox")) {
                            showfield1 = true;
                            field1type_text = true;
                            field1.setVisibility(View.VISIBLE);
                            inputfield1.setHint(Constant.OP.get(i).getField1label());
                            if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC"))
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC"))
                                inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("dropdown")) {
                            showfield1 = true;
                            field1type_down = true;
                            show_drop_field_one.setVisibility(View.VISIBLE);

                            select_drop_one = Constant.OP.get(i).getField1label();
                            drop_field_one.setHint(select_drop_one);

                            getArrayOne();

                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        }else {
                            showfield1 = false;
                            field1type_text = false;
                            field1.setVisibility(View.GONE);
                            field1type_down = false;
                            show_drop_field_one.setVisibility(View.GONE);
                        }

                        if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("textbox")) {
                            showfield2 = true;
                            field2type_text = true;
                            field2.setVisibility(View.VISIBLE);
                            inputfield2.setHint(Constant.OP.get(i).getField2label());
                            if (Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC"))
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (Constant.OP.get(i).getField2datatype().equals("NUMERIC"))
                                inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                            else
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                        } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("dropdown")) {

                            showfield2 = true;
                            field2type_down = true;
                            show_drop_field_two.setVisibility(View.VISIBLE);

                            select_drop_two = Constant.OP.get(i).getField2label();
                            drop_field_two.setHint(select_drop_two);

                            getArrayTwo();

                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        }else {
                            showfield2 = false;
                            field2type_down = false;
                            show_drop_field_two.setVisibility(View.GONE);

                            field2type_text = false;
                            field2.setVisibility(View.GONE);
                        }

                        enablefetchbill = Constant.OP.get(i).isEnablefetchbill();
                        invalidnumber = "invalid " + Constant.OP.get(i).getMnlabel();
                        invalidf1 = "invalid " + Constant.OP.get(i).getField1label();
                        invalidf2 = "invalid " + Constant.OP.get(i).getField2label();
                        invalidamt = "invalid " + Constant.OP.get(i).getAmtlabel();

                        inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                        inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the recharge with the values the current layout calls for. A dropdown field
     * contributes the stored item value, a text field its trimmed text, and a hidden field an
     * empty string. For example, field 1 as a dropdown with a picked value V and field 2 hidden
     * gives onRechargeCall(number, amount, opCode, V, ""); with no extra fields both go out empty.
     */
    @SuppressLint("SetTextI18n")
    public void RechargeCallService() {
        try {

            // Both fields shown: each of the four type-flag combinations has its own call below.
            if (showfield1 && showfield2) {
                if (field1type_down && field2type_down)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,dropone,droptwo);
                else if (field1type_down && field2type_text)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,dropone,inputfield2.getText().toString().trim());
                else if(field1type_text && field2type_down)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,inputfield1.getText().toString().trim(),droptwo);
                else if(field1type_text && field2type_text)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,inputfield1.getText().toString().trim(), inputfield2.getText().toString().trim());
            } else if (showfield1) {

                // Only field 1 shown; field 2 is sent as an empty string.
                if(field1type_text)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,inputfield1.getText().toString().trim(), "");
                else if(field1type_down)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,dropone, "");
                else
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,"", "");

            } else if (showfield2) {

                // Only field 2 shown; field 1 is sent as an empty string.
                if (field2type_text)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode, "", inputfield2.getText().toString().trim());
                else if (field2type_down)
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode, "", droptwo);
                else
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode, "", "");

            } else
                onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(),
                        opCode, "", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches on the tapped view's id: recharge, customer info, plan list, heavy refresh,
     * operator icon and the two dropdown search buttons. Each branch has its own catch, so a
     * failure in one action is handled inside that branch.
     */
    @Override
    public void onClick(View v) {

        try {
            if (v.getId() == R.id.recharge) {
                try {

                    // The validators run left to right and stop at the first false, so a tap shows
                    // only one error. For example, a short number stops the chain before the
                    // dropdown and amount checks. validateOP comes first, so with no operator
                    // nothing else is checked.
                    if (validateOP() && validateNumber() && validatedropOne() && validateTextOne() && validatedropTwo() && validateTextTwo() && validateAmount()){

                        // The default payment mode from the login response picks the path.
                        // "gateway" and "walletandgatewayseparate" open the payment sheet for the
                        // full amount, and "walletandgatewaycombine" opens it only for a
                        // shortfall. Any other mode goes straight to a wallet confirmation.
                        if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")){

                            // The sheet needs at least one of the two master switches, payment
                            // gateway or native UPI, to be "true"; otherwise only a toast is
                            // shown.
                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")){

                                MoneyDialog(inputAmount.getText().toString().trim());

                            }else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }
                        else if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")){

                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")){

                                MoneyDialog(inputAmount.getText().toString().trim());

                            }else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }
                        else if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")){

                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")){

                                // In combined mode the wallet covers what it can and the sheet
                                // collects the rest. For example, balance 150 and amount 400 give
                                // left 250.0, so MoneyDialog receives "250.0". A balance of 400 or
                                // more skips the sheet and confirms a wallet recharge.
                                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())){

                                    double left = Double.parseDouble(inputAmount.getText().toString().trim()) - Double.parseDouble(session.getUSER_BALANCE());
                                    MoneyDialog(String.valueOf(left));

                                }else {

                                    // The title joins the operator name, the number, a line break
                                    // and the rupee amount. Continue sends the recharge; Cancel
                                    // clears the number and amount.
                                    new FancyAlertDialogs.Builder(this)
                                            .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                            .setTitle(selectoperator + " " + inputnumber.getText().toString().trim()+"\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                            .setMessage(getResources().getString(R.string.dth_confirm))
                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                            .setPositiveBtnText(getResources().getString(R.string.Continue))
                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                            .setAnimation(Animation.POP)
                                            .isCancellable(false)
                                            .setIcon(icon_img.getDrawable(), Icon.Visible)
                                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                    RechargeCallService();
                                                }
                                            })
                                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                    inputnumber.setText("");
                                                    inputAmount.setText("");
                                                }
                                            })
                                            .build();
                                }

                            }else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }else {
                            // Any other payment mode is treated as wallet only: confirm, then
                            // recharge.
                            new FancyAlertDialogs.Builder(this)
                                    .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                    .setTitle(selectoperator + " " + inputnumber.getText().toString().trim()+"\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                    .setMessage(getResources().getString(R.string.dth_confirm))
                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                    .setPositiveBtnText(getResources().getString(R.string.Continue))
                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                    .setAnimation(Animation.POP)
                                    .isCancellable(false)
                                    .setIcon(icon_img.getDrawable(), Icon.Visible)
                                    .OnPositiveClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                            RechargeCallService();
                                        }
                                    })
                                    .OnNegativeClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                            inputnumber.setText("");
                                            inputAmount.setText("");
                                        }
                                    })
                                    .build();
                        }
                    }

                    // Runs whether or not validation passed. It closes the keyboard and overrides
                    // the visible mode that a failing validator's requestFocus may have set.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.mdi_customerinfo) {
                try {
                    // Customer info needs only a valid number, not the amount or the extra fields.
                    if (validateNumber()) {

                        // Fills the session's info URL template: the token, the number and
                        // CUSTINFO replace their placeholders in that order, then spaces become
                        // %20. replaceAll treats each placeholder constant as a regular
                        // expression.
                        tariffsdth(session.getDomain()+session.getTariffsURL_DTHINFO()
                                .replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                                .replaceAll(AppConfig.MPLAN_NO_R, inputnumber.getText().toString().trim())
                                .replaceAll(AppConfig.MPLAN_OP_R, CUSTINFO).replaceAll(" ", "%20"));

                    }
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.mdi_dthplan) {
                try {
                    if (validateNumber()) {

                        // The plan screen gets OPCODE and OPNAME from the tariffs lookup, not
                        // opCode; setMobileOP hides this icon when they are empty.
                        Intent intent = new Intent(CONTEXT, PlanActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, AppConfig.TYPE_DTH);
                        intent.putExtra(AppConfig.OPCODE, OPCODE);
                        intent.putExtra(AppConfig.OPNAME, OPNAME);
                        intent.putExtra(AppConfig.INPUT_NUMBER, inputnumber.getText().toString().trim());
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }

                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.mdi_dthheavy) {
                try {
                    if (validateNumber()) {
                        // Same template filling as customer info, with OPHEAVY as the operator
                        // value; setCustInfo sets OPHEAVY to the same custinfo string.
                        tariffsdthheavy(session.getDomain()+ session.getTariffsURL_DTHHEAVY().replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                                .replaceAll(AppConfig.MPLAN_NO_R, inputnumber.getText().toString().trim())
                                .replaceAll(AppConfig.MPLAN_OP_R, OPHEAVY).replaceAll(" ", "%20"));
                    }

                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if(v.getId() == R.id.icon) {
                try {
                    // Opens the operator list for DTH with FROM set to "LIS"; onSelect's
                    // three-value shape is the method here that applies a new operator.
                    Intent intent = new Intent(CONTEXT, OperatorsPDActivity.class);
                    intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_DTH_HOME));
                    intent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                    intent.putExtra(AppConfig.FROM, "LIS");
                    ((Activity) CONTEXT).startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            else if(v.getId() == R.id.search){

                try {
                    // The dialog opens only when the global options list has entries. It may still
                    // show an empty list if none of them belong to opCode.
                    if (Constant.FIELD1_OPTIONS != null && Constant.FIELD1_OPTIONS.size() > 0){
                        createCustomDialog(CONTEXT);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            else if(v.getId() == R.id.search_two){

                try {
                    // Same guard for field 2's options.
                    if (Constant.FIELD2_OPTIONS != null  && Constant.FIELD2_OPTIONS.size() > 0){
                        createCustomDialogTwo(CONTEXT);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Outer catch for anything thrown outside the per-branch blocks, such as reading the
            // id of the tapped view.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks only the trimmed length against the operator's inclusive range; the input type set
     * during operator setup limits which characters can be typed. With min 10 and max 12, 9
     * characters fail, 10 to 12 pass and 13 fail. The watcher calls it on every keystroke, so the
     * error text tracks typing.
     */
    private boolean validateNumber() {
        try {

            if (inputnumber.getText().toString().trim().length() < mnlengthmin) {
                errorNumber.setText(invalidnumber);
                errorNumber.setVisibility(View.VISIBLE);
                requestFocus(inputnumber);
                return false;
            } else if (inputnumber.getText().toString().trim().length() > mnlengthmax) {
                errorNumber.setText(invalidnumber);
                errorNumber.setVisibility(View.VISIBLE);
                requestFocus(inputnumber);
                return false;
            }

            // On success the error label is hidden and focus stays on the number field.
            errorNumber.setVisibility(View.GONE);
            requestFocus(inputnumber);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Rejects an empty amount, then compares the parsed value with the inclusive limits; minamt
     * and maxamt pass through Integer.toString and back only to become doubles. With limits 10 and
     * 5000, 9.5 fails, 10 passes and 5000.01 fails. Text that cannot be parsed, such as a lone
     * dot, throws, is logged and returns false without changing the label.
     */
    private boolean validateAmount() {
        try {
            if (inputAmount.getText().toString().trim().length() > 0) {
                if (Double.parseDouble(inputAmount.getText().toString().trim()) < Double.parseDouble(Integer.toString(minamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else if (Double.parseDouble(inputAmount.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                }
                // A valid amount hides any earlier error.
                errorinputAmount.setVisibility(View.GONE);
            } else {
                // An empty or whitespace-only amount is an error too.
                errorinputAmount.setText(invalidamt);
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Only requires opCode to be non-null and non-empty; this method does not check whether it is
     * a known operator. On failure it shows a warning whose two button handlers are empty.
     */
    private boolean validateOP() {
        try {
            if (opCode != null && !opCode.equals("")) {
                return true;
            }
            new FancyAlertDialogs.Builder(CONTEXT)
                    .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                    .setTitle(CONTEXT.getString(R.string.oops))
                    .setMessage(CONTEXT.getResources().getString(R.string.select_op_again))
                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                    .setPositiveBtnText(getResources().getString(R.string.ok))
                    .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                    .setAnimation(Animation.POP)
                    .isCancellable(false)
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
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Applies to field 1 when it is a mandatory dropdown. It checks the text of the dropdown field,
     * which is set only by tapping an item in the search dialog.
     */
    public final boolean validatedropOne() {
        // Here the error is a dialog whose message is the field label, not an inline label. Both
        // button handlers are empty, and because an exception also returns false, the chain in
        // onClick stops either way.
        try {

            // Fails only when field 1 is a mandatory dropdown whose shown name is empty; the
            // stored value in dropone is not checked.
            if (field1ismandatory && field1type_down && drop_field_one.getText().toString().trim().length() < 1) {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(select_drop_one)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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

                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }

    public final boolean validateTextOne() {
        try {
            // With field 1 not mandatory, or shown as a dropdown, any text, including none, passes.
            if (field1ismandatory && field1type_text) {
                // Whitespace-only input counts as empty because of trim.
                if (inputfield1.getText().toString().trim().length() < 1) {
                    errorinputfield1.setText(invalidf1);
                    errorinputfield1.setVisibility(View.VISIBLE);
                    requestFocus(inputfield1);
                    return false;
                } else {
                    errorinputfield1.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VTO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Same rule as validatedropOne for field 2: only a mandatory dropdown with no picked name
     * fails, and the warning shows the field 2 label.
     */
    public final boolean validatedropTwo() {
        try {

            if (field2ismandatory && field2type_down && drop_field_two.getText().toString().trim().length() < 1) {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(select_drop_two)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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

                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }

    /**
     * Same rule as validateTextOne for field 2: whitespace-only text fails when the field is a
     * mandatory text box.
     */
    public final boolean validateTextTwo() {
        try {
            if (field2ismandatory && field2type_text) {
                if (inputfield2.getText().toString().trim().length() < 1) {
                    errorinputfield2.setText(invalidf2);
                    errorinputfield2.setVisibility(View.VISIBLE);
                    requestFocus(inputfield2);
                    return false;
                } else {
                    errorinputfield2.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Moves focus and, only when focus was granted, asks for the keyboard to be always visible.
     * onClick sets the mode back to hidden after every action, so after a tap the keyboard is
     * closed again.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /*tariffs plan*/
    public final void tariffsdth(String URL) {
        // Requests customer info for the URL built in onClick, with an empty parameter map, and
        // shows progress first. The request gets this activity as its listener, and the SUCCESS
        // branch of onStatus fills the info card. Offline, only a warning appears and no request
        // is made.
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                DthCustInfoTariffsListRequest.getInstance(CONTEXT).serverRequest(requestListener, URL, params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Heavy-refresh request, shaped like tariffsdth but with a different request class and the
     * AppConfig wait text; the DTHH branch of onStatus shows its description.
     */
    public final void tariffsdthheavy(String URL) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                DthHeavyRequest.getInstance(CONTEXT).serverRequest(requestListener, URL, params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Last step of every recharge path. When the DTH PIN switch and the settings PIN flag are both
     * on, the values go to the PIN screen. Otherwise the recharge request is posted here and its
     * result comes back to onRecharge. Offline, only a warning is shown and nothing is sent.
     */
    private void onRechargeCall(String number, String amount, String code, String field1Value, String field2Value) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // Both conditions are required: Common's DTH pin flag must be the string "true"
                // and the settings response must enable PIN.
                if (Common.getEnablePinCode(AppConfig.DTH).equals("true") && session.SETTINGS_RESPONSE().getEnablepin()) {

                    // Summary shown on the PIN screen: operator name, DTH number and the amount
                    // with the rupee sign, each on its own line.
                    String text = "Operator : " + OPNAME + "\nDTH Number : " + number + "\nAmount " + AppConfig.RUPEE_SIGN + amount;

                    Intent intent = new Intent(CONTEXT, TransactionPinActivity.class);
                    intent.putExtra(AppConfig.TYPE, AppConfig.DTH);
                    intent.putExtra(AppConfig.MN, number);
                    intent.putExtra(AppConfig.OP, code);
                    intent.putExtra(AppConfig.AMT, amount);
                    intent.putExtra(AppConfig.CUSTMN, "");
                    // The keys for the extra fields come from the session, the same keys the
                    // direct request below uses; fields 3 to 10 are always "0" here.
                    intent.putExtra(session.PARAM_FIELD1(), field1Value);
                    intent.putExtra(session.PARAM_FIELD2(), field2Value);
                    intent.putExtra(session.PARAM_FIELD3(), "0");
                    intent.putExtra(session.PARAM_FIELD4(), "0");
                    intent.putExtra(session.PARAM_FIELD5(), "0");
                    intent.putExtra(session.PARAM_FIELD6(), "0");
                    intent.putExtra(session.PARAM_FIELD7(), "0");
                    intent.putExtra(session.PARAM_FIELD8(), "0");
                    intent.putExtra(session.PARAM_FIELD9(), "0");
                    intent.putExtra(session.PARAM_FIELD10(), "0");
                    intent.putExtra(AppConfig.OPICON, url_icon);
                    intent.putExtra(AppConfig.TEXT, text);
                    intent.putExtra(AppConfig.VIEWBILLDATA, "");
                    ((Activity) CONTEXT).startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    // The form is cleared as soon as the PIN screen starts, before the recharge
                    // itself has run.
                    inputnumber.setText("");
                    inputAmount.setText("");
                } else {
                    // Direct path: progress stays up until onRecharge hides it.
                    pDialog.setMessage(AppConfig.PLEASEWAIT);
                    showDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                    params.put(session.PARAM_MOBILE_NUMBER(), number);
                    params.put(session.PARAM_CODE(), code);
                    params.put(session.PARAM_AMOUNT(), amount);
                    params.put(session.PARAM_FIELD1(), field1Value);
                    params.put(session.PARAM_FIELD2(), field2Value);
                    // The request id is the API token, an underscore and the current time in
                    // milliseconds; for example, token abc gives abc_1712345678901.
                    params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.currentTimeMillis());
                    params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                    // The endpoint is the domain plus the version path plus the recharge path, all
                    // from the session.
                    RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, session.getDomain() + session.getV5() + session.RECHARGE_URL(), params);
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles the recharge result. For statuscode RECHARGE with a bean, SUCCESS, PENDING and
     * FAILED store the returned balance and show a result dialog; any other bean status shows a
     * warning without touching the balance. The form is then cleared. ERROR and any other
     * statuscode show the message and keep the form filled.
     */
    @Override
    public void onRecharge(String statuscode, String message, RechargeBean response) {
        try {
            // Progress from the direct recharge path is hidden first, whatever the outcome.
            hideDialog();
            // A null bean with statuscode RECHARGE falls through to the final else and shows the
            // message.
            if (statuscode.equals("RECHARGE") && response != null) {
                if (response.getStatus().equals("SUCCESS")) {
                    session.setBalance(response.getBalance());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(response.getStatus())
                            .setMessage(response.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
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
                } else if (response.getStatus().equals("PENDING")) {
                    // PENDING is shown in the success colour with a fixed title and still updates
                    // the balance.
                    session.setBalance(response.getBalance());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle("Recharge Accepted")
                            .setMessage(response.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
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
                } else if (response.getStatus().equals("FAILED")) {
                    // FAILED also stores the returned balance.
                    session.setBalance(response.getBalance());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(response.getStatus())
                            .setMessage(response.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // Either button opens the KYC screen when the remark equals
                                    // that sentence, ignoring case; for any other failure remark
                                    // the buttons do nothing more.
                                    if (response.getRemark().equalsIgnoreCase("Please update your KYC.")) {
                                        startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    }
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (response.getRemark().equalsIgnoreCase("Please update your KYC.")) {
                                        startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    }
                                }
                            })
                            .build();
                } else {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(response.getStatus())
                            .setMessage(response.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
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
                // Reached for every bean status, so a failed recharge also clears the number and
                // amount.
                inputnumber.setText("");
                inputAmount.setText("");
            } else if (statuscode.equals("ERROR")) {
                // ERROR and the final else build the same warning; only the statuscode that leads
                // here differs.
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * One watcher per input, told apart by the id of the view it was built with. It works in
     * onTextChanged, so the error label follows each keystroke. An empty field hides the label
     * instead of showing an error while the user is still starting to type.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Number field: non-empty text is validated; empty text only hides the error.
            if (view.getId() == R.id.input_number) {
                try {
                    if (!inputnumber.getText().toString().trim().isEmpty()) {
                        validateNumber();
                    } else {
                        errorNumber.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.input_field1) {
                try {
                    if (!inputfield1.getText().toString().trim().isEmpty()) {
                        validateTextOne();
                    } else {
                        errorinputfield1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.input_field2) {
                try {
                    if (!inputfield2.getText().toString().trim().isEmpty()) {
                        validateTextTwo();
                    } else {
                        errorinputfield2.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.input_amount) {
                // The amount branch has no try block of its own; validateAmount catches its own
                // exceptions.
                if (!inputAmount.getText().toString().trim().isEmpty()) {
                    validateAmount();
                    // A lone "0" is wiped. setText inside onTextChanged runs this watcher again
                    // with empty text, which hides the error label. Only the exact text 0 is
                    // cleared; 05 or 0.5 stay and validateAmount judges them.
                    if (inputAmount.getText().toString().trim().equals("0")) {
                        inputAmount.setText("");
                    }
                } else {
                    errorinputAmount.setVisibility(View.GONE);
                }
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Both guards let callers show or hide without tracking state; a second call in a row does
     * nothing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Finds the tariffs entry whose code equals operatorCode, stores its operator name and code,
     * and shows the plan icon only when both are non-empty. The session's DTH tariffs value must
     * be a JSON array of objects with string keys operator, code, custinfo and plan. getString
     * throws on a missing key, and that exception leaves OPNAME and OPCODE as they were.
     */
    public final void setMobileOP(String operatorCode) {
        try {

            TARIFFS = new ArrayList<>();
            // A length above 1 skips an empty or one-character value; "[]" parses to an empty list
            // and takes the else branch below.
            if (session.getTariffsDTH_OP().length() > 1) {
                JSONArray tariffsArray = new JSONArray(session.getTariffsDTH_OP());

                for (int i = 0; i < tariffsArray.length(); i++) {
                    JSONObject tariffObject = tariffsArray.getJSONObject(i);
                    TariffsDTHOperatorBean tariff = new TariffsDTHOperatorBean();
                    tariff.setOperator(tariffObject.getString("operator"));
                    tariff.setCode(tariffObject.getString("code"));
                    tariff.setCustinfo(tariffObject.getString("custinfo"));
                    tariff.setPlan(tariffObject.getString("plan"));
                    TARIFFS.add(tariff);
                }
            }

            if (TARIFFS.size() > 0 && TARIFFS != null) {
                OPNAME = "";
                OPCODE = "";
                for (int i = 0; i < TARIFFS.size(); i++) {
                    // There is no break, so the last entry with this code wins. With no match,
                    // OPNAME and OPCODE stay empty.
                    if (TARIFFS.get(i).getCode().equals(operatorCode)) {
                        OPNAME = TARIFFS.get(i).getOperator();
                        OPCODE = TARIFFS.get(i).getCode();
                    }
                }

                // Both values must be set. For example, entries coded A and B with operatorCode B
                // give B's name and code and show the icon; operatorCode C leaves both empty and
                // hides it.
                if (OPCODE.length() > 0 && OPNAME.length() > 0) {
                    findViewById(R.id.mdi_dthplan).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.mdi_dthplan).setVisibility(View.GONE);
                }

            } else {
                // With no tariffs at all, both values are cleared but the plan icon's visibility
                // is not changed.
                OPCODE = "";
                OPNAME = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Same parse as setMobileOP, then picks the custinfo string of an entry whose code matches and
     * whose custinfo is non-empty; with several such entries, the last wins. The customer-info and
     * heavy icons are shown or hidden together, and the chosen string, or "", is returned.
     */
    public final String setCustInfo(String operatorCode) {
        try {
            TARIFFS = new ArrayList<>();
            if (session.getTariffsDTH_OP().length() > 1) {
                JSONArray tariffsArray = new JSONArray(session.getTariffsDTH_OP());
                for (int i = 0; i < tariffsArray.length(); i++) {
                    JSONObject tariffObject = tariffsArray.getJSONObject(i);
                    TariffsDTHOperatorBean tariff = new TariffsDTHOperatorBean();
                    tariff.setOperator(tariffObject.getString("operator"));
                    tariff.setCode(tariffObject.getString("code"));
                    tariff.setCustinfo(tariffObject.getString("custinfo"));
                    tariff.setPlan(tariffObject.getString("plan"));
                    TARIFFS.add(tariff);
                }
            }

            if (TARIFFS.size() > 0 && TARIFFS != null) {
                CUSTINFO = "";
                for (int i = 0; i < TARIFFS.size(); i++) {
                    if (TARIFFS.get(i).getCode().equals(operatorCode) && TARIFFS.get(i).getCustinfo().length() > 0) {
                        CUSTINFO = TARIFFS.get(i).getCustinfo();
                        // OPHEAVY takes the same custinfo string. It is assigned only on a match,
                        // and when nothing matches the heavy icon is hidden below.
                        OPHEAVY = TARIFFS.get(i).getCustinfo();
                    }
                }

                if (CUSTINFO.length() > 0) {
                    findViewById(R.id.mdi_customerinfo).setVisibility(View.VISIBLE);
                    findViewById(R.id.mdi_dthheavy).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.mdi_customerinfo).setVisibility(View.GONE);
                    findViewById(R.id.mdi_dthheavy).setVisibility(View.GONE);
                }
                return CUSTINFO;
            } else {
                // Without tariffs, CUSTINFO is cleared and the icons keep their current
                // visibility.
                CUSTINFO = "";
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Two call shapes share this method. Code alone, with icon and name both empty, is a chosen
     * plan amount. All three non-empty is a new operator with its icon URL and name. Any
     * other combination is ignored.
     */
    @Override
    public void onSelect(String code, String icon, String name) {

        try {
            // With empty icon and name, the code string is the amount: code 299 puts 299 into the
            // amount field and focuses it, and the amount watcher then checks it against the
            // limits.
            if (code.length() > 0 && icon.equals("") && name.equals("")) {
                inputAmount.setText(code);
                requestFocus(inputAmount);
            } else if (code.length() > 0 && icon.length() > 0 && name.length() > 0) {

                // opCode must be set before refersh, because refersh matches operator entries
                // against it. The icon and name follow, then both tariff lookups use the new code.
                opCode = code;
                refersh();

                url_icon = icon;
                selectoperator = name;
                ImageUtil.displayImage(icon_img, url_icon, null);

                setMobileOP(opCode);
                setCustInfo(opCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Collects, in list order, the names of options whose id equals opCode. The counter i always
     * equals the list size, so add(i, name) appends. A new list replaces the old one on each call,
     * which is how a filtered list is undone.
     */
    public final void getArrayOne(){
        dropOneNames = new ArrayList<>();

        int i=0;
        if (Constant.FIELD1_OPTIONS != null && Constant.FIELD1_OPTIONS.size() > 0){

            for (int j=0; j < Constant.FIELD1_OPTIONS.size(); j++){

                // Option ids are compared with opCode, so each option belongs to the operator
                // whose code it carries.
                if (Constant.FIELD1_OPTIONS.get(j).getId().equals(opCode)){
                    dropOneNames.add(i,Constant.FIELD1_OPTIONS.get(j).getName());
                    i++;
                }
            }
        }
    }

    /**
     * Builds the searchable picker for field 1. Typing narrows the list with a case-insensitive
     * substring match, and tapping a row maps the name back to its option value. For example, with
     * names North and South, typing so leaves only South, since North does not contain so.
     */
    public void createCustomDialog(Context context) {

        try {
            // Each open inflates a fresh layout, so the search text and the value label start
            // empty.
            View view = View.inflate(context, R.layout.abc_unit, null);

            getArrayOne();

            ifsc_select = view.findViewById(R.id.ifsc_select);
            lv = view.findViewById(R.id.banklist);
            // Initial adapter over the full names list; the search watcher later installs new
            // adapters on lv instead of changing this one.
            stringArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, dropOneNames);
            SEARCH_FIELD = view.findViewById(R.id.search_field);
            // The search hint is the field label.
            SEARCH_FIELD.setHint(select_drop_one);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    // An emptied search box restores the full list for this operator.
                    if (s.length() == 0) {
                        getArrayOne();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, dropOneNames));
                    } else {

                        // Each keystroke filters the full list again rather than the previous
                        // result, so deleting a character widens the match.
                        getArrayOne();
                        ArrayList<String> filtered = new ArrayList<String>(dropOneNames.size());
                        for (int j = 0; j < dropOneNames.size(); j++) {
                            String name = dropOneNames.get(j);
                            // Both sides are lowercased with the default locale before the
                            // contains check.
                            if (name.toLowerCase().contains(s.toString().toLowerCase())) {
                                filtered.add(name);
                            }
                        }
                        // dropOneNames is replaced by the filtered list. Row positions in the click
                        // handler below index into this current list, which matches what is
                        // displayed.
                        dropOneNames.clear();
                        dropOneNames = filtered;

                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, dropOneNames));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    // The tap is resolved by display name, so two options of one operator with the
                    // same name both resolve to the first one's value.
                    if (Constant.FIELD1_OPTIONS != null && Constant.FIELD1_OPTIONS.size() > 0){
                        for (int j=0; j < Constant.FIELD1_OPTIONS.size(); j++){
                            // The chosen row is matched back by display name among the current
                            // operator's entries, and the loop breaks on the first hit.
                            if (Constant.FIELD1_OPTIONS.get(j).getId().equals(opCode) && Constant.FIELD1_OPTIONS.get(j).getName().equals(dropOneNames.get(position))){

                                // The pick takes effect at the tap: the field shows the name,
                                // dropone stores the value and the dialog's label shows it too.
                                // The Select and Cancel handlers are empty and AlertDialog buttons
                                // dismiss the dialog, so Cancel does not undo a tap.
                                drop_field_one.setText(Constant.FIELD1_OPTIONS.get(j).getName());
                                dropone = Constant.FIELD1_OPTIONS.get(j).getValue();
                                ifsc_select.setText(Constant.FIELD1_OPTIONS.get(j).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            /*AlertDialog*/
            builder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Field 2 twin of getArrayOne, filling dropTwoNames from Constant.FIELD2_OPTIONS for the
     * current opCode.
     */
    public final void getArrayTwo(){
        dropTwoNames = new ArrayList<>();

        int i=0;
        if (Constant.FIELD2_OPTIONS != null && Constant.FIELD2_OPTIONS.size() > 0){

            for (int j=0; j < Constant.FIELD2_OPTIONS.size(); j++){

                if (Constant.FIELD2_OPTIONS.get(j).getId().equals(opCode)){
                    dropTwoNames.add(i,Constant.FIELD2_OPTIONS.get(j).getName());
                    i++;
                }
            }
        }
    }

    /**
     * Field 2 twin of createCustomDialog, with the same search and tap behaviour, storing the
     * picked value in droptwo. It reuses the same lv, adapter, search and label fields as the
     * field 1 dialog.
     */
    public void createCustomDialogTwo(Context context) {

        try {
            View view = View.inflate(context, R.layout.abc_unit, null);

            getArrayTwo();

            ifsc_select = view.findViewById(R.id.ifsc_select);
            lv = view.findViewById(R.id.banklist);
            stringArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, dropTwoNames);
            SEARCH_FIELD = view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_two);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    if (s.length() == 0) {
                        getArrayTwo();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, dropTwoNames));
                    } else {

                        getArrayTwo();
                        ArrayList<String> filtered = new ArrayList<String>(dropTwoNames.size());
                        for (int j = 0; j < dropTwoNames.size(); j++) {
                            String name = dropTwoNames.get(j);
                            if (name.toLowerCase().contains(s.toString().toLowerCase())) {
                                filtered.add(name);
                            }
                        }
                        dropTwoNames.clear();
                        dropTwoNames = filtered;

                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, dropTwoNames));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    if (Constant.FIELD2_OPTIONS != null && Constant.FIELD2_OPTIONS.size() > 0){
                        for (int j=0; j < Constant.FIELD2_OPTIONS.size(); j++){
                            // Matched by name among this operator's field 2 options; the first
                            // match wins.
                            if (Constant.FIELD2_OPTIONS.get(j).getId().equals(opCode) && Constant.FIELD2_OPTIONS.get(j).getName().equals(dropTwoNames.get(position))){

                                drop_field_two.setText(Constant.FIELD2_OPTIONS.get(j).getName());
                                droptwo = Constant.FIELD2_OPTIONS.get(j).getValue();
                                ifsc_select.setText(Constant.FIELD2_OPTIONS.get(j).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            /*AlertDialog*/
            builder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the payment sheet for the given amount: an optional wallet row, the list of enabled
     * gateway and UPI methods, and a Pay button. A tap on a method or on the wallet only records
     * the choice in SELECT_CHECK; Pay then confirms and starts the matching flow.
     */
    @SuppressLint("SetTextI18n")
    public final void MoneyDialog(String amount) {

        try {
            // FINAL_AMT keeps the sheet's amount for the order request and the gateway screen; in
            // combined mode it can be less than the form amount.
            FINAL_AMT = amount;

            // A plain Dialog with no title and a transparent window background, so only the
            // layout's own content draws.
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A back press can close the sheet without paying.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.gateway_alert);

            // The wallet row is labelled with the app name followed by Wallet, with the stored
            // balance beside it.
            TextView wallet = dialog.findViewById(R.id.text_wallet);
            wallet.setText(getString(R.string.app_name)+" Wallet");

            TextView wal_bal = dialog.findViewById(R.id.wallet_balance);
            wal_bal.setText(AppConfig.RUPEE_SIGN+session.getUSER_BALANCE());

            // In gateway mode the wallet row is hidden, leaving only the listed methods.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                dialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            }else {
                dialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);
            }

            // In combined mode the wallet tick is shown and the low-balance note hidden. Otherwise
            // both follow the wallet balance against the full form amount; for example, balance
            // 100 and amount 250 hide the tick while keeping its space, and show the note.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")){
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            }else {
                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())){
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                }else {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                }
            }

            // Built with 500000 as the selected id, a number that none of the method ids below
            // equals, so no method row starts out marked. The local list shadows the LIST field.
            final List<MenuTabBean> LIST = getUPIList(500000);
            RecyclerView mRecyclerView = dialog.findViewById(R.id.recycler_view);
            // The adapter gets the method list and the amount text prefixed with the rupee sign.
            final GatewayAdapter mAdapter = new GatewayAdapter(CONTEXT, LIST,AppConfig.RUPEE_SIGN+FINAL_AMT);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);

            mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, mRecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {

                    // Tapping a row rebuilds the list with that row's id as the selected one and
                    // hands it to the adapter's filter; the wallet tick stays shown only in
                    // combined mode.
                    mAdapter.filter(getUPIList(LIST.get(position).getId()));
                    if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")){
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    }else {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    }

                    // Maps the tapped id to a key string: ids 9 and 11 to 15 give the keys of the
                    // first group in the Pay handler, and ids 2, 3, 5 to 8 and 16 those of the
                    // second. An id not listed leaves the previous key in place.
                    int id = LIST.get(position).getId();

                    if (id == 9) {
                        SELECT_CHECK = "payumoney";
                    }else if (id == 11) {
                        SELECT_CHECK = "icici";
                    }else if (id == 12) {
                        SELECT_CHECK = "razorpay";
                    }else if (id == 13) {
                        SELECT_CHECK = "clareinfotech";
                    }else if (id == 14) {
                        SELECT_CHECK = "hdfc";
                    }else if (id == 15) {
                        SELECT_CHECK = "phonepe";
                    } else if (id == 2) {
                        SELECT_CHECK = "payumoneypg";
                    } else if (id == 3) {
                        SELECT_CHECK = "razorpaypg";
                    }else if (id == 5) {
                        SELECT_CHECK = "phonepepg";
                    }else if (id == 6) {
                        SELECT_CHECK = "worldlinepg";
                    }else if (id == 7) {
                        SELECT_CHECK = "ccavenuepg";
                    }else if (id == 8) {
                        SELECT_CHECK = "cashfreepg";
                    }else if (id == 16) {
                        SELECT_CHECK = "cashfreeintent";
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            // Choosing the wallet resets the key to "Wallet", clears the row marking with the same
            // unmatched id and shows the tick.
            dialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SELECT_CHECK = "Wallet";
                    mAdapter.filter(getUPIList(500000));
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                }
            });

            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The sheet closes before any check. With any key outside both groups, or the
                    // wallet outside the separate mode, Pay only closes it.
                    dialog.dismiss();
                    // This first group are the wallet, paid as in the wallet mode, and the UPI intent
                    // keys, whose order response is handled in the ORDERID branches of onStatus.
                    if (SELECT_CHECK.equals("Wallet") && session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("razorpay") ||SELECT_CHECK.equals("clareinfotech")
                            || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe")) {
                        // Confirmation whose title carries the operator, the number and the form
                        // amount, which in combined mode differs from FINAL_AMT.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                .setTitle(selectoperator + " " + inputnumber.getText().toString().trim()+"\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.dth_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(icon_img.getDrawable(), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        // The wallet key sends the recharge at once; a UPI key
                                        // asks the server for an order for FINAL_AMT, and the
                                        // reply arrives in onStatus.
                                        if (SELECT_CHECK.equals("Wallet"))
                                            RechargeCallService();
                                        else
                                            CheckOrderID(FINAL_AMT,SELECT_CHECK);
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputnumber.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();
                    }else if (SELECT_CHECK.equals("payumoneypg") || SELECT_CHECK.equals("razorpaypg") || SELECT_CHECK.equals("phonepepg") || SELECT_CHECK.equals("worldlinepg")
                            || SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("cashfreepg") || SELECT_CHECK.equals("cashfreeintent")) {
                        // Second group, with the same confirmation. Continue requests an order
                        // only for the two keys checked below, and these are also the only keys of
                        // this group that CheckOrderID has a URL for.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                .setTitle(selectoperator + " " + inputnumber.getText().toString().trim()+"\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.dth_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(icon_img.getDrawable(), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        if (SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("payumoneypg")) {
                                            CheckOrderID(FINAL_AMT,SELECT_CHECK);
                                        }
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputnumber.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();
                    }
                }
            });
            // Shown last, after every listener is attached.
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the method list in display order. Each entry needs its master switch (native UPI or
     * PG) to be "true" and its own per-key flag from the session. The same selected id is
     * stored in every entry.
     */
    public List<MenuTabBean> getUPIList(int selectedId){

        // The appends follow the order of the checks below, which is the order the sheet lists
        // them. For example, native UPI on, PG off and per-key flags on for ids 14 and 15 only
        // give a list of those two, 14 first. A failure in the settings lookups keeps the entries
        // already added.
        List<MenuTabBean> ls = new ArrayList<>();

        try {

            if (session.enableupinative().equals("true") && session.upinativeapi("hdfc"))
                ls.add(new MenuTabBean(14, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getHdfc(), session.SETTINGS_RESPONSE().getDesc_hdfc(), selectedId));
            if (session.enableupinative().equals("true") && session.upinativeapi("payumoney"))
                ls.add(new MenuTabBean(9, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPayumoney(), session.SETTINGS_RESPONSE().getDesc_payumoney(), selectedId));
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("payumoneypg"))
                ls.add(new MenuTabBean(2, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPayumoneypg(), session.SETTINGS_RESPONSE().getDesc_payumoneypg(), selectedId));
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("ccavenuepg"))
                ls.add(new MenuTabBean(7, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCcavenuepg(), session.SETTINGS_RESPONSE().getDesc_ccavenuepg(), selectedId));
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("worldlinepg"))
                ls.add(new MenuTabBean(6, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getWorldlinepg(), session.SETTINGS_RESPONSE().getDesc_worldlinepg(), selectedId));
            if (session.enableupinative().equals("true") && session.upinativeapi("phonepe"))
                ls.add(new MenuTabBean(15, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPhonepe(), session.SETTINGS_RESPONSE().getDesc_phonepe(), selectedId));
            if (session.enableupinative().equals("true") && session.upinativeapi("cashfreeintent"))
                ls.add(new MenuTabBean(16, R.drawable.dir_upibhim, session.SETTINGS_RESPONSE().getCashfreeintent(), session.SETTINGS_RESPONSE().getDesc_cashfreeintent(), selectedId));
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("razorpaypg"))
                ls.add(new MenuTabBean(3, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getRazorpaypg(), session.SETTINGS_RESPONSE().getDesc_razorpaypg(), selectedId));
            if (session.enableupinative().equals("true") && session.upinativeapi("icici"))
                ls.add(new MenuTabBean(11, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getIcici(), session.SETTINGS_RESPONSE().getDesc_icici(), selectedId));
            if (session.enableupinative().equals("true") && session.upinativeapi("clareinfotech"))
                ls.add(new MenuTabBean(13, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getClareinfotech(), session.SETTINGS_RESPONSE().getDesc_clareinfotech(), selectedId));
            if (session.enableupinative().equals("true") && session.upinativeapi("razorpay"))
                ls.add(new MenuTabBean(12, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getRazorpay(), session.SETTINGS_RESPONSE().getDesc_razorpay(), selectedId));
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("phonepepg"))
                ls.add(new MenuTabBean(5, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPhonepepg(), session.SETTINGS_RESPONSE().getDesc_phonepepg(), selectedId));
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("cashfreepg"))
                ls.add(new MenuTabBean(8, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCashfreepg(), session.SETTINGS_RESPONSE().getDesc_cashfreepg(), selectedId));
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // When no switch or per-key flag is on, the returned list is empty.
        return ls;
    }

    /**
     * Asks the server for a payment order. The parameters are the API token, type main, the amount
     * as given and the response format. The URL depends on the key, and each branch requires the
     * same master switch and per-key flag that put the method on the sheet. Any other key hides
     * progress and shows a coming-soon toast; offline, only a warning is shown.
     */
    public final void CheckOrderID(String amt, final String select) {

        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                // The amount is sent exactly as received, for example 250.0 from combined mode.
                params.put(AppConfig.TYPE, "main");
                params.put(AppConfig.AMT, amt);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The UPI intent keys check the native UPI switch; the two gateway keys further
                // down check the PG switch.
                if (select.equals("hdfc") && session.enableupinative().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain()+ session.getV5()+ AppConfig.GENERATE_HDFC_UPI_V7_URL, params);
                }  else if (select.equals("payumoney") && session.enableupinative().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain()+ session.getV5() + AppConfig.GENERATE_ORORDER_UPI_PAYU_URL, params);
                } else if (select.equals("phonepe") && session.enableupinative().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_PHONEPE_UPI_V9_URL, params);
                } else if (select.equals("icici") && session.enableupinative().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ICICI_UPI_V3_URL, params);
                } else if (select.equals("clareinfotech") && session.enableupinative().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5()+ AppConfig.GENERATE_CLARE_UPI_URL, params);
                }else if (select.equals("razorpay") && session.enableupinative().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain()+ session.getV5()+ AppConfig.GENERATE_RAZORPAY_UPI_V5_URL, params);
                }  else if (select.equals("ccavenuepg") && session.getPrefenablepg().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.CCAVENUE_URL, params);
                }  else if (select.equals("payumoneypg") && session.getPrefenablepg().equals("true") && session.upinativeapi(select)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERAT_ORORDER_PAYUMONEY, params);
                } else {
                    hideDialog();
                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Handles every RequestListener result of the form. SUCCESS is customer info and DTHH is the
     * heavy refresh; FAILED and ERROR are warnings. ORDERID is an order, handled according to the
     * key in SELECT_CHECK. Progress is hidden first, and the order branches show it again while an
     * outside payment app or screen is open.
     */
    @Override
    public void onStatus(String statuscode, String message) {
        try {
            hideDialog();
            if (statuscode.equals("SUCCESS")) {

                // The card is shown before parsing and hidden again when the status is not 1.
                findViewById(R.id.card_view).setVisibility(View.VISIBLE);

                JSONObject jsonObject = new JSONObject(message);
                // A missing status defaults to 0, which takes the failure branch and toasts desc.
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "0";
                String desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";

                if (status.equals("1")) {

                    String tel = jsonObject.has("tel") ? jsonObject.getString("tel") : "";
                    String oname = jsonObject.has("operator") ? jsonObject.getString("operator") : "";
                    if (jsonObject.has("records")) {
                        JSONArray recordss = new JSONArray(jsonObject.getString("records"));
                        // Every record overwrites the same labels, so with several records the
                        // last one stays visible. Missing keys give empty text, except the next
                        // recharge date, which shows N/A.
                        for (int i = 0; i < recordss.length(); i++) {

                            JSONObject jObj = recordss.getJSONObject(i);

                            String monthlyRecharge = jObj.has("MonthlyRecharge") ? jObj.getString("MonthlyRecharge") : "";
                            String Bal = jObj.has("Balance") ? jObj.getString("Balance") : "";
                            String Name = jObj.has("customerName") ? jObj.getString("customerName") : "";
                            String planStatus = jObj.has("status") ? jObj.getString("status") : "";
                            String NextRecDate = jObj.has("NextRechargeDate") ? jObj.getString("NextRechargeDate") : "N/A";
                            String Plan = jObj.has("planname") ? jObj.getString("planname") : "";

                            // Each label is a string resource prefix followed by the raw value
                            // from the record.
                            CustomerName.setText(getResources().getString(R.string.Info_Name) + Name);
                            Status.setText(getResources().getString(R.string.Info_Status) + planStatus);
                            PlanName.setText(getResources().getString(R.string.Info_Plan_Name) + Plan);
                            Balance.setText(getResources().getString(R.string.Info_Balance) + Bal);
                            MonthlyRecharge.setText(getResources().getString(R.string.Info_MonthlyRecharge) + monthlyRecharge);
                            NextRechargeDate.setText(getResources().getString(R.string.Info_NextRechargeDate) + NextRecDate);
                        }
                    }
                } else {
                    // An empty desc still shows a toast, with empty text.
                    Toast.makeText(CONTEXT, "" + desc, Toast.LENGTH_LONG).show();
                    findViewById(R.id.card_view).setVisibility(View.GONE);
                }
            } else if (statuscode.equals("DTHH")) {

                // The heavy-refresh reply is acted on only when status is 1; any other status
                // shows nothing, and progress is already hidden.
                JSONObject jsonObject = new JSONObject(message);

                String tel = jsonObject.has("tel") ? jsonObject.getString("tel") : "";
                String oname = jsonObject.has("operator") ? jsonObject.getString("operator") : "";

                String status = jsonObject.has("status") ? jsonObject.getString("status") : "0";

                if (status.equals("1")) {

                    if (jsonObject.has("records")) {

                        // records may be an array or a single object. From an array only the last
                        // element's desc is shown; a missing records key gives a success dialog
                        // with an empty message.
                        if (jsonObject.get("records") instanceof JSONArray) {
                            JSONArray recordss = new JSONArray(jsonObject.getString("records"));
                            String desc = "";
                            for (int i = 0; i < recordss.length(); i++) {
                                JSONObject jObj = recordss.getJSONObject(i);
                                desc = jObj.has("desc") ? jObj.getString("desc") : "";
                            }

                            new FancyAlertDialogs.Builder(CONTEXT)
                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                    .setTitle(getString(R.string.success))
                                    .setMessage(desc)
                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                    .setPositiveBtnText(getResources().getString(R.string.ok))
                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                    .setAnimation(Animation.POP)
                                    .isCancellable(false)
                                    .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                                    .OnPositiveClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                        }
                                    }).OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                                    .build();
                        } else {

                            // A single record object is parsed from its string form and its desc
                            // is shown.
                            JSONObject record = new JSONObject(jsonObject.getString("records"));

                            String desc = record.has("desc") ? record.getString("desc") : "";

                            new FancyAlertDialogs.Builder(CONTEXT)
                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                    .setTitle(getString(R.string.success))
                                    .setMessage(desc)
                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                    .setPositiveBtnText(getResources().getString(R.string.ok))
                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                    .setAnimation(Animation.POP)
                                    .isCancellable(false)
                                    .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                                    .OnPositiveClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                        }
                                    }).OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                                    .build();
                        }
                    } else {

                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                .setTitle(getString(R.string.success))
                                .setMessage("")
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                    }
                                }).OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                                .build();
                    }
                }

            } else if (statuscode.equals("FAILED")) {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
                // FAILED, ERROR and the final else all hide the customer-info card.
                findViewById(R.id.card_view).setVisibility(View.GONE);
            } else if (statuscode.equals("ERROR")) {

                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
                findViewById(R.id.card_view).setVisibility(View.GONE);
            } else if (statuscode.equals("ORDERID") && (SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("razorpay")
                    || SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe"))) {
                JSONObject jsonResponse = new JSONObject(message);
                ORDER_ID = jsonResponse.has("orderid") ? jsonResponse.getString("orderid") : "";
                DEEPLINK = jsonResponse.has("deeplink") ? jsonResponse.getString("deeplink") : "upi://pay";
                CALLBACK_URL = jsonResponse.has("callback") ? jsonResponse.getString("callback") : "";
                if (DEEPLINK.length() > 0) {
                    // Progress with the gateway text stays up while the UPI app is open;
                    // onActivityResult hides it once the callback returns or fails.
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                    // The chooser lets the user pick any app that handles the deeplink; its result
                    // arrives in onActivityResult under REQUEST_UPI.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(DEEPLINK));
                    Intent chooser = Intent.createChooser(intent, "Pay with...");
                    startActivityForResult(chooser, REQUEST_UPI, null);
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }

            } else if (statuscode.equals("ORDERID") && SELECT_CHECK.equals("ccavenuepg")) {

                // The literal text null, or an empty reply, means no order. Otherwise data holds a
                // JSON string with the encrypted request and the access code.
                if (!message.equals("null") && !message.equals("")) {

                    JSONObject root = new JSONObject(message);
                    JSONObject jsonObject = new JSONObject(root.getString("data"));
                    String encRequest = jsonObject.has("encRequest") ? jsonObject.getString("encRequest") : "";
                    String access_code = jsonObject.has("access_code") ? jsonObject.getString("access_code") : "";
                    String endpoint = jsonObject.has("endpoint") ? jsonObject.getString("endpoint") : "";

                    // The URL is the ENCREQUEST constant, the encrypted request, the ACCESS_CODE
                    // constant and the access code, joined in that order.
                    String URL = AppConfig.ENCREQUEST + encRequest + AppConfig.ACCESS_CODE + access_code;

                    // The web view receives the URL under the TYPE key and PG under SELECTTYPE.
                    Intent intent = new Intent(CONTEXT, WebViewCcPgActivity.class);
                    intent.putExtra(AppConfig.TYPE, URL);
                    intent.putExtra(AppConfig.SELECTTYPE, "PG");
                    ((Activity) CONTEXT).startActivity(intent);
                    // The static add-money slot is pointed at this activity after the web view
                    // starts. Progress stays shown; PaymentUpdate is the method here that hides
                    // it.
                    AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();

                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }

            } else if (statuscode.equals("ORDERID") && SELECT_CHECK.equals("payumoneypg")) {
                if (!message.equals("null") && !message.equals("")) {
                    JSONObject root = new JSONObject(message);
                    // Only statuscode SUCCESS opens the payment screen with FINAL_AMT and the
                    // order id; otherwise the raw reply is toasted.
                    ORDER_ID = root.has("orderid") ? root.getString("orderid") : "";
                    String statuscode_res = root.has("statuscode") ? root.getString("statuscode") : "";
                    String status_res = root.has("status") ? root.getString("status") : "";
                    if (statuscode_res.equals("SUCCESS")) {

                        Intent intent = new Intent(CONTEXT, PayuPGActivity.class);
                        intent.putExtra(AppConfig.AMT, FINAL_AMT);
                        intent.putExtra(AppConfig.ID, ORDER_ID);
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        // Same static listener hand-off as the encrypted-request branch above.
                        AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                        pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                        showDialog();

                    } else {
                        Toast.makeText(CONTEXT, message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else {

                // Any other status code ends up here with the raw message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
                findViewById(R.id.card_view).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void PinAuth(SessionManager sessionManager, String pin, String number, Map<String, String> namevaluepairs) {

    }

    /**
     * Outcome of a gateway payment screen. DONE for either of the two gateway keys hides progress
     * and sends the recharge from the form as it stands. FAILED shows param1 as the title and
     * param2 as the message, and either button clears the amount. Other combinations leave
     * progress as it is. FINAL_AMT is reset to "0" in every case that reaches the end.
     */
    @Override
    public void PaymentUpdate(String status, String type, String param1, String param2, String param3) {

        try{
            if (status.equals("DONE") && type.equals("ccavenuepg")) {
                hideDialog();
                RechargeCallService();
            } else if (status.equals("DONE") && type.equals("payumoneypg")) {
                hideDialog();
                RechargeCallService();
            } else if (status.equals("FAILED")) {
                hideDialog();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(param1)
                        .setMessage(param2)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                inputAmount.setText("");
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                inputAmount.setText("");
                            }
                        })
                        .build();
            }
            FINAL_AMT = "0";
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles only the UPI chooser result, and does not check its result code. The server is asked
     * for the payment status with the stored order id, and the callback's statuscode decides
     * whether to recharge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == REQUEST_UPI) {
                FINAL_AMT = "0";
                // The callback request is built on a fresh thread. The OkHttp call is then
                // enqueued, so its result arrives on yet another thread; runOnUiThread below is
                // what brings dialog and recharge work back to the UI thread.
                new Thread(new Runnable() {
                    public void run() {
                        JSONObject map = new JSONObject();
                        try {
                            // The body is a JSON object with a single orderId key holding ORDER_ID
                            // from the order reply.
                            map.put("orderId", ORDER_ID);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        if (AppConfig.LOG) Log.e("map : ", map.toString());

                        // RawRequest gives a Call for CALLBACK_URL with the JSON text; enqueue
                        // returns at once, and one of the callback methods runs later.
                        OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, map.toString()).enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException ex) {
                                // A network failure only hides progress; no message is shown and
                                // no recharge is sent.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        hideDialog();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response res) throws IOException {
                                // onResponse runs on a network worker thread, not the UI thread.
                                // The body is read here; its handling, which shows dialogs and
                                // touches the form, runs on the UI thread.
                                final String response = res.body().string();
                                if (AppConfig.LOG) Log.e("success........", "success" + response);

                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // These three bodies, like a body that fails to parse,
                                        // only hide the progress dialog shown before the UPI app
                                        // opened.
                                        if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                                            try {
                                                JSONObject root = new JSONObject(response);

                                                // statuscode decides the outcome and status supplies
                                                // the message text. SUCCESS sends the recharge with
                                                // the form values still in place; PENDING and any
                                                // other value show a dialog and clear the amount.
                                                String status = root.has("statuscode") ? root.getString("statuscode") : "";
                                                String desc = root.has("status") ? root.getString("status") : "";

                                                if (status.equals("SUCCESS")) {
                                                    hideDialog();
                                                    // Progress is hidden first because
                                                    // RechargeCallService may show it again on the
                                                    // direct path.
                                                    RechargeCallService();
                                                } else if (status.equals("PENDING")) {
                                                    hideDialog();
                                                    new FancyAlertDialogs.Builder(CONTEXT)
                                                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                            .setTitle(status)
                                                            .setMessage(desc)
                                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                            .setPositiveBtnText(getResources().getString(R.string.ok))
                                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                                            .setAnimation(Animation.POP)
                                                            .isCancellable(false)
                                                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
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
                                                    // The amount is cleared for PENDING as well as for
                                                    // failures, but the number stays.
                                                    inputAmount.setText("");
                                                } else {
                                                    hideDialog();
                                                    new FancyAlertDialogs.Builder(CONTEXT)
                                                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                            .setTitle(status)
                                                            .setMessage(desc)
                                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                            .setPositiveBtnText(getResources().getString(R.string.ok))
                                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                                            .setAnimation(Animation.POP)
                                                            .isCancellable(false)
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
                                                    inputAmount.setText("");
                                                }
                                            } catch (JSONException ex) {
                                                ex.printStackTrace();
                                                hideDialog();
                                            }
                                        } else {
                                            hideDialog();
                                        }
                                    }
                                });
                            }
                        });

                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oAR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
