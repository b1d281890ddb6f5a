/*
 * Shows a searchable grid of bill-payment category tiles and opens an operator list for the tapped
 * category. onCreate binds the views and creates the session, then hands the result of getMenuList
 * to setAdapter. getMenuList reads per-category flags from SessionManager to decide which tiles
 * exist. setAdapter wires the grid, its tap handler and the search box. The numeric tile id set in
 * getMenuList is the key the tap handler switches on, so the two methods must agree on ids. Back
 * navigation from the header control or the system key ends the activity.
 */
package com.pelnerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import java.util.Locale;

/**
 * Views, session, tile list and adapter are public fields filled in onCreate and setAdapter; all
 * of them are null until onCreate has run.
 */
public class BbpsActivity extends AppCompatActivity {

   static {
       // Runs once when the class is loaded, before any instance's onCreate, so AppCompat can
       // inflate vector drawables referenced from resources for every instance of this screen.
       AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
   }

   /**
    * Grid that shows the tiles; it only gets an adapter and a tap listener when the tile list is
    * non-empty.
    */
   public GridView gridviewmenu;
   /**
    * Created in onCreate from the application context; getMenuList reads every enable flag through
    * it, so it must be assigned before that call.
    */
   public SessionManager session;
   /**
    * Set to this activity in onCreate; the tap handler casts it back to Activity, a cast that
    * holds only because of that assignment.
    */
   public Context CONTEXT;
   /**
    * Built in setAdapter over the tile list; the search watcher calls its filter method, and it
    * stays null when no tile is enabled.
    */
   public MenuItemAdapter adapter;
   public EditText type;
   /**
    * Replaced with a fresh list on each getMenuList call; setAdapter works on its parameter, which
    * is this same object when called from onCreate.
    */
   public List<MenuTabBean> list;
   /**
    * Label written to the Crashlytics log just before each recorded exception, so reports can be
    * traced to this screen.
    */
   public static final String TAG = "BbpsActivity";

