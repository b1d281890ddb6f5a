// Stand-in for the CCAvenue payment-gateway screen (a billing service, not reachable here), and the
// one class behind every gateway stand-in that DirAddMoneyActivity opens (the others are subclasses
// that only name their gateway): it takes no payment, says so, and answers unpaid (through
// GatewayStandInActivity).
package com.pelnerel.usingupi.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.databinding.ActivityCcavenuepgBinding;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CcavenuePgActivity extends GatewayStandInActivity {

    public static final String TAG = CcavenuePgActivity.class.getSimpleName();
    public Context CONTEXT;
    public SessionManager session;
    public ActivityCcavenuepgBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCcavenuepgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            CONTEXT = this;
            session = new SessionManager(getApplicationContext());
            LABEL = label(session, getString(R.string.add_money_online));
            binding.toolbar.setTitle(LABEL);
            binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            binding.name.setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());
            binding.userid.setText(session.getUSER_NAME());
            binding.dmrView.setVisibility(session.getPrefEnableSeparatedmrbalance().equals("true")
                    ? View.VISIBLE : View.GONE);
            binding.btnLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load();
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** An amount is asked for as on the real page; then the user is told that nothing is paid. */
    public void load() {
        if (binding.loadAmount.getText().toString().trim().isEmpty()) {
            binding.valid.setVisibility(View.VISIBLE);
            return;
        }
        binding.valid.setVisibility(View.GONE);
        new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                .setTitle(getString(R.string.payment_not_taken))
                .setMessage(getString(R.string.gateway_no_payment, LABEL))
                .setPositiveBtnText(getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                .setAnimation(Animation.POP).isCancellable(false)
                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        onBackPressed();
                    }
                }).build();
    }

    /** Leaving answers unpaid: a waiting listener gets "FAILED", the result is cancelled. */
    @Override
    public void onBackPressed() {
        leaveUnpaid(binding.loadAmount.getText().toString().trim());
    }
}
