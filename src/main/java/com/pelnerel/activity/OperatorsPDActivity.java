/*
 * Lists operators read from the shared Constant.OP, narrowed to one type, and turns a tap into
 * either a picked value for the caller or a bill form. The intent extras fix SELECTTYPE, FROM and
 * the title once, in onCreate. filter() rebuilds the shared `list` from Constant.OP each time the
 * search text changes. The grid, its adapter and select() all index that same list, so a tapped
 * position always names the operator its cell shows. Errors in setup or in select() are logged to
 * Crashlytics.
 */
package com.pelnerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.adapter.ItemsAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.databinding.ActivityOperatorsBinding;
import com.pelnerel.model.OperatorBean;
import com.pelnerel.utils.Constant;
import com.pelnerel.utils.ImageUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The enabled operators of one type (SELECTTYPE) from Constant.OP, icon and name, filtered by the
 * `type` field. A tap with FROM "LIS" hands the operator to AppConfig.SELECTLISTENER and closes;
 * otherwise it opens PrepaidActivity (Prepaid) or DthActivity (every other type). The `check`
 * image opens PrepaidCheckActivity for Prepaid and DthTollfreeActivity for DTH.
 */
public class OperatorsPDActivity extends AppCompatActivity {
    public static final String TAG = "OperatorsPDActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ActivityOperatorsBinding binding;
    /**
     * With no extras both stay empty, so the check image is hidden and a tap opens DthActivity.
     */
    public String SELECTTYPE = "", FROM = "";
    /**
     * filter() changes this list in place and never replaces it, because OperatorAdapter.getView
     * reads this field directly and the adapter was built over it.
     */
    public List<OperatorBean> list = new ArrayList<>();
    public BaseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOperatorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            CONTEXT = this;
            session = new SessionManager(getApplicationContext());
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                SELECTTYPE = extras.getString(AppConfig.SELECTTYPE, "");
                FROM = extras.getString(AppConfig.FROM, "");
                binding.outletname.setText(extras.getString(AppConfig.TITLE, getString(R.string.select_operator)));
            }
            binding.menuBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Only Prepaid and DTH get the check image and a screen behind it; every other type
            // hides it with GONE, so it takes no space.
            if (SELECTTYPE.equals(AppConfig.Prepaid) || SELECTTYPE.equals(AppConfig.DTH)) {
                binding.check.setImageResource(SELECTTYPE.equals(AppConfig.Prepaid) ? R.drawable.dir_rep_find : R.drawable.dir_landline);
                binding.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CONTEXT, SELECTTYPE.equals(AppConfig.Prepaid) ? PrepaidCheckActivity.class : DthTollfreeActivity.class));
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                });
            } else {
                binding.check.setVisibility(View.GONE);
            }
            adapter = new OperatorAdapter();
            binding.gridview.setAdapter(adapter);
            // Called once before any typing: every name contains the empty string, so this shows
            // all enabled operators of the type.
            filter("");
            binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the filtered list, not Constant.OP, so the tap maps to the
                    // cell that was shown even after a search.
                    select(list.get(position));
                }
            });
            binding.type.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The search text is lower-cased here and the names inside filter(), so "AIR"
                    // and "air" match the same operators.
                    filter(s.toString().toLowerCase(Locale.getDefault()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Shows the enabled operators of SELECTTYPE whose name contains the lower-cased text. */
    public void filter(String text) {
        list.clear();
        for (OperatorBean op : Constant.OP) {
            // Both tests compare exact strings: the type must equal SELECTTYPE and isenabled must
            // be the text "true", so "TRUE" or "1" leaves the operator out.
            if (op.getProvidertype().equals(SELECTTYPE) && op.getIsenabled().equals("true")
                    && op.getProvidername().toLowerCase(Locale.getDefault()).contains(text)) {
                list.add(op);
            }
        }
        // Needed after the in-place change so the grid redraws with the new count and rows.
        adapter.notifyDataSetChanged();
    }

    public void select(OperatorBean op) {
        try {
            if (FROM.equals("LIS")) {
                // AppConfig.SELECTLISTENER must be set before this screen is opened with FROM
                // "LIS"; finishing then returns to the caller without opening any form.
                AppConfig.SELECTLISTENER.onSelect(op.getProvidercode(), op.getProvidericon(), op.getProvidername());
                finish();
                return;
            }
            Intent intent = new Intent(CONTEXT, SELECTTYPE.equals(AppConfig.Prepaid) ? PrepaidActivity.class : DthActivity.class);
            intent.putExtra(AppConfig.SELECTTYPE, SELECTTYPE);
            intent.putExtra(AppConfig.OPCODE, op.getProvidercode());
            intent.putExtra(AppConfig.OPICON, op.getProvidericon());
            intent.putExtra(AppConfig.OPNAME, op.getProvidername());
            // PrepaidActivity keeps this extra as its circle; "Select Circle" is its own default.
            intent.putExtra(AppConfig.MPLAN_CIRCLE, "Select Circle");
            ((Activity) CONTEXT).startActivity(intent);
            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /** One operator: its icon from the server and its name, in the menu grid cell. */
    public class OperatorAdapter extends ItemsAdapter<OperatorBean> {
        public OperatorAdapter() {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.menu_item, parent, false);
            }
            ImageView icon = convertView.findViewById(R.id.menu_icon);
            // The bundled tower image is set first, so a recycled cell does not keep the previous
            // operator's icon while the server icon loads.
            icon.setImageResource(R.drawable.tower);
            ImageUtil.displayImage(icon, list.get(position).getProvidericon(), null);
            ((TextView) convertView.findViewById(R.id.menu_name)).setText(list.get(position).getProvidername());
            return convertView;
        }
    }
}