    /**
     * Order matters here: the layout must be set before any findViewById, and session, type and
     * gridviewmenu must all be assigned before setAdapter(getMenuList()) runs, because those two
     * methods read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the search box is able to
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_bbps);

        // An exception in this block is only printed, unlike in getMenuList and setAdapter, which
        // also report to Crashlytics; every step after the failing one is skipped, so the grid may
        // end up unbound.
        try{
            CONTEXT = this;

            // The application context is used rather than the activity, so the session object does
            // not depend on this screen's lifetime.
            session = new SessionManager(getApplicationContext());

            // The header back control routes to onBackPressed so it behaves exactly like the
            // system back key.
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            type = findViewById(R.id.type);

            gridviewmenu = findViewById(R.id.gridviewmenu);

            // Builds the tile list from the session flags and binds it in one step; the list
            // passed in is the same object stored in the list field.
            setAdapter(getMenuList());

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the tiles the session enables. Each check appends one MenuTabBean holding a numeric
     * id, an icon, a localized label and the string "false". The id is what the tap handler in
     * setAdapter switches on, so a new tile needs both an entry here and a matching branch there.
     * Example: if only credit card and electricity are enabled, the result is [(1, credit card),
     * (3, electricity)].
     */
    public List<MenuTabBean> getMenuList() {

        // A new list on each call, so calling this method again does not append duplicate tiles to
        // an earlier result.
        list = new ArrayList<>();
        // One try covers every check: if any flag getter throws, for example when a null flag
        // reaches equals, the tiles added so far are kept and all later checks are skipped, so a
        // partial list is returned rather than an empty one.
        try {

            // String flags must equal "true" exactly and case-sensitively; "True", "1" or an empty
            // string leaves the tile out.
            if (session.enablecreditcard().equals("true")) {
                list.add(new MenuTabBean(1, R.drawable.dir_credit_card,
                        getResources().getString(R.string.CC_HOME), "false"));
            }

            if (session.getEnablePostpaid().equals("true")) {
                list.add(new MenuTabBean(2, R.drawable.dir_postpaid,
                        getResources().getString(R.string.POSTPAID_HOME), "false"));
            }

            if (session.getEnableElectricity().equals("true")) {
                list.add(new MenuTabBean(3, R.drawable.dir_electricity,
                        getResources().getString(R.string.ELECTRICITY_HOME), "false"));
            }

            if (session.enablefastag().equals("true")) {
                list.add(new MenuTabBean(4, R.drawable.dir_fastags,
                        getResources().getString(R.string.FASTAG_HOME), "false"));
            }

            if (session.getEnableGas().equals("true")) {
                list.add(new MenuTabBean(5, R.drawable.dir_gas_station,
                        getResources().getString(R.string.GAS_HOME), "false"));
            }

            if (session.getEnableBroadband().equals("true")) {
                list.add(new MenuTabBean(6, R.drawable.dir_wifi,
                        getResources().getString(R.string.BROADBAND_HOME), "false"));
            }

            if (session.getEnableWaterbill().equals("true")) {
                list.add(new MenuTabBean(7, R.drawable.dir_bill_payment,
                        getResources().getString(R.string.WATER_HOME), "false"));
            }

            if (session.getEnableLandline().equals("true")) {
                list.add(new MenuTabBean(8, R.drawable.dir_landline,
                        getResources().getString(R.string.LANDLINE_HOME), "false"));
            }

            if (session.enableloan().equals("true")) {
                list.add(new MenuTabBean(9, R.drawable.dir_loan,
                        getResources().getString(R.string.LOANS_HOME), "false"));
            }

            if (session.enablecabletv().equals("true")) {
                list.add(new MenuTabBean(10, R.drawable.dir_cable_tv,
                        getResources().getString(R.string.CableTV_HOME), "false"));
            }

            if (session.enablelpggas().equals("true")) {
                list.add(new MenuTabBean(11, R.drawable.dir_lpg,
                        getResources().getString(R.string.LPG_GAS_HOME), "false"));
            }

            if (session.getEnableInsurence().equals("true")) {
                list.add(new MenuTabBean(12, R.drawable.dir_life_insurance,
                        getResources().getString(R.string.INSURANCE_HOME), "false"));
            }

            if (session.enablemutualfund().equals("true")) {
                list.add(new MenuTabBean(14, R.drawable.dir_earnings,
                        getResources().getString(R.string.MUTUAL_FUND_HOME), "false"));
            }

            if (session.enablehospital().equals("true")) {
                list.add(new MenuTabBean(15, R.drawable.dir_hospital,
                        getResources().getString(R.string.HOSPITAL_HOME), "false"));
            }

            if (session.enablesubscriptionfees().equals("true")) {
                list.add(new MenuTabBean(16, R.drawable.dir_subscription,
                        getResources().getString(R.string.SUB_FEES_HOME), "false"));
            }

            if (session.enablemunicipalservices().equals("true")) {
                list.add(new MenuTabBean(17, R.drawable.dir_service,
                        getResources().getString(R.string.MUNICIPAL_HOME), "false"));
            }

            if (session.enablehousingsociety().equals("true")) {
                list.add(new MenuTabBean(18, R.drawable.dir_house,
                        getResources().getString(R.string.HOUSING_HOME), "false"));
            }

            if (session.getEnableUtilities().equals("true")) {
                list.add(new MenuTabBean(19, R.drawable.dir_utilites,
                        getResources().getString(R.string.UTILITIES_HOME), "false"));
            }

            if (session.enableclubsandassociations().equals("true")) {
                list.add(new MenuTabBean(20, R.drawable.dir_club,
                        getResources().getString(R.string.CLUB_HOME), "false"));
            }

            // From here on, some flags are booleans read from the stored login response instead of
            // strings, so these tiles also depend on that response object being available.
            if (session.LOGIN_RESPONSE().isEnablerental()) {
                list.add(new MenuTabBean(21, R.drawable.dir_car_rent,
                        getResources().getString(R.string.RENT_HOME), "false"));
            }

            if (session.LOGIN_RESPONSE().isEnabledonation()) {
                list.add(new MenuTabBean(22, R.drawable.dir_donation,
                        getResources().getString(R.string.DONATION_HOME), "false"));
            }

            if (session.LOGIN_RESPONSE().isEnablencmcrecharge()) {
                list.add(new MenuTabBean(23, R.drawable.dir_ncmc,
                        getResources().getString(R.string.NCMC_RECH_HOME), "false"));
            }

            if (session.LOGIN_RESPONSE().isEnableantivirus()) {
                list.add(new MenuTabBean(24, R.drawable.dir_antivirus,
                        getResources().getString(R.string.ANTI_VIRUS_HOME), "false"));
            }

            // Data card is again a string flag compared with "true", unlike the boolean checks on
            // either side of it.
            if (session.getEnableDatacard().equals("true")) {
                list.add(new MenuTabBean(25, R.drawable.dir_datacard,
                        getResources().getString(R.string.DATACARD_HOME), "false"));
            }

            if (session.enableeducationfees().equals("true")) {
                list.add(new MenuTabBean(26, R.drawable.dir_scholarship,
                        getResources().getString(R.string.EDU_FEES_HOME), "false"));
            }

            if (session.enablemunicipaltaxes().equals("true")) {
                list.add(new MenuTabBean(27, R.drawable.dir_taxes,
                        getResources().getString(R.string.MUNICIPAL_TAXES_HOME), "false"));
            }

            if (session.LOGIN_RESPONSE().isEnablerecurringdeposit()) {
                list.add(new MenuTabBean(28, R.drawable.ic_dir_recurring,
                        getResources().getString(R.string.RECURRING_DEPOSIT_HOME), "false"));
            }

            if (session.LOGIN_RESPONSE().isEnablenationalpensionsystem()) {
                list.add(new MenuTabBean(29, R.drawable.pension_retirement,
                        getResources().getString(R.string.NATIONAL_PENSION_HOME), "false"));
            }

            // Last check; the list holds tiles in the order of these checks, which here is
            // ascending by id.
            if (session.LOGIN_RESPONSE().isEnableprepaidmeter()) {
                list.add(new MenuTabBean(30, R.drawable.prepaid_meter,
                        getResources().getString(R.string.PREPAID_METER_HOME), "false"));
            }

        }
        catch (Exception e) {
            // Reached on the first failing check; whatever was appended before it is still
            // returned below.
            e.printStackTrace();

            // The tag is logged before recordException so the log line is attached to the report
            // that follows it.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Never null, because the list is created before the try; it is empty when no flag is
        // enabled or the first check throws.
        return list;
    }

    /**
     * Binds the tiles to the grid and installs the tap and search handlers. When the list is empty
     * none of this happens: the grid keeps no adapter and the search box gets no watcher, which
     * also keeps afterTextChanged from ever reaching a null adapter.
     */
    public final void setAdapter(List<MenuTabBean> list) {
        try{

            if(!list.isEmpty()) {
                adapter = new MenuItemAdapter(CONTEXT, list, "");
                // The grid only starts observing the adapter once setAdapter is called on it
                // below, so its first draw comes from that call rather than from this
                // notification.
                adapter.notifyDataSetChanged();
                gridviewmenu.setAdapter(adapter);

                // Taps are mapped by the tile's id rather than its position, so hiding tiles in
                // getMenuList does not shift which category each tile opens.
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is used as an index into the list passed to setAdapter.
                        // Example: with [(1, credit card), (3, electricity)], tapping position 1
                        // reads id 3 and opens the electricity branch.
                        int tileId = list.get(position).getId();

                        // The tile's label, already localized in getMenuList, becomes the title
                        // extra for the next screen.
                        String name = list.get(position).getName();

                        // Every branch starts OperatorsListActivity with the same two extras,
                        // TITLE and SELECTTYPE, differing only in the AppConfig category constant,
                        // then applies the same slide transition; an id with no matching branch
                        // does nothing on tap.
                        if (tileId == 1) {
                            // The explicit intent names the target class directly, so no intent
                            // filter is involved in resolving it.
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Credit_Card);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 2) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Postpaid);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 3) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Electricity);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 4) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTAG);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 5) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Gas);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 6) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Broadband);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 7) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Water);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 8) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Landline);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 9) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            // Same pattern as the branches above; only the SELECTTYPE constant
                            // changes per category.
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.LOAN);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 10) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Cable_TV);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 11) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.LPG_Gas);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 12) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Insurance);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 13) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Health_Insurance);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 14) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Mutual_Fund);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 15) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Hospital);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 16) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Subscription_Fees);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 17) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Services);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 18) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Housing_Society);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 19) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Utilities);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 20) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Clubs_and_Associations);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 21) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Rental);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 22) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            // The title extra comes from the string resource chosen in
                            // getMenuList, so it follows the device language.
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Donation);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 23) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.NCMC);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 24) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Antivirus);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 25) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Data_Card);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 26) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Education_Fees);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 27) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Taxes);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 28) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.RECURRING_DEPOSIT);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 29) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.NATIONAL_PENSION);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 30) {
                            Intent intent = new Intent(CONTEXT, OperatorsListActivity.class);
                            intent.putExtra(AppConfig.TITLE, name);
                            // Final branch; any id above 30 falls through without starting a
                            // screen.
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.PREPAID_METER);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }


                    }
                });

                // Registered only inside the non-empty branch, so adapter has already been
                // assigned whenever this watcher runs.
                type.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Reads the text from the view rather than from the Editable argument, and
                        // lowercases it with the device locale, so typing "Gas" passes "gas" to
                        // the filter.
                        String text = type.getText().toString().toLowerCase(Locale.getDefault());
                        // Runs on every edit, including deletions, so clearing the box passes an
                        // empty string to the filter.
                        adapter.filter(text);
                    }

                    // Only afterTextChanged does any work; this callback and onTextChanged exist
                    // because TextWatcher requires them.
                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                    }
                });
            }
        } catch (Exception e) {
            // Any failure while binding is printed and reported with the screen tag; handlers
            // installed before the failure stay in place.
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Finishes directly without calling the superclass, so back always closes this screen; both
     * the header control and the system back key end up here.
     */
    @Override
    public void onBackPressed() {

        finish();
    }
}
