/*
 * Runs a prepaid mobile recharge screen: it collects a number, an operator and an amount, shapes
 * up to two extra fields from the operator's entry in Constant.OP, validates them, then either
 * sends the recharge or takes payment first. The default payment mode from the login response
 * chooses between a direct confirmation and MoneyDialog, which sets SELECT_CHECK and FINAL_AMT.
 * CheckOrderID requests an order, onStatus opens a UPI app or a gateway screen, and
 * onActivityResult or PaymentUpdate then call RechargeCallService on success. That method feeds
 * onRechargeCall, which opens the PIN screen or posts the request that onRecharge answers.
 */
package com.pelnerel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.pelnerel.listener.AddMoneyListener;
import com.pelnerel.listener.RechargeListener;
import com.pelnerel.listener.RecyclerTouchListener;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.ClickOperatorBean;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.model.RechargeBean;
import com.pelnerel.model.TariffsOperatorBean;
import com.pelnerel.payu.PayuPGActivity;
import com.pelnerel.plan.activity.PlanActivity;
import com.pelnerel.plan.planlistener.SelectListener;
import com.pelnerel.requestmanager.AutoLoadOperatorRequest;
import com.pelnerel.requestmanager.RechargeRequest;
import com.pelnerel.requestmanager.UPIOrderIDRequest;
import com.pelnerel.secure.PinListener;
import com.pelnerel.secure.TransactionPinActivity;
import com.pelnerel.usingupi.activity.WebViewCcPgActivity;
import com.pelnerel.utils.Constant;
import com.pelnerel.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity answers every listener interface it implements: recharge results, plan or operator
 * selection, request status, PIN callbacks and payment updates. Most methods read state that an
 * earlier callback wrote into the fields below, so the order of callbacks matters more than the
 * order of methods in the file.
 */
