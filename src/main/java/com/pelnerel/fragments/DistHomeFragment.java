/*
 * Home screen fragment for a distributor account. It builds a banner slider from Constant.BANNER,
 * a grid of six menu tiles that each open an activity, and buttons for chat, a support call,
 * recharge and a balance check. The balance button sets POPUP and sends a GetBalanceRequest with
 * this fragment as RequestListener. onStatus then hides the progress dialog and shows the balance
 * dialog, returns the user to login, or shows an alert. onCreate must run before onCreateView,
 * since it creates the session and progress dialog that the handlers use.
 */
package com.pelnerel.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.DrawableBanner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.events.OnBannerClickListener;
import ss.com.bannerslider.views.BannerSlider;

import com.pelnerel.R;
import com.pelnerel.activity.BankDetailsActivity;
import com.pelnerel.activity.CommActivity;
import com.pelnerel.activity.DirAddMoneyActivity;
import com.pelnerel.activity.DirBalanceReportsActivity;
import com.pelnerel.activity.DirRechargeActivity;
import com.pelnerel.activity.DirUserSummaryActivity;
import com.pelnerel.activity.LoginActivity;
import com.pelnerel.activity.PanelActivity;
import com.pelnerel.adapter.MenuItemAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.BalUpdateListener;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.model.RechargeBean;
import com.pelnerel.requestmanager.GetBalanceRequest;
import com.pelnerel.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import im.crisp.client.external.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, request and balance-update listener, so this one instance is passed
 * wherever those callbacks are needed.
 */
public class DistHomeFragment extends Fragment implements View.OnClickListener, RequestListener, BalUpdateListener {
    /**
     * Written to the Crashlytics log before the exception is recorded in several catch blocks, so
     * crash reports can be traced to this screen.
     */
    public static final String TAG = "DistHomeFragment";

    /**
     * Created in onCreate from the host activity. It supplies the API token, endpoint parts,
     * settings and login responses, and the balance dialog.
     */
    public SessionManager session;
    /**
     * Non-cancelable progress dialog, shown while a balance request runs and dismissed by
     * onStatus.
     */
    public ProgressDialog pDialog;
    public BannerSlider bannerSlider;
    /**
     * Set to this fragment in onCreate. GetBalance hands it to the request, so replies arrive in
     * onStatus.
     */
    public RequestListener requestListener;
    public BalUpdateListener balUpdateListener;
    /**
     * Set only by the balance button. onStatus shows the balance dialog only while it is true, and
     * resets it before showing, so one tap produces one dialog.
     */
    public boolean POPUP = false;
    public View view;
    public GridView gridviewmenu;
    /**
     * Built from getMenuList in MenuItem and attached to gridviewmenu.
     */
    public MenuItemAdapter adapter;

    public static DistHomeFragment newInstance() {
        return new DistHomeFragment();
    }

    public DistHomeFragment() {
    }

