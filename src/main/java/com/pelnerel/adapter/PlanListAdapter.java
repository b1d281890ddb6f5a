/*
 * Binds one category's plans to a RecyclerView with amount, validity and description. A tap passes
 * the plan's amount to the shared AppConfig.SELECTLISTENER and then finishes the activity this
 * adapter was given. The listener must be set and the context must be an activity, or the tap is
 * only logged.
 */
package com.pelnerel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;
import com.pelnerel.model.TariffsListBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

/**
 * The plans of one category: amount, validity and description. A tapped plan's amount goes to
 * AppConfig.SELECTLISTENER.onSelect(amount, "", "") and the plan screen closes.
 */
public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanHolder> {

    public static final String TAG = "PlanListAdapter";
    public Context CONTEXT;
    public List<TariffsListBean> list;

    /** The list holds only that category's plans already; the category is not needed again. */
    public PlanListAdapter(Context context, List<TariffsListBean> list, String category) {
        this.CONTEXT = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(CONTEXT).inflate(R.layout.list_item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        final TariffsListBean plan = list.get(position);
        holder.amount.setText(AppConfig.RUPEE_SIGN + plan.amount);
        holder.validity.setText(plan.validity);
        holder.desc.setText(plan.desc);
        // A new listener is set on every bind, so a recycled row always selects the plan it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // onSelect runs before finish, so the amount reaches the listener first; a
                    // null SELECTLISTENER throws, is logged, and the screen stays open.
                    AppConfig.SELECTLISTENER.onSelect(plan.amount, "", "");
                    ((Activity) CONTEXT).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PlanHolder extends RecyclerView.ViewHolder {

        public TextView amount, validity, desc;

        public PlanHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.plan_amount);
            validity = view.findViewById(R.id.plan_validity);
            desc = view.findViewById(R.id.plan_desc);
        }
    }
}
