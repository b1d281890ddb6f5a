/*
 * Builds the home screen: a banner slider, a grid of shortcut buttons, and an on-demand wallet
 * balance check. onCreate sets up the session, progress dialog and image loader, and onCreateView
 * relies on them when it inflates the layout and wires every shortcut to onClick. Most shortcuts
 * open an activity. The support button opens the dialer, and the check button sends
 * GetBalanceRequest with this fragment as the RequestListener. The reply comes back through
 * onStatus, which hides the progress dialog and then shows the balance, returns the user to login,
 * or shows an alert, depending on the status.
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
import com.pelnerel.activity.BbpsActivity;
import com.pelnerel.activity.CashBackActivity;
import com.pelnerel.activity.DirAddMoneyActivity;
import com.pelnerel.activity.DirBalanceReportsActivity;
import com.pelnerel.activity.DirMoreActivity;
import com.pelnerel.activity.DirRechargeActivity;
import com.pelnerel.activity.LoginActivity;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.Common;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.BalUpdateListener;
import com.pelnerel.listener.RequestListener;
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

public class HomeFragment extends Fragment implements View.OnClickListener, RequestListener, BalUpdateListener {

    public static final String TAG = "HomeFragment";
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public View view;

    public SessionManager session;
    public Common common;
    public BannerSlider bannerSlider;
    /**
     * Within this class, only the check-balance tap sets this flag. onStatus shows the balance
     * popup only while it is true and then clears it, so a SUCCESS reply that no tap asked for
     * shows nothing.
     */
    public boolean POPUP = false;
    /**
     * Built non-cancelable in onCreate, so the user cannot dismiss the spinner while the balance
     * request is in flight; only hideDialog in onStatus removes it.
     */
    public ProgressDialog pDialog;
    /**
     * Both listener fields hold this same fragment; requestListener is the one handed to
     * GetBalanceRequest so its reply arrives in onStatus.
     */
    public RequestListener requestListener;
    public BalUpdateListener balUpdateListener;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // These flags change the host activity's whole window, not just this fragment's view.
        // FLAG_SECURE blocks screenshots and display of the content on non-secure screens for as
        // long as the activity lives.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
        common = new Common(getActivity());
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        requestListener = this;
        balUpdateListener = this;
        // Publishes this fragment through a static field, so any code holding
        // AppConfig.BALUPDATELISTENER can call onUpdate on it.
        AppConfig.BALUPDATELISTENER = this;

        // ImageLoader is a process-wide singleton; the isInited guard makes only the first
        // fragment to get here initialise it with the default configuration. onUpdate repeats the
        // same guard.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_homes, container, false);
        bannerSlider = view.findViewById(R.id.banner_slider1);
        setBannerSlider();

        view.findViewById(R.id.addmoney).setOnClickListener(this);
        view.findViewById(R.id.recharge).setOnClickListener(this);
        view.findViewById(R.id.whatsapp).setOnClickListener(this);
        view.findViewById(R.id.talk).setOnClickListener(this);
        view.findViewById(R.id.reports).setOnClickListener(this);
        view.findViewById(R.id.btn_cash).setOnClickListener(this);
        view.findViewById(R.id.btn_check).setOnClickListener(this);
        view.findViewById(R.id.home).setOnClickListener(this);
        view.findViewById(R.id.bbps).setOnClickListener(this);
        view.findViewById(R.id.more).setOnClickListener(this);

        // A default payment mode of exactly "gateway" hides both the add-money and the
        // check-balance shortcuts; any other value shows them.
        if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
            view.findViewById(R.id.addmoney).setVisibility(View.GONE);
            view.findViewById(R.id.btn_check).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.addmoney).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_check).setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {

        // Each branch has its own try/catch and reports its own failures to Crashlytics. This
        // outer catch also tags the report with TAG.
        try {
            if (v.getId() == R.id.addmoney) {
                try {

                    startActivity(new Intent(getActivity(), DirAddMoneyActivity.class));
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.recharge) {
                try {

                    startActivity(new Intent(getActivity(), DirRechargeActivity.class));
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.whatsapp) {
                try {

                    startActivity(new Intent(getActivity(), ChatActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.talk) {
                try {
                    // A number of five characters or fewer is treated as unset and the tap does
                    // nothing; for example "12345" is ignored, while "9876543210" is dialed.
                    if (session.SETTINGS_RESPONSE().getSupportcallbuttonnumber().length() > 5) {

                        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in but
                        // does not place the call.
                        Intent in = new Intent(Intent.ACTION_VIEW);
                        in.setData(Uri.parse("tel:" + session.SETTINGS_RESPONSE().getSupportcallbuttonnumber()));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(in);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.reports) {
                try {

                    startActivity(new Intent(getActivity(), DirBalanceReportsActivity.class));
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.btn_cash) {
                try {

                    startActivity(new Intent(getActivity(), CashBackActivity.class));
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.btn_check) {
                try {

                    // The flag must be set before the request is sent, because onStatus reads it
                    // when the reply arrives.
                    POPUP = true;
                    GetBalance();

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.home) {
                // Already on the home screen
            } else if (v.getId() == R.id.bbps) {
                try {

                    startActivity(new Intent(getActivity(), BbpsActivity.class));
                    requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.more) {
                try {

                    startActivity(new Intent(getActivity(), DirMoreActivity.class));
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }


        } catch (Exception E) {
            E.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(E);
        }

    }

    private void GetBalance() {
        try {

            // When offline, no request is sent and the progress dialog never appears; the warning
            // dialog's two button handlers are empty.
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {

                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> apiParams = new HashMap<String, String>();
                // The token and format values are stored under keys supplied by the session. The
                // URL is built by plain concatenation, so any separators must already be in the
                // domain, version and path strings.
                apiParams.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                apiParams.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                GetBalanceRequest.getInstance(getActivity()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GETBALANCE_URL, apiParams);
            } else {
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getActivity().getResources().getString(R.string.oops)).setMessage(getActivity().getResources().getString(R.string.no_internet_connection)).setNegativeBtnText(getActivity().getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getActivity().getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }
        } catch (Exception E) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(E);
            E.printStackTrace();
        }
    }

    @Override
    public void onStatus(String status, String result) {

        try {
            // Runs before the status checks so the spinner goes away for every outcome, including
            // the alert branches.
            hideDialog();
            String Bal = "", DMRBal = "";

            if (status.equals("SUCCESS")) {

                // The balance text is built from values held in the session rather than parsed
                // from result here. Example: wallet name "Main" and balance "100" give "Main : " +
                // RUPEE_SIGN + "100". Without a separate DMR wallet, DMRBal stays "" and an empty
                // second line is passed to DialogBalance.
                if (session.LOGIN_RESPONSE().isSeparatedmrbalance()) {
                    Bal = session.LOGIN_RESPONSE().getMainwalletname() + " : " + AppConfig.RUPEE_SIGN + session.getUSER_BALANCE();
                    DMRBal = session.LOGIN_RESPONSE().getDmrwalletname() + " : " + AppConfig.RUPEE_SIGN + session.getDMRBAL();
                } else {
                    Bal = session.LOGIN_RESPONSE().getMainwalletname() + " : " + AppConfig.RUPEE_SIGN + session.getUSER_BALANCE();
                }

                if (POPUP) {
                    POPUP = false;
                    session.DialogBalance(getActivity(), R.drawable.ic_wallet_s, "Your Current Balance", Bal, DMRBal, "", "Okay", 0);
                }

            } else if (status.equals("LOGINOTP")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host activity after starting LoginActivity removes it from the
                // back stack, so Back does not return to this screen.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("FAILED")) {
                // The stored token is replaced with AppConfig.USER_TOKEN before returning to
                // login.
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), "" + result, Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase(AppConfig.LOGIN_FAILED)) {
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), "" + result, Toast.LENGTH_LONG).show();
            } else if (status.equals("CALL")) {

                // The status itself becomes the title of this success-styled dialog.
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.SUCCESS)).setTitle(status).setMessage(result).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_success), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            } else if (status.equals("ERROR")) {
                // ERROR and any status not matched above build the same warning dialog with result
                // as its message; the two branches look identical.
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getActivity().getResources().getString(R.string.oops)).setMessage(result).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();

            } else {

                // Any status not matched above shows result as a warning.
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getActivity().getResources().getString(R.string.oops)).setMessage(result).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();

            }
        } catch (Exception E) {
            E.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(E);
        }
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
     * Runs from onCreateView once bannerSlider has been found. If Constant.BANNER is empty, the
     * slider still gets one banner: the logo.
     */
    private void setBannerSlider() {

        try {

            List<Banner> banners = new ArrayList<>();

            if (!Constant.BANNER.isEmpty()) {

                for (int i = 0; i < Constant.BANNER.size(); i++) {
                    // Spaces in each URL are replaced with %20 before loading; for example
                    // "img/top banner.png" becomes "img/top%20banner.png". No other characters are
                    // escaped.
                    banners.add(new RemoteBanner(Constant.BANNER.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                banners.add(new DrawableBanner(R.drawable.logo));
            }

            bannerSlider.setBanners(banners);

            // Taps on a banner are accepted but do nothing.
            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {

                }
            });
        } catch (Exception E) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(E);
            E.printStackTrace();
        }
    }

    /**
     * All four parameters are ignored; the only effect is to make sure the ImageLoader singleton
     * is initialised. requireActivity throws if the fragment is detached, and the catch below logs
     * that case.
     */
    @Override
    public void onUpdate(SessionManager session, RechargeBean recharge, String status, String message) {

        try {

            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(requireActivity()));
            }

        } catch (Exception E) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(E);
            E.printStackTrace();
        }


    }

    /**
     * The isShowing guards let showDialog and hideDialog be called repeatedly without showing
     * twice or dismissing a dialog that is not shown.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