    static {
        // Allows vector drawables from resources in compat views. It runs once, when the class is
        // loaded, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window setup happens before super.onCreate. The soft keyboard is kept hidden, and
        // FLAG_SECURE stops the host window from being captured in screenshots or shown in the
        // recent-apps preview.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // These objects must exist before onCreateView wires the buttons, because onClick,
        // GetBalance and onStatus all use them.
        session = new SessionManager(getActivity());
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        requestListener = this;
        balUpdateListener = this;
        // Static slot in AppConfig through which other code reaches this fragment as a
        // balance-update listener. Each new instance overwrites the previous one.
        AppConfig.BALUPDATELISTENER = this;


        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton. Init is skipped when another screen has already
        // configured it.
        if (!imageLoader.isInited()) imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_homedist, container, false);
        bannerSlider = view.findViewById(R.id.banner_slider1);
        setBannerSlider();
        gridviewmenu = view.findViewById(R.id.gridviewmenu);
        MenuItem();
        view.findViewById(R.id.whatsapp).setOnClickListener(this);
        view.findViewById(R.id.talk).setOnClickListener(this);
        view.findViewById(R.id.home).setOnClickListener(this);
        view.findViewById(R.id.bbps).setOnClickListener(this);
        view.findViewById(R.id.balance).setOnClickListener(this);
        return view;
    }



    /**
     * Builds a new list on every call. The ids 1 to 6 are what onItemClick matches to choose an
     * activity, so a new tile needs a matching branch there. If reading a string resource throws,
     * the exception is recorded and the tiles added so far are returned.
     */
    public List<MenuTabBean> getMenuList(){
        List<MenuTabBean> list = new ArrayList<>();
        try {
            list.add(new MenuTabBean(1, R.drawable.dir_summary, getResources().getString(R.string.title_user_summary), "false"));
            list.add(new MenuTabBean(2, R.drawable.dir_manageusers, getResources().getString(R.string.title_user_manage), "false"));
            list.add(new MenuTabBean(3, R.drawable.dir_addmoney, getResources().getString(R.string.title_add_money), "false"));
            list.add(new MenuTabBean(4, R.drawable.dir_banks, getResources().getString(R.string.your_banks), "false"));
            list.add(new MenuTabBean(5, R.drawable.dir_reports, getResources().getString(R.string.title_your_reports), "false")) ;
            list.add(new MenuTabBean(6, R.drawable.dir_comm, getResources().getString(R.string.your_commission), "false"));
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return list;
    }

    /**
     * Sets up the grid only when the menu list is non-empty. The try here covers setup only:
     * onItemClick runs later, on a tap, outside this catch.
     */
    private void MenuItem(){
        try {
            if(getMenuList().size()>0){
                adapter = new MenuItemAdapter(getContext(), getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                         // Looks the tile up by position in a newly built list with the same order
                         // as the adapter's list. For example, position 0 gives id 1, which opens
                         // the user summary.
                         int menuId = getMenuList().get(position).getId();
                         if(menuId == 1) {
                             startActivity(new Intent(getActivity(), DirUserSummaryActivity.class));
                             // overridePendingTransition has to follow startActivity so it
                             // replaces the default animation for that launch. Tiles 1 to 3 slide
                             // in from the right, and tiles 4 to 6 use the other enter animation.
                             getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if(menuId == 2) {
                             startActivity(new Intent(getActivity(), PanelActivity.class));
                             requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                         } else if(menuId == 3) {
                             startActivity(new Intent(getActivity(), DirAddMoneyActivity.class));
                             requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                         } else if(menuId == 4){
                             startActivity(new Intent(getActivity(), BankDetailsActivity.class));
                             getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                         } else if(menuId == 5){
                             startActivity(new Intent(getActivity(), DirBalanceReportsActivity.class));
                             getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                         } else if(menuId == 6){
                             startActivity(new Intent(getActivity(), CommActivity.class));
                             getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                         }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        try {

            if (v.getId() == R.id.whatsapp) {
                try{
                    startActivity(new Intent(getActivity(), ChatActivity.class));
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


            } else if (v.getId() == R.id.talk) {
                try{
                    // Dials only when the configured support number is longer than five
                    // characters. For example, an empty number or "12345" is skipped without any
                    // message. ACTION_VIEW with a tel: URI opens the dialer with the number filled
                    // in, rather than placing the call.
                    if(session.SETTINGS_RESPONSE().getSupportcallbuttonnumber().length()>5){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("tel:" + session.SETTINGS_RESPONSE().getSupportcallbuttonnumber()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.home) {


            } else if(v.getId() == R.id.bbps){
                try{
                    startActivity(new Intent(getActivity(), DirRechargeActivity.class));
                    requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if(v.getId() == R.id.balance){
                try{
                    // Set before the request so that onStatus shows the balance dialog for this
                    // reply.
                    POPUP = true;
                    GetBalance();
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Get wallet balance
    private void GetBalance() {
        try {
            // With a connection, shows the progress dialog and posts the API token and response
            // format to domain + V5 + GETBALANCE_URL. The answer comes back through
            // requestListener to onStatus, which hides the dialog.
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                GetBalanceRequest.getInstance(getActivity()).serverRequest(
                        requestListener, session.getDomain() + session.getV5() +
                                AppConfig.GETBALANCE_URL, params);
            } else {
                // Without a connection, no request is sent and pDialog is never shown. Only a
                // non-cancelable warning alert is built, and both of its button callbacks are
                // empty.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(getActivity().getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getActivity().getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getActivity().getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
    public void onStatus(String status, String Message) {
        try{
            hideDialog();
            // Stays empty unless the login response marks the DMR wallet as separate. In that case
            // it is passed to the balance dialog as an empty second line.
            String DMR_BALANCE = "";
            if (status.equals("SUCCESS")) {
                String BALANCE;
                // Both amounts are read from values already stored in the session, not from
                // Message. With separate wallets, the dialog shows two lines of the form wallet
                // name + " : " + rupee sign + balance. Otherwise it shows only the main wallet
                // line.
                if(session.LOGIN_RESPONSE().isSeparatedmrbalance()){
                    BALANCE = session.LOGIN_RESPONSE().getMainwalletname()+" : "+AppConfig.RUPEE_SIGN + session.getUSER_BALANCE();
                    DMR_BALANCE = session.LOGIN_RESPONSE().getDmrwalletname()+" : "+AppConfig.RUPEE_SIGN + session.getDMRBAL();
                }else{
                    BALANCE = session.LOGIN_RESPONSE().getMainwalletname()+" : "+AppConfig.RUPEE_SIGN + session.getUSER_BALANCE();
                }
                // Shows the dialog only for a balance-button request, and resets POPUP first.
                if(POPUP){
                    POPUP = false;
                    session.DialogBalance(getActivity(), R.drawable.ic_wallet_s, "Your Current Balance", BALANCE, DMR_BALANCE, "", "Okay", 0);
                }
            } else if (status.equals("LOGINOTP")) {
                // LOGINOTP and FAILED both reset the stored API token to AppConfig.USER_TOKEN,
                // open LoginActivity and finish the host activity. FAILED also shows the message
                // in a toast.
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (status.equals("FAILED")) {
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), ""+Message, Toast.LENGTH_LONG).show();

            } else if(Message.equalsIgnoreCase(AppConfig.LOGIN_FAILED)){
                // Any other status whose message matches AppConfig.LOGIN_FAILED, ignoring case, is
                // logged out the same way as FAILED.
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), ""+Message, Toast.LENGTH_LONG).show();

            } else if(status.equals("CALL")) {
                // CALL shows the message in a success-styled alert that uses the status itself as
                // its title.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(""+status)
                        .setMessage(""+Message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_success), Icon.Visible)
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

            } else if(status.equals("ERROR")){
                // ERROR and any status not matched above get the same warning alert, titled with
                // the oops string and showing the server message.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(""+Message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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

            }else {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(""+Message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Balance-update callback, reachable through AppConfig.BALUPDATELISTENER. Its body is empty,
     * so an update delivered here changes nothing on this screen.
     */
    @Override
    public void onUpdate(SessionManager session, RechargeBean recharge, String STATUS, String MESSAGE) {

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Adds one remote banner per entry in Constant.BANNER, with spaces in each URL replaced by
     * %20; for example, "a b.png" becomes "a%20b.png". When the list is empty, the app logo is
     * used instead, so the slider always has at least one banner. The click listener has an empty
     * body.
     */
    private void setBannerSlider() {
        try {
            List<Banner> banners = new ArrayList<>();
            if(Constant.BANNER.size()>0){
                for (int i=0; i<Constant.BANNER.size(); i++) {
                    banners.add(new RemoteBanner(Constant.BANNER.get(i).getBannerurl().replaceAll(" ","%20")));
                }
            }else{
                banners.add(new DrawableBanner(R.drawable.logo));
            }
            bannerSlider.setBanners(banners);

            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();

        }
    }


    private void showDialog() {
        // The check keeps a repeated call from calling show on a dialog that is already visible.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // onStatus calls this on every reply, so it has to handle a dialog that is not currently
        // showing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