public class PrepaidActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener,
        SelectListener, RequestListener,PinListener, AddMoneyListener {

    /**
     * Provider type that getOperatorServer requires, together with the provider code, before it
     * accepts an entry from Constant.OP.
     */
    public String type = AppConfig.Prepaid;
    /**
     * Number handed in through the intent; when it is non-empty, onCreate copies it into the
     * number field and shows the check mark.
     */
    public String number = "";
    /**
     * opCode is the provider code matched against Constant.OP and sent with the recharge. OPCODE
     * and OPNAME come from the tariff config in setMobileOP and are only what the plan screens and
     * the PIN summary receive, so they can be empty while opCode is set. A non-empty SIMPLE or
     * ROFFER shows the matching plan button.
     */
    public String selectoperator = "", circle = "Select Circle", opCode = "", url_icon = "", TYPE = "MOBILE",
            OPCODE = "", OPNAME = "", SIMPLE = "", ROFFER = "";
    public EditText inputPrepaid, inputAmount, inputfield1, inputfield2;
    public TextView errorprepaidNumber, errorinputAmount, errorinputfield1, errorinputfield2, balance;
    /**
     * Defaults used until refersh finds an enabled operator entry for opCode: a number of 1 to 10
     * characters and an amount of 1 to 100000, all bounds inclusive.
     */
    public int mnlengthmin = 1, mnlengthmax = 10, minamt = 1, maxamt = 100000;
    /**
     * refersh sets these flags from the operator entry. The validators read them to decide which
     * checks apply, and RechargeCallService reads them to decide which values become field 1 and
     * field 2.
     */
    public boolean enablefetchbill = false,  showfield1=false, field1type_down=false,field1type_text=false;
    public boolean showfield2=false, field2type_down=false,field2type_text=false,field1ismandatory=false,field2ismandatory=false;
    /**
     * select_drop_one and select_drop_two hold the dropdown labels, reused as hints and as the
     * warning text in the dropdown validators. dropone and droptwo hold the value of the item
     * picked in the list dialogs and stay null until a pick is made.
     */
    public String select_drop_one = "", select_drop_two = "", dropone, droptwo;
    public LinearLayout show_drop_field_one, field1,show_drop_field_two, field2;
    /**
     * Error texts shown under the inputs; refersh rebuilds each as "invalid " followed by the
     * operator's label for that input.
     */
    public String invalidnumber = "invalid ", invalidf1 = "invalid ", invalidf2 = "invalid ", invalidamt = "invalid ";
    public TextView marqueetext;
    public ImageView icon_img;
    /**
     * Request code that routes the contact picker's result to the contact branch of
     * onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_CONTACTS = 1;
    public RechargeListener rechargeListener;
    public SelectListener selectListener;
    public RequestListener requestListener;
    public PinListener pinListener = null;
    public AddMoneyListener ADDMONEY_LISTENER;
    public Context CONTEXT;
    public SessionManager session;
    public Common common;
    public ProgressDialog pDialog;
    public List<MenuTabBean> LIST;
    /**
     * Payment state shared between MoneyDialog, CheckOrderID, onStatus, onActivityResult and
     * PaymentUpdate. SELECT_CHECK is the payment key, "Wallet" when no gateway is picked.
     * FINAL_AMT is the amount sent to the gateway. ORDER_ID, DEEPLINK and CALLBACK_URL are copied
     * from the order response.
     */
    public String SELECT_CHECK = "Wallet", FINAL_AMT = "0", ORDER_ID="0", DEEPLINK="0",CALLBACK_URL="0";
    /**
     * Rebuilt from the session's tariff JSON on every setMobileOP call.
     */
    public List<TariffsOperatorBean> TARIFFS;
    /**
     * Request code for the UPI app chooser; its result starts the order status check in
     * onActivityResult.
     */
    public static final int REQUEST_UPI = 4400;
    public static final String TAG = "PrepaidActivity";

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard stays hidden while the layout is built; the mode is set again after the
        // text watchers are attached, and requestFocus only switches it to visible when a field
        // fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid);
        CONTEXT = PrepaidActivity.this;
        rechargeListener = this;
        selectListener = this;
        requestListener = this;
        ADDMONEY_LISTENER = this;
        // These static AppConfig slots point at this instance, so code elsewhere that reads them
        // calls back into this activity until something overwrites the slot.
        AppConfig.SELECTLISTENER = this;
        pinListener = this;
        AppConfig.PINLISTENER = this;
        AppConfig.RECHARGELISTENER = this;

        session = new SessionManager(CONTEXT);
        common = new Common(CONTEXT);
        // One non-cancellable progress dialog serves every request on this screen; showDialog and
        // hideDialog check isShowing so repeated calls do not stack or fail.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                number = (String) extras.get(AppConfig.INPUT_NUMBER);
                opCode = (String) extras.get(AppConfig.OPCODE);
                url_icon = (String) extras.get(AppConfig.OPICON);
                selectoperator = (String) extras.get(AppConfig.OPNAME);
                circle = (String) extras.get(AppConfig.MPLAN_CIRCLE);
            }
            // The tariff entry is loaded here only when an operator code came in through the
            // intent; otherwise opCode stays empty and validateOP blocks the recharge. Any
            // exception in this block is printed and onCreate goes on building the screen.
            if (!opCode.isEmpty()){
                setMobileOP(opCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        marqueetext = findViewById(R.id.marqueetext);
        marqueetext.setSingleLine(true);
        // The notice from the session is rendered as HTML in a single line; setSelected(true) is
        // needed because an Android marquee scrolls only while its TextView is selected or
        // focused.
        marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
        marqueetext.setSelected(true);


        icon_img = findViewById(R.id.icon);
        // A non-empty icon URL is loaded with Picasso and falls back to the tower drawable if
        // loading fails; a null or empty URL shows the tower drawable straight away.
        if ((url_icon != null) && (url_icon.length() > 0)) {
            Picasso.get()
                    .load(url_icon)
                    .error(Objects.requireNonNull(CONTEXT.getDrawable(R.drawable.tower)))
                    .into(icon_img);

        } else {
            icon_img.setImageDrawable(CONTEXT.getDrawable(R.drawable.tower));
        }


        inputPrepaid = findViewById(R.id.input_prepaidnumber);
        // A prefilled number puts the cursor after the last character and shows the check mark;
        // with no number the mark is hidden.
        if ((number != null) && (number.length() > 0)) {
            inputPrepaid.setText(number);
            inputPrepaid.setSelection(number.length());
            findViewById(R.id.mdi_check).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.mdi_check).setVisibility(View.GONE);
        }
        errorprepaidNumber = findViewById(R.id.errorprepaidNumber);


        inputAmount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);
        // The operator icon doubles as the button that opens the operator list.
        findViewById(R.id.icon).setOnClickListener(this);
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.mdi_clipboard_account).setOnClickListener(this);
        findViewById(R.id.mdi_browseplan).setOnClickListener(this);
        findViewById(R.id.mdi_roffer).setOnClickListener(this);

        // Both watchers validate as the user types; the extra fields get their watchers in
        // refersh, after their views are found.
        inputPrepaid.addTextChangedListener(new MyTextWatcher(inputPrepaid));
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            // refersh must run after inputPrepaid and inputAmount exist, because it sets their
            // hints, input types and limits.
            refersh();

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * Finds the extra-field views, then scans Constant.OP for entries whose provider code equals
     * opCode and whose isenabled is "true", and applies the entry's labels, lengths, amount bounds
     * and field setup. The loop does not stop at a match, so if a code appears twice the later
     * entry wins. With no matching entry, earlier limits and flags stay as they were. It runs
     * again after each operator change.
     */
    private void refersh(){
        try {
            show_drop_field_one = findViewById(R.id.show_drop_field_one);
            drop_field_one = findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(this);
            field1 = findViewById(R.id.field1);
            inputfield1 = findViewById(R.id.input_field1);
            errorinputfield1 = findViewById(R.id.errorinputfield1);
            show_drop_field_two = findViewById(R.id.show_drop_field_two);
            drop_field_two = findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(this);
            field2 = findViewById(R.id.field2);
            inputfield2 = findViewById(R.id.input_field2);
            errorinputfield2 = findViewById(R.id.errorinputfield2);

            if ((Constant.OP != null) && (Constant.OP.size() > 0)) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    if ((Constant.OP.get(i).getProvidercode().equals(opCode)) && (Constant.OP.get(i).getIsenabled().equals("true"))) {
                        inputPrepaid.setHint(Constant.OP.get(i).getMnlabel());
                        mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                        mnlengthmax = Constant.OP.get(i).getMnlengthmax();
                        // "ALPHANUMERIC" gives a text keyboard and "NUMERIC" a number keyboard;
                        // any other data type leaves the number field's input type as it was,
                        // unlike fields 1 and 2, which fall back to text.
                        if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC")){
                            inputPrepaid.setInputType(InputType.TYPE_CLASS_TEXT);
                        }else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC")){
                            inputPrepaid.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        // The amount hint and the inclusive bounds read by validateAmount.
                        inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                        minamt = Constant.OP.get(i).getMinamt();
                        maxamt = Constant.OP.get(i).getMaxamt();
                        // Each extra field is either a text box or a dropdown, never both, and a
                        // hidden one is not mandatory. The flags set here decide, in
                        // RechargeCallService, which value is sent as field 1 and field 2.
                        if ((Constant.OP.get(i).getShowfield1().equals("true")) && (Constant.OP.get(i).getField1type().equals("textbox"))){
                            showfield1=true;
                            field1type_text=true;
                            field1.setVisibility(View.VISIBLE);
                            field1type_down=false;
                            show_drop_field_one.setVisibility(View.GONE);
                            inputfield1.setHint(Constant.OP.get(i).getField1label());
                            if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC")){
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            }else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC")){
                                inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else {
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        }else if ((Constant.OP.get(i).getShowfield1().equals("true")) && (Constant.OP.get(i).getField1type().equals("dropdown"))){
                            showfield1=true;
                            field1type_down=true;
                            show_drop_field_one.setVisibility(View.VISIBLE);
                            field1type_text=false;
                            field1.setVisibility(View.GONE);
                            // The dropdown label becomes both the hint of the dropdown and the
                            // warning text validatedropOne shows when nothing is picked.
                            select_drop_one = Constant.OP.get(i).getField1label();
                            drop_field_one.setHint(select_drop_one);
                            // Loads this operator's choices so the list dialog has names to show.
                            getArrayOne();
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        } else {
                            showfield1=false;
                            field1type_text=false;
                            field1.setVisibility(View.GONE);
                            field1type_down=false;
                            show_drop_field_one.setVisibility(View.GONE);
                            field1ismandatory=false;
                        }

                        if ((Constant.OP.get(i).getShowfield2().equals("true")) && (Constant.OP.get(i).getField2type().equals("textbox"))){
                            showfield2=true;
                            field2type_text=true;
                            field2.setVisibility(View.VISIBLE);
                            field2type_down=false;
                            show_drop_field_two.setVisibility(View.GONE);
                            inputfield2.setHint(Constant.OP.get(i).getField2label());
                            if (Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC")){
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            }else if (Constant.OP.get(i).getField2datatype().equals("NUMERIC")){
                                inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else {
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        }else if ((Constant.OP.get(i).getShowfield2().equals("true")) && (Constant.OP.get(i).getField2type().equals("dropdown"))){
                            showfield2=true;
                            field2type_down=true;
                            show_drop_field_two.setVisibility(View.VISIBLE);
                            field2type_text=false;
                            field2.setVisibility(View.GONE);
                            // The second dropdown follows the same pattern: its label is the hint
                            // and the warning text of validatedropTwo.
                            select_drop_two = Constant.OP.get(i).getField2label();
                            drop_field_two.setHint(select_drop_two);
                            getArrayTwo();
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        } else {
                            showfield2=false;
                            field2type_down=false;
                            show_drop_field_two.setVisibility(View.GONE);
                            field2type_text=false;
                            field2.setVisibility(View.GONE);
                            field2ismandatory=false;
                        }

                        enablefetchbill = Constant.OP.get(i).isEnablefetchbill();

                        // Each message uses the operator's labels, so the error under a field
                        // names the input the operator itself calls it.
                        invalidnumber = "invalid " + Constant.OP.get(i).getMnlabel();
                        invalidf1 = "invalid " + Constant.OP.get(i).getField1label();
                        invalidf2 = "invalid " + Constant.OP.get(i).getField2label();
                        invalidamt = "invalid " + Constant.OP.get(i).getAmtlabel();

                        // The watchers for the extra fields are added here, inside the matching
                        // entry, since their validation depends on the flags set just above.
                        inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                        inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @SuppressLint("SetTextI18n")
    public void RechargeCallService(){
        try {
            // The four cases with both fields shown come first; the cases with one field and then
            // with none follow, and the final else sends two empty fields like the case with none.
            if ((showfield1 && showfield2) && (field1type_down && field2type_down)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode, dropone, droptwo);
            } else if ((showfield1 && showfield2) && (field1type_down && field2type_text)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(),opCode,dropone, inputfield2.getText().toString().trim());
            } else if ((showfield1 && showfield2) && (field1type_text && field2type_down)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,inputfield1.getText().toString().trim(), droptwo);
            } else if ((showfield1 && showfield2) && (field1type_text && field2type_text)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,inputfield1.getText().toString().trim(),inputfield2.getText().toString().trim());
            } else if ((showfield1) && (field1type_text && !showfield2)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,inputfield1.getText().toString().trim(), "");
            } else if ((showfield1) && (field1type_down && !showfield2)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,dropone, "");
            } else if ((showfield2) && (!showfield1 && field2type_text)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"", inputfield2.getText().toString().trim());
            } else if ((showfield2) && (!showfield1 && field2type_down)) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"", droptwo);
            } else if (!showfield1 && !showfield2) {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"", "");
            } else {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"", "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.recharge) {
                try {

                    // The checks run left to right and stop at the first failure, so only that
                    // field's error or warning appears: operator, number, first dropdown, first
                    // text, second dropdown, second text, then amount.
                    if (validateOP() && validateNumber() && validatedropOne() && validateTextOne() && validatedropTwo() && validateTextTwo() && validateAmount()) {
                        // The "gateway" and "walletandgatewayseparate" modes both open the payment
                        // sheet for the full amount, but only when the gateway flag or the native
                        // UPI flag is "true"; otherwise a generic error toast appears.
                        if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")) {
                                MoneyDialog(inputAmount.getText().toString().trim());
                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }

                        } else if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")) {
                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")) {
                                MoneyDialog(inputAmount.getText().toString().trim());
                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        } else if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                            // In the combined mode the wallet pays what it can: a short balance
                            // opens the payment sheet for the missing part only, and an adequate
                            // balance goes straight to the confirmation and a wallet recharge.
                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")) {
                                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                                    // The shortfall is the amount minus the balance, as a double
                                    // string. For example, a balance of "30" and an amount of
                                    // "100" pass "70.0" to MoneyDialog, which becomes FINAL_AMT.
                                    MoneyDialog(String.valueOf(Double.parseDouble(inputAmount.getText().toString().trim())-Double.parseDouble(session.getUSER_BALANCE())));
                                } else {
                                    new FancyAlertDialogs.Builder(this)
                                            .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                            .setTitle(AppConfig.RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + AppConfig.BR + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                            .setMessage(getResources().getString(R.string.recharge_confirm))
                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                            .setPositiveBtnText(getResources().getString(R.string.Continue))
                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                            .setAnimation(Animation.POP)
                                            .isCancellable(false)
                                            .setIcon(icon_img.getDrawable(), com.pelnerel.fancydialog.Icon.Visible)
                                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                    RechargeCallService();
                                                }
                                            })
                                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                    // Cancelling the confirmation clears the number and
                                                    // the amount, so the user starts over rather than
                                                    // resubmitting.
                                                    inputPrepaid.setText("");
                                                    inputAmount.setText("");
                                                }
                                            })
                                            .build();
                                }
                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // Any other payment mode recharges from the wallet right after the
                            // confirmation, without the payment sheet.
                            new FancyAlertDialogs.Builder(this)
                                    .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                    .setTitle(AppConfig.RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + AppConfig.BR + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())

                                    .setMessage(getResources().getString(R.string.recharge_confirm))
                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                    .setPositiveBtnText(getResources().getString(R.string.Continue))
                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                    .setAnimation(Animation.POP)
                                    .isCancellable(false)
                                    .setIcon(icon_img.getDrawable(), com.pelnerel.fancydialog.Icon.Visible)
                                    .OnPositiveClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                            RechargeCallService();
                                        }
                                    })
                                    .OnNegativeClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                            inputPrepaid.setText("");
                                            inputAmount.setText("");
                                        }
                                    })
                                    .build();
                        }
                    }

                    // The keyboard is hidden after every recharge click, whether validation passed
                    // or not.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.mdi_clipboard_account) {
                try {
                    // Opens the contact picker; the number and amount are cleared now, before the
                    // pick returns, and onActivityResult fills the number from the chosen contact.
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CODE_PICK_CONTACTS);
                    inputPrepaid.setText("");
                    inputAmount.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.icon) {
                try {
                    // Opens the operator list with the mobile title, the prepaid type and FROM set
                    // to "LIS".
                    Intent intent = new Intent(CONTEXT, OperatorsPDActivity.class);
                    intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MOBILE_HOME));
                    intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                    intent.putExtra(AppConfig.FROM, "LIS");
                    ((Activity) CONTEXT).startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.mdi_browseplan) {
                try {
                    // The plan screen opens only for a number whose length is within bounds. It
                    // receives OPCODE and OPNAME from the tariff config, not opCode, plus the
                    // circle and the trimmed number; the SIMPLE_ROFFER extra tells it which plan
                    // list to show.
                    if (validateNumber()){
                        Intent intent = new Intent(CONTEXT, PlanActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, AppConfig.TYPE_MOBILE);
                        intent.putExtra(AppConfig.SIMPLE_ROFFER, AppConfig.SIMPLE);
                        intent.putExtra(AppConfig.OPCODE, OPCODE);
                        intent.putExtra(AppConfig.OPNAME, OPNAME);
                        intent.putExtra(AppConfig.MPLAN_CIRCLE, circle);
                        intent.putExtra(AppConfig.INPUT_NUMBER, inputPrepaid.getText().toString().trim());
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.mdi_roffer) {
                try {
                    if (validateNumber()){
                        // Same launch as the plan button, but with the ROFFER mode in the
                        // SIMPLE_ROFFER extra.
                        Intent intent = new Intent(CONTEXT, PlanActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, AppConfig.TYPE_MOBILE);
                        intent.putExtra(AppConfig.SIMPLE_ROFFER, AppConfig.ROFFER);
                        intent.putExtra(AppConfig.OPCODE, OPCODE);
                        intent.putExtra(AppConfig.OPNAME, OPNAME);
                        intent.putExtra(AppConfig.MPLAN_CIRCLE, circle);
                        intent.putExtra(AppConfig.INPUT_NUMBER, inputPrepaid.getText().toString().trim());
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


            } else if (v.getId() == R.id.search) {
                try {
                    // The first dropdown's dialog opens only when field-1 options are loaded at
                    // all; options for other operators still count here, and getArrayOne filters
                    // them.
                    if (Constant.FIELD1_OPTIONS != null && Constant.FIELD1_OPTIONS.size() > 0) {
                        createCustomDialog(CONTEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (v.getId() == R.id.search_two) {
                try {
                    // Same guard for the second dropdown and its options.
                    if (Constant.FIELD2_OPTIONS != null && Constant.FIELD2_OPTIONS.size() > 0) {
                        createCustomDialogTwo(CONTEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * One watcher class serves four inputs; the view passed in picks the branch. An empty field
     * hides its error instead of validating, so clearing a field never leaves a stale message.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.input_prepaidnumber:
                    try {
                        if (!inputPrepaid.getText().toString().trim().isEmpty()) {
                            validateNumber();
                        } else {
                            errorprepaidNumber.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case R.id.input_amount:
                    if (!inputAmount.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        // A bare "0" is wiped. Clearing the text fires this watcher again with an
                        // empty field, which hides the amount error. Only the exact text "0" is
                        // wiped, so "05" stays.
                        if (inputAmount.getText().toString().trim().equals("0")){
                            inputAmount.setText("");
                        }
                    } else {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_field1:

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

                    break;
                case R.id.input_field2:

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
                    break;
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }


    /**
     * Checks the trimmed length against mnlengthmin and mnlengthmax, both inclusive. With both set
     * to 10, a 9-character number fails and a 10-character one passes. Focus goes to the number
     * field on every outcome, and a failure shows invalidnumber under it.
     */
    private boolean validateNumber() {
        try {
            if (inputPrepaid.getText().toString().trim().length() < mnlengthmin) {
                errorprepaidNumber.setText(invalidnumber);
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else if (inputPrepaid.getText().toString().trim().length() > mnlengthmax) {
                errorprepaidNumber.setText(invalidnumber);
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else {
                errorprepaidNumber.setVisibility(View.GONE);
                requestFocus(inputPrepaid);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Both bounds are inclusive and compared as doubles. For example, minamt 10 rejects "9.5" and
     * accepts "10". An empty field, or text that is no number such as ".", always fails.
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
                } else {
                    errorinputAmount.setVisibility(View.GONE);
                }
            } else {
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
     * Fails only when no operator code is set; the warning asks the user to pick the operator
     * again, and both buttons just close the dialog.
     */
    private boolean validateOP() {
        try {
            if (opCode.equals("")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_op_again))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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


            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;

    }

    /**
     * Passes when field 1 is not a mandatory dropdown or the first dropdown holds a chosen name.
     * The dropdown text is set only by picking an item in the list dialog.
     */
    private boolean validatedropOne() {
        try {
            if (field1ismandatory && field1type_down && (drop_field_one.getText().toString().trim().length() < 1)) {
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;

    }

    /**
     * Only runs the check when field 1 is a mandatory text box, and then requires non-blank text.
     * An exception counts as a failure.
     */
    private boolean validateTextOne() {
        try {
            if (field1ismandatory && field1type_text) {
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
     * Mirrors validatedropOne for the second dropdown: it fails only when field 2 is a mandatory
     * dropdown whose text is still empty, and shows the dropdown label as the warning.
     */
    private boolean validatedropTwo() {
        try {
            if (field2ismandatory && field2type_down && (drop_field_two.getText().toString().trim().length() < 1)) {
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;

    }

    /**
     * Mirrors validateTextOne for field 2: only a mandatory text box is checked, it must hold
     * non-blank text, and an exception counts as a failure.
     */
    private boolean validateTextTwo() {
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
     * When the field takes focus, the keyboard mode switches to always visible so the user can
     * correct the field at once; if focus is refused nothing changes.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Requires a network connection. When the PIN is enabled both for the prepaid service and in
     * the settings, the recharge goes to TransactionPinActivity with the values as extras and the
     * inputs are cleared; otherwise it is posted here with RechargeRequest, and the answer returns
     * through rechargeListener to onRecharge.
     */
    private void onRechargeCall(String mobile, final String amount, final String opCode, final String field1, final String field2) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                if (Common.getEnablePinCode(AppConfig.Prepaid).equals("true") && session.SETTINGS_RESPONSE().getEnablepin()) {
                    // Summary text for the PIN screen; it uses OPNAME from the tariff config,
                    // which is empty when the operator has no tariff entry.
                    String text = "Operator : " + OPNAME
                            + "\nMobile Number : " + mobile
                            + "\nAmount " + AppConfig.RUPEE_SIGN + amount;
                    Intent intent = new Intent(CONTEXT, TransactionPinActivity.class);
                    intent.putExtra(AppConfig.TYPE, AppConfig.Prepaid);
                    intent.putExtra(AppConfig.MN, mobile);
                    intent.putExtra(AppConfig.OP, opCode);
                    intent.putExtra(AppConfig.AMT, amount);
                    intent.putExtra(AppConfig.CUSTMN, "");
                    intent.putExtra(session.PARAM_FIELD1(), field1);
                    intent.putExtra(session.PARAM_FIELD2(), field2);
                    // Fields 3 to 10 do not exist on this screen and are sent as "0".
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
                    intent.putExtra(AppConfig.VIEWBILLDATA,"");
                    ((Activity) CONTEXT).startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    inputPrepaid.setText("");
                    inputAmount.setText("");
                } else {
                    // The wait dialog stays up until onRecharge hides it.
                    pDialog.setMessage(AppConfig.PLEASEWAIT);
                    showDialog();

                    Map<String, String> params = new HashMap<String, String>();
                    params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                    params.put(session.PARAM_MOBILE_NUMBER(), mobile);
                    params.put(session.PARAM_CODE(), opCode);
                    params.put(session.PARAM_AMOUNT(), amount);
                    params.put(session.PARAM_FIELD1(), field1);
                    params.put(session.PARAM_FIELD2(), field2);
                    // The request id joins the API token and the current time in milliseconds with
                    // an underscore; token "abc" at 123456 ms gives "abc_123456".
                    params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.currentTimeMillis());
                    params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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

    @Override
    public void onRecharge(String status, String message, RechargeBean bean) {
        try {
            hideDialog();
            if (status.equals("RECHARGE") && bean != null) {
                if (bean.getStatus().equals("SUCCESS")) {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), com.pelnerel.fancydialog.Icon.Visible)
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
                } else if (bean.getStatus().equals("PENDING")) {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle("Recharge Accepted")
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), com.pelnerel.fancydialog.Icon.Visible)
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
                } else if (bean.getStatus().equals("FAILED")) {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), com.pelnerel.fancydialog.Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // When the failure remark matches the KYC text, ignoring case,
                                    // either button opens the KYC screen; any other failure just
                                    // closes the dialog.
                                    if (bean.getRemark().equalsIgnoreCase("Please update your KYC.")) {
                                        Intent intent = new Intent(CONTEXT, KycPanAadhActivity.class);
                                        startActivity(intent);
                                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    }
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (bean.getRemark().equalsIgnoreCase("Please update your KYC.")) {
                                        Intent intent = new Intent(CONTEXT, KycPanAadhActivity.class);
                                        startActivity(intent);
                                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    }
                                }
                            })
                            .build();
                } else {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
                inputPrepaid.setText("");
                inputAmount.setText("");
            } else if (status.equals("ERROR")) {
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
     * Asks the server which operator serves a number. The answer arrives in onStatus with type
     * "OPCODE", where a non-empty opid selects the operator and sets the circle.
     */
    private void getAutoLoadOperators(final String mobile) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();

                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(AppConfig.MN, mobile);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                AutoLoadOperatorRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.AUTO_LOAD_OPERATORS_URL(), params);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
     * Guarded so a second request does not show the shared dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Guarded so hiding is harmless when no request is waiting.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Looks for an enabled Constant.OP entry with this provider code and the prepaid type, and
     * returns true at the first match after switching the screen to that operator: opCode, field
     * setup through refersh, icon, name and tariff buttons. It returns false when nothing matches
     * or an exception occurs, and the screen then stays as it was.
     */
    private boolean getOperatorServer(String providerCode) {
        try {
            if ((Constant.OP != null) && (Constant.OP.size() > 0)) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    if ((Constant.OP.get(i).getProvidercode().equals(providerCode))
                            && (Constant.OP.get(i).getProvidertype().equals(type))
                            && Constant.OP.get(i).getIsenabled().equals("true")) {
                        ClickOperatorBean bean = new ClickOperatorBean();
                        bean.setProvidercode(Constant.OP.get(i).getProvidercode());
                        bean.setProvidername(Constant.OP.get(i).getProvidername());
                        bean.setProvidericon(Constant.OP.get(i).getProvidericon());
                        bean.setProvidersmscode(Constant.OP.get(i).getProvidersmscode());
                        bean.setIsenabled(Constant.OP.get(i).getIsenabled());
                        bean.setProvidertype(Constant.OP.get(i).getProvidertype());
                        // opCode has to be set before refersh, which looks the operator up by it.
                        opCode = Constant.OP.get(i).getProvidercode();
                        refersh();
                        url_icon = Constant.OP.get(i).getProvidericon();
                        selectoperator = Constant.OP.get(i).getProvidername();
                        Picasso.get()
                                .load(url_icon)
                                .into(icon_img);
                        setMobileOP(opCode);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);

            if (requestCode == REQUEST_CODE_PICK_CONTACTS) {
                if (resultCode == RESULT_OK) {
                    final Uri uriContact = intent.getData();
                    // The text "null" marks that no row was read; only a real number read from the
                    // first row replaces it.
                    String contactNumber = "null";

                    Cursor cursor = CONTEXT.getContentResolver().query(uriContact, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    }
                    cursor.close();
                    if (!contactNumber.equals("null")) {
                        // Spaces and hyphens are stripped before the length check, so "+91
                        // 98765-43210" becomes "+919876543210".
                        contactNumber = contactNumber.replace(" ", "");
                        contactNumber = contactNumber.replace("-", "");
                        // Only numbers longer than 8 characters are used; shorter ones raise a
                        // toast that includes the number.
                        if (contactNumber.length() > 8) {
                            String firstChar = contactNumber.substring(0, 1);
                            String firstThree = contactNumber.substring(0, 3);
                            String firstFour = contactNumber.substring(0, 4);
                            // The prefix checks run in this order. A leading "0" is dropped:
                            // "09876543210" gives "9876543210". "+910" is tested before "+91", so
                            // "+9109876543210" loses four characters and gives "9876543210";
                            // testing "+91" first would leave "09876543210".
                            if (firstChar.equals("0")) {
                                inputPrepaid.setText(contactNumber.substring(1));

                            } else if (firstFour.equals("+910")) {
                                inputPrepaid.setText(contactNumber.substring(4));

                            } else if (firstThree.equals("+91")) {
                                inputPrepaid.setText(contactNumber.substring(3));

                            } else {
                                inputPrepaid.setText(contactNumber);
                            }
                        } else {
                            Toast.makeText(CONTEXT, getString(R.string.err_msg_number_contact) + contactNumber, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (requestCode == REQUEST_UPI) {
                // The result code is not checked; whatever the UPI app returns, the server is
                // asked about ORDER_ID at CALLBACK_URL. FINAL_AMT is reset first, so a later
                // payment starts from "0".
                FINAL_AMT = "0";
                new Thread(new Runnable() {
                    public void run() {
                        JSONObject jsonObj = new JSONObject();
                        try {
                            jsonObj.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (AppConfig.LOG) {
                            Log.e("map : ", jsonObj.toString());
                        }
                        // The JSON body carries only the order id. A network failure just closes
                        // the wait dialog on the UI thread, with no message.
                        OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, jsonObj.toString()).enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                PrepaidActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        hideDialog();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                // The body can be read only once, so it is kept in msg for the
                                // checks below. It is read here on the worker thread; the checks,
                                // dialogs and views run on the UI thread.
                                final String msg = response.body().string();
                                if (AppConfig.LOG) {
                                    Log.e("success........", "success" + msg);
                                }
                                PrepaidActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A body that is the literal text "null", is empty, or
                                        // is "[]" carries no status, so only the wait closes.
                                        if (msg.equals("null")) {
                                            hideDialog();
                                        } else {
                                            String statuscode = "", status = "";
                                            if ((msg.equals("")) || (msg.equals("[]"))) {
                                                hideDialog();
                                            } else {
                                                try {
                                                    JSONObject object = new JSONObject(msg);
                                                    if (object.has("statuscode")) {
                                                        statuscode = object.getString("statuscode");
                                                    }
                                                    if (object.has("status")) {
                                                        status = object.getString("status");
                                                    }
                                                    // SUCCESS closes the wait and starts the recharge
                                                    // with the values still in the inputs. PENDING shows
                                                    // a success-coloured dialog with the server's status
                                                    // text, and any other code a warning titled with
                                                    // that code, which may be empty. Both dialogs clear
                                                    // the amount on either button.
                                                    if (statuscode.equals("SUCCESS")) {
                                                        hideDialog();
                                                        RechargeCallService();
                                                    } else if (statuscode.equals("PENDING")) {
                                                        hideDialog();
                                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                                .setTitle(statuscode)
                                                                .setMessage(status)
                                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                                .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                                                .setAnimation(Animation.POP)
                                                                .isCancellable(false)
                                                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), com.pelnerel.fancydialog.Icon.Visible)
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
                                                    } else {
                                                        hideDialog();
                                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                                .setTitle(statuscode)
                                                                .setMessage(status)
                                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                                                .setAnimation(Animation.POP)
                                                                .isCancellable(false)
                                                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
                                                } catch (JSONException js) {
                                                    js.printStackTrace();
                                                    // A body that is not a JSON object ends with the
                                                    // wait closed and nothing shown.
                                                    hideDialog();
                                                }

                                            }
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


    /**
     * Parses the session's tariff JSON array into TARIFFS, each object needing "operator", "code",
     * "simple" and "roffer", then finds the entry whose code equals Op. The plan button is shown
     * when that entry's simple value is non-empty and the offer button when its roffer value is
     * non-empty. A config of length 0 or 1 is not parsed and clears OPCODE and OPNAME.
     */
    private void setMobileOP(String Op) {
        try {
            TARIFFS = new ArrayList<>();
            String config = session.getTariffsMOBILE_OP();
            if (config.length() > 1) {
                JSONArray array = new JSONArray(config);
                for (int index = 0; index < array.length(); index++) {
                    JSONObject object = array.getJSONObject(index);
                    TariffsOperatorBean bean = new TariffsOperatorBean();
                    bean.setOperator(object.getString("operator"));
                    bean.setCode(object.getString("code"));
                    bean.setSimple(object.getString("simple"));
                    bean.setRoffer(object.getString("roffer"));
                    TARIFFS.add(bean);
                }
            }
            if ((TARIFFS.size() > 0) && (TARIFFS != null)) {
                // The loop does not stop at the first hit, so if a code appears twice the last
                // entry wins. A code with no entry leaves OPCODE and OPNAME empty.
                OPCODE = "";
                OPNAME = "";
                for (int i = 0; i < TARIFFS.size(); i++) {
                    if (TARIFFS.get(i).getCode().equals(Op)) {
                        OPNAME = TARIFFS.get(i).getOperator();
                        OPCODE = TARIFFS.get(i).getCode();
                        SIMPLE = TARIFFS.get(i).getSimple();
                        ROFFER = TARIFFS.get(i).getRoffer();
                    }
                }
                // SIMPLE and ROFFER are not reset before the search, so they may still hold an
                // earlier operator's values; that cannot show a button, because when no entry
                // matches this check fails and both buttons are hidden.
                if ((OPCODE.length() > 0) && (OPNAME.length() > 0)) {
                    if (SIMPLE.length() > 0) {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    }
                    if (ROFFER.length() > 0) {
                        findViewById(R.id.mdi_roffer).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                }
            } else {
                OPCODE = "";
                OPNAME = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }



    @Override
    public void onSelect(String opcode, String icon, String name) {
        try {
            if ((opcode.length() > 0) && (icon.equals("")) && (name.equals(""))) {
                inputAmount.setText(opcode);
                requestFocus(inputAmount);
            } else if ((opcode.length() > 0) && (icon.length() > 0) && (name.length() > 0)) {
                opCode = opcode;
                refersh();
                url_icon = icon;
                selectoperator = name;
                circle = "Select Circle";
                Picasso.get()
                        .load(url_icon)
                        .into(icon_img);
                setMobileOP(opCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Widgets shared by both dropdown dialogs; each dialog reassigns them when it opens, so they
     * always belong to the dialog opened last.
     */
    public EditText SEARCH_FIELD, drop_field_one, drop_field_two;
    public View view;
    public AlertDialog.Builder builder;
    public ListView lv;
    public ArrayAdapter<String> stringArrayAdapter;
    public TextView ifsc_select;
    public ArrayList<String> dropOneNames, dropTwoNames;

    /**
     * Rebuilds the first dropdown's names from Constant.FIELD1_OPTIONS, keeping only entries whose id equals
     * the current opCode, in their original order.
     */
    private void getArrayOne() {
        dropOneNames = new ArrayList<>();
        int count = 0;
        if ((Constant.FIELD1_OPTIONS != null) && (Constant.FIELD1_OPTIONS.size() > 0)) {
            for (int i = 0; i < Constant.FIELD1_OPTIONS.size(); i++) {
                if (Constant.FIELD1_OPTIONS.get(i).getId().equals(opCode)) {
                    dropOneNames.add(count, Constant.FIELD1_OPTIONS.get(i).getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Shows a searchable list of the current operator's field-1 names. A tap writes the name into
     * the first dropdown and the option's value into dropone. The Select and Cancel buttons only
     * close the dialog, since the choice is already stored when the item is tapped.
     */
    public void createCustomDialog(Context context) {
        try {
            View view = View.inflate(context, R.layout.abc_unit, null);
            getArrayOne();

            ifsc_select = view.findViewById(R.id.ifsc_select);
            lv = view.findViewById(R.id.banklist);
            stringArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, dropOneNames);
            SEARCH_FIELD = view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_one);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke rebuilds the names from all options before filtering, so
                    // deleting characters widens the list again. The match is a case-insensitive
                    // substring: with "North" and "South", "th" keeps both and "nor" keeps
                    // "North".
                    if (s.length() == 0) {
                        getArrayOne();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, dropOneNames));
                    } else {
                        getArrayOne();
                        ArrayList<String> filtered = new ArrayList<>(dropOneNames.size());
                        for (int i = 0; i < dropOneNames.size(); i++) {
                            String name = dropOneNames.get(i);
                            if (name.toLowerCase().contains(s.toString().toLowerCase())) {
                                filtered.add(name);
                            }
                        }
                        dropOneNames.clear();
                        // dropOneNames is replaced by the filtered list, so the positions in the item
                        // click below refer to what is shown on screen.
                        dropOneNames = filtered;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, dropOneNames));

                    }

                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if ((Constant.FIELD1_OPTIONS != null) && (Constant.FIELD1_OPTIONS.size() > 0)) {
                        for (int i = 0; i < Constant.FIELD1_OPTIONS.size(); i++) {
                            // The choice is looked up by name among the current operator's
                            // entries, and the first entry with that name is used.
                            if (Constant.FIELD1_OPTIONS.get(i).getId().equals(opCode) && Constant.FIELD1_OPTIONS.get(i).getName().equals(dropOneNames.get(position))) {
                                drop_field_one.setText(Constant.FIELD1_OPTIONS.get(i).getName());
                                dropone = Constant.FIELD1_OPTIONS.get(i).getValue();
                                ifsc_select.setText(Constant.FIELD1_OPTIONS.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.create().show();

        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as getArrayOne, for the second dropdown and Constant.FIELD2_OPTIONS.
     */
    private void getArrayTwo() {
        dropTwoNames = new ArrayList<>();
        int count = 0;
        if ((Constant.FIELD2_OPTIONS != null) && (Constant.FIELD2_OPTIONS.size() > 0)) {
            for (int i = 0; i < Constant.FIELD2_OPTIONS.size(); i++) {
                if (Constant.FIELD2_OPTIONS.get(i).getId().equals(opCode)) {
                    dropTwoNames.add(count, Constant.FIELD2_OPTIONS.get(i).getName());
                    count += 1;
                }
            }
        }
    }

    /**
     * Same dialog for the second dropdown: names come from Constant.FIELD2_OPTIONS, and a tap
     * fills drop_field_two and droptwo.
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
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Rebuilt from all options on each keystroke and filtered the same way;
                    // dropTwoNames becomes the shown list, so tap positions match the screen.
                    if (s.length() == 0) {
                        getArrayTwo();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, dropTwoNames));
                    } else {
                        getArrayTwo();
                        ArrayList<String> filtered = new ArrayList<>(dropTwoNames.size());
                        for (int i = 0; i < dropTwoNames.size(); i++) {
                            String name = dropTwoNames.get(i);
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
                public void afterTextChanged(Editable s) {

                }
            });

            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if ((Constant.FIELD2_OPTIONS != null) && (Constant.FIELD2_OPTIONS.size() > 0)) {
                        for (int i = 0; i < Constant.FIELD2_OPTIONS.size(); i++) {
                            // The choice is looked up by name among the current operator's
                            // entries, and the first entry with that name is used.
                            if (Constant.FIELD2_OPTIONS.get(i).getId().equals(opCode) && Constant.FIELD2_OPTIONS.get(i).getName().equals(dropTwoNames.get(position))) {
                                drop_field_two.setText(Constant.FIELD2_OPTIONS.get(i).getName());
                                droptwo = Constant.FIELD2_OPTIONS.get(i).getValue();
                                ifsc_select.setText(Constant.FIELD2_OPTIONS.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.create().show();

        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void PinAuth(SessionManager sessionManager, String pin, String number,  Map<String, String> map) {

    }

    @SuppressLint("SetTextI18n")
    private void MoneyDialog(String Money) {

        try {
            FINAL_AMT = Money;
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.gateway_alert);

            ((TextView) dialog.findViewById(R.id.text_wallet)).setText(getString(R.string.app_name)+" Wallet");
            ((TextView)dialog.findViewById(R.id.wallet_balance)).setText(AppConfig.RUPEE_SIGN + session.getUSER_BALANCE());
            // The "gateway" mode hides the wallet row, so only gateways can be picked.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                dialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            } else  {
                dialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);
            }

            // The combined mode always ticks the wallet, which covers the rest of the amount. The
            // other modes tick it only when the balance reaches the full amount: a balance of 50
            // against an amount of 80 hides the tick and shows the low-balance note.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else {
                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                }
            }


            // 500000 is none of the ids getUPIList hands out (2 to 16), so the list starts without
            // any entry carrying its own id, and the key with no gateway picked. Tapping the wallet
            // row rebuilds it the same way.
            SELECT_CHECK = "Wallet";
            final List<MenuTabBean> LIST = getUPIList(500000);
            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
            final GatewayAdapter adapter = new GatewayAdapter(CONTEXT, LIST, AppConfig.RUPEE_SIGN+FINAL_AMT);

            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                    // Rebuilding the list with the tapped option's id lets the adapter mark it.
                    // The wallet tick stays visible only in the combined mode, where the wallet
                    // still pays the rest.
                    adapter.filter(getUPIList(LIST.get(position).getId()));
                    if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    } else {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    }

                    // Maps the tapped option's id to the payment key tested by the pay button and
                    // CheckOrderID. The ids match those assigned in getUPIList; an id not listed
                    // leaves SELECT_CHECK unchanged.
                    switch (LIST.get(position).getId()) {
                        case 2:
                            SELECT_CHECK = "payumoneypg";
                            break;
                        case 3:
                            SELECT_CHECK = "razorpaypg";
                            break;
                        case 5:
                            SELECT_CHECK = "phonepepg";
                            break;
                        case 6:
                            SELECT_CHECK = "worldlinepg";
                            break;
                        case 7:
                            SELECT_CHECK = "ccavenuepg";
                            break;
                        case 8:
                            SELECT_CHECK = "cashfreepg";
                            break;
                        case 9:
                            SELECT_CHECK = "payumoney";
                            break;
                        case 11:
                            SELECT_CHECK = "icici";
                            break;
                        case 12:
                            SELECT_CHECK = "razorpay";
                            break;
                        case 13:
                            SELECT_CHECK = "clareinfotech";
                            break;
                        case 14:
                            SELECT_CHECK = "hdfc";
                            break;
                        case 15:
                            SELECT_CHECK = "phonepe";
                            break;
                        case 16:
                            SELECT_CHECK = "cashfreeintent";
                            break;
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            // Tapping the wallet row resets the key to "Wallet", clears any gateway mark and shows
            // the wallet tick.
            dialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SELECT_CHECK = "Wallet";
                    adapter.filter(getUPIList(500000));
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                }
            });



            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // The wallet (in the separate mode) recharges as the wallet mode does; these keys
                    // go straight to an order request once the user confirms.
                    // CheckOrderID checks the feature flags again, so an option switched off since
                    // the list was built ends in the "coming soon" toast.
                    if (SELECT_CHECK.equals("Wallet") && session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("razorpay") || SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe")) {
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                .setTitle(AppConfig.RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + AppConfig.BR + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())

                                .setMessage(getResources().getString(R.string.recharge_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(icon_img.getDrawable(), com.pelnerel.fancydialog.Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        dialog.dismiss();
                                        // On continue, the wallet recharges directly with the
                                        // current inputs, while any other key requests an order
                                        // for FINAL_AMT.
                                        if (SELECT_CHECK.equals("Wallet"))
                                            RechargeCallService();
                                        else
                                            CheckOrderID(FINAL_AMT,SELECT_CHECK);
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputPrepaid.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();
                    } else if (SELECT_CHECK.equals("payumoneypg") || SELECT_CHECK.equals("razorpaypg") || SELECT_CHECK.equals("phonepepg") || SELECT_CHECK.equals("worldlinepg") || SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("cashfreepg") || SELECT_CHECK.equals("cashfreeintent")) {
                                new FancyAlertDialogs.Builder(CONTEXT)
                                        .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                        .setTitle(AppConfig.RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + AppConfig.BR + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                        .setMessage(getResources().getString(R.string.recharge_confirm))
                                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                        .setPositiveBtnText(getResources().getString(R.string.Continue))
                                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                        .setAnimation(Animation.POP)
                                        .isCancellable(false)
                                        .setIcon(icon_img.getDrawable(), com.pelnerel.fancydialog.Icon.Visible)
                                        .OnPositiveClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                dialog.dismiss();
                                                if (SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("payumoneypg")) {
                                                    CheckOrderID(FINAL_AMT,SELECT_CHECK);
                                                }
                                            }
                                        })
                                        .OnNegativeClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                inputPrepaid.setText("");
                                                inputAmount.setText("");
                                            }
                                        })
                                        .build();
                            }
                }
            });


            dialog.show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the payment options in a fixed order. Each is added only when its group flag is
     * "true" (native UPI for ids 9 and 11 to 16, the gateway flag for ids 2, 3 and 5 to 8) and the
     * session reports that option's key as active. Every bean receives id as the selected id, so
     * the adapter marks the matching entry. If no option qualifies the list is empty; after an
     * exception, the entries added so far are returned.
     */
    public List<MenuTabBean> getUPIList(int id) {
        List<MenuTabBean> LIST = new ArrayList<>();
        try {
            if (session.enableupinative().equals("true") && session.upinativeapi("hdfc")) {
                LIST.add(new MenuTabBean(14, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getHdfc(), session.SETTINGS_RESPONSE().getDesc_hdfc(), id));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("payumoney")) {
                LIST.add(new MenuTabBean(9, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPayumoney(), session.SETTINGS_RESPONSE().getDesc_payumoney(), id));
            }


            if (session.getPrefenablepg().equals("true") && session.upinativeapi("payumoneypg")) {
                LIST.add(new MenuTabBean(2, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPayumoneypg(), session.SETTINGS_RESPONSE().getDesc_payumoneypg(), id));
            }

            if (session.getPrefenablepg().equals("true") && session.upinativeapi("ccavenuepg")) {
                LIST.add(new MenuTabBean(7, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCcavenuepg(), session.SETTINGS_RESPONSE().getDesc_ccavenuepg(), id));
            }

            if (session.getPrefenablepg().equals("true") && session.upinativeapi("worldlinepg")) {
                LIST.add(new MenuTabBean(6, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getWorldlinepg(), session.SETTINGS_RESPONSE().getDesc_worldlinepg(), id));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("phonepe")) {
                LIST.add(new MenuTabBean(15, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPhonepe(), session.SETTINGS_RESPONSE().getDesc_phonepe(), id));
            }


            if (session.enableupinative().equals("true") && session.upinativeapi("cashfreeintent")) {
                LIST.add(new MenuTabBean(16, R.drawable.dir_upibhim, session.SETTINGS_RESPONSE().getCashfreeintent(), session.SETTINGS_RESPONSE().getDesc_cashfreeintent(), id));
            }

            if (session.getPrefenablepg().equals("true") && session.upinativeapi("razorpaypg")) {
                LIST.add(new MenuTabBean(3, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getRazorpaypg(), session.SETTINGS_RESPONSE().getDesc_razorpaypg(), id));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("icici")) {
                LIST.add(new MenuTabBean(11, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getIcici(), session.SETTINGS_RESPONSE().getDesc_icici(), id));
            }


            if (session.enableupinative().equals("true") && session.upinativeapi("clareinfotech")) {
                LIST.add(new MenuTabBean(13, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getClareinfotech(), session.SETTINGS_RESPONSE().getDesc_clareinfotech(), id));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("razorpay")) {
                LIST.add(new MenuTabBean(12, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getRazorpay(), session.SETTINGS_RESPONSE().getDesc_razorpay(), id));
            }

            if (session.getPrefenablepg().equals("true") && session.upinativeapi("phonepepg")) {
                LIST.add(new MenuTabBean(5, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPhonepepg(), session.SETTINGS_RESPONSE().getDesc_phonepepg(), id));
            }

            if (session.getPrefenablepg().equals("true") && session.upinativeapi("cashfreepg")) {
                LIST.add(new MenuTabBean(8, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCashfreepg(), session.SETTINGS_RESPONSE().getDesc_cashfreepg(), id));
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return LIST;
    }

    /**
     * Posts an order request with the API token, type "main" and Amt to the URL of the chosen key,
     * once more checking that key's group flag and active state. Online, the wait dialog stays up
     * until onStatus or the fallback toast closes it. Offline, only a warning dialog appears.
     */
    private void CheckOrderID(String Amt, String paymentOption) {

        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();

                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(AppConfig.TYPE, "main");
                params.put(AppConfig.AMT, Amt);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // paymentOption is the SELECT_CHECK key chosen in the payment sheet.
                if (paymentOption.equals("hdfc") && session.enableupinative().equals("true") && session.upinativeapi("hdfc")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_UPI_V7_URL, params);
                } else if (paymentOption.equals("payumoney") && session.enableupinative().equals("true") && session.upinativeapi("payumoney")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_PAYU_URL, params);
                } else if (paymentOption.equals("phonepe") && session.enableupinative().equals("true") && session.upinativeapi("phonepe")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_PHONEPE_UPI_V9_URL, params);
                } else if (paymentOption.equals("icici") && session.enableupinative().equals("true") && session.upinativeapi("icici")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ICICI_UPI_V3_URL, params);
                } else if (paymentOption.equals("clareinfotech") && session.enableupinative().equals("true") && session.upinativeapi("clareinfotech")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_CLARE_UPI_URL, params);
                } else if (paymentOption.equals("razorpay") && session.enableupinative().equals("true") && session.upinativeapi("razorpay")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_RAZORPAY_UPI_V5_URL, params);
                } else if (paymentOption.equals("ccavenuepg") && session.getPrefenablepg().equals("true") && session.upinativeapi("ccavenuepg")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.CCAVENUE_URL, params);
                } else if (paymentOption.equals("payumoneypg") && session.getPrefenablepg().equals("true") && session.upinativeapi("payumoneypg")) {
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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

    @Override
    public void onStatus(String type, String msg) {
        String statuscode ="", status ="";
        try {
            hideDialog();
            if (!type.equals("OPCODE")){
                // The native UPI options are answered by launching a UPI deeplink. The
                // order id, deeplink and callback URL are kept in fields for the status check in
                // onActivityResult.
                if (type.equals("ORDERID") && (SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("razorpay")
                        || SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe"))) {
                    JSONObject object = new JSONObject(msg);

                    if (object.has("orderid")) {
                        ORDER_ID = object.getString("orderid");
                    }else {
                        ORDER_ID ="";
                    }
                    if (object.has("deeplink")) {
                        DEEPLINK = object.getString("deeplink");
                    }else {
                        DEEPLINK = "upi://pay";
                    }

                    if (object.has("callback")) {
                        CALLBACK_URL = object.getString("callback");
                    }else {
                        CALLBACK_URL ="";
                    }

                    if (DEEPLINK.length() > 0) {
                        pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                        showDialog();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(DEEPLINK));
                        // The chooser lets the user pick any app that handles the link; its result
                        // comes back under REQUEST_UPI, and the wait dialog shown here is closed
                        // by the status check in onActivityResult.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), REQUEST_UPI, null);
                    } else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();

                    }
                } else if (type.equals("ORDERID") && SELECT_CHECK.equals("ccavenuepg") ){
                    if ((msg.equals("null")) || (msg.equals(""))) {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    } else {
                        JSONObject obj = new JSONObject(msg);
                        // The "data" member is itself a JSON string and is parsed a second time;
                        // each missing key leaves its part empty in pgdata.
                        JSONObject jsonObject = new JSONObject(obj.getString("data"));
                        String encRequest ="", accessCode="", cavenueUrl="";
                        if (jsonObject.has("encRequest")) {
                            encRequest = jsonObject.getString("encRequest");
                        }

                        if (jsonObject.has("access_code")) {
                            accessCode= jsonObject.getString("access_code");
                        }

                        if (jsonObject.has("endpoint")) {
                            cavenueUrl= jsonObject.getString("endpoint");
                        }

                        String pgdata = AppConfig.ENCREQUEST + encRequest + AppConfig.ACCESS_CODE+accessCode;

                        Intent intent = new Intent(CONTEXT, WebViewCcPgActivity.class);
                        intent.putExtra(AppConfig.TYPE, pgdata);
                        intent.putExtra(AppConfig.SELECTTYPE, "PG");
                        ((Activity) CONTEXT).startActivity(intent);
                        // Setting the static money listener lets the gateway screen report back
                        // through PaymentUpdate, which hides the wait dialog shown next.
                        AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                        pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                        showDialog();
                    }
                } else if (type.equals("ORDERID") && SELECT_CHECK.equals("payumoneypg")) {
                    if ((msg.equals("null")) || (msg.equals(""))) {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    } else {
                        JSONObject object = new JSONObject(msg);
                        if (object.has("orderid")) {
                            ORDER_ID = object.getString("orderid");
                        } else {
                            ORDER_ID = "";
                        }

                        if (object.has("statuscode")) {
                            statuscode = object.getString("statuscode");
                        }
                        if (object.has("status")) {
                            status = object.getString("status");
                        }

                        // The payment screen opens only when the order reply's statuscode is
                        // SUCCESS; it gets FINAL_AMT and the order id. Any other reply shows the
                        // raw message as a toast.
                        if (statuscode.equals("SUCCESS")) {
                            Intent intent = new Intent(CONTEXT, PayuPGActivity.class);
                            intent.putExtra(AppConfig.AMT, FINAL_AMT);
                            intent.putExtra(AppConfig.ID, ORDER_ID);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);


                            AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                            pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                            showDialog();

                        } else {
                            Toast.makeText(CONTEXT, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(getResources().getString(R.string.oops))
                            .setMessage(msg)
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
            } else {
                try {
                    // A body of "null", empty or "[]" is ignored. Otherwise "code", "provider",
                    // "state", "opid" and "cname" must all be present, or the exception is printed
                    // and nothing changes.
                    if ((!msg.equals("null")) && (!msg.equals("")) && (!msg.equals("[]"))) {
                        JSONObject object = new JSONObject(msg);
                        String code = object.getString("code");
                        String providercode = object.getString("provider");
                        String state = object.getString("state");
                        String opid = object.getString("opid");
                        String cname = object.getString("cname");
                        // opid is used as the provider code. The circle takes cname whenever opid
                        // is non-empty and not "null", even when getOperatorServer finds no
                        // enabled entry and returns false.
                        if ((!opid.isEmpty()) && (!opid.equalsIgnoreCase("null"))) {
                            getOperatorServer(opid);
                            circle = cname;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void PaymentUpdate(String type, String status, String txnid, String msg, String amount) {
        try {
            if (type.equals("DONE") && status.equals("ccavenuepg")){
                hideDialog();
                RechargeCallService();
            } else if (type.equals("DONE") && status.equals("payumoneypg")){
                hideDialog();
                RechargeCallService();
            }else if (type.equals("FAILED")){
                hideDialog();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(txnid)
                        .setMessage(msg)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.pelnerel.fancydialog.Icon.Visible)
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
            // FINAL_AMT returns to "0" after every update, whatever its type, so a later payment
            // never reuses this amount.
            FINAL_AMT = "0";
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

}
