/*
 * Binds the payment options to a RecyclerView. Each row shows one bean's icon, name and
 * description, plus the same amount on every row. The tick is on the row whose bean id equals its
 * selected id, so the sheet moves it by building a new list and passing it to filter.
 */
package com.pelnerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.model.MenuTabBean;

import java.util.List;

/**
 * The payment options of the payment sheet: icon, name, description and the amount to pay; the
 * tick shows on the option whose id equals the bean's selected id. Taps are handled by the sheet.
 */
public class GatewayAdapter extends RecyclerView.Adapter<GatewayAdapter.GatewayHolder> {

    public Context CONTEXT;
    public List<MenuTabBean> list;
    /**
     * The same amount text is shown on every row.
     */
    public String amount;

    public GatewayAdapter(Context context, List<MenuTabBean> list, String amount) {
        this.CONTEXT = context;
        this.list = list;
        this.amount = amount;
    }

    /** Shows this list instead, as rebuilt with a new selected id. */
    public void filter(List<MenuTabBean> list) {
        // The list is used as given, not copied, and every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GatewayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GatewayHolder(LayoutInflater.from(CONTEXT).inflate(R.layout.list_item_gateway, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GatewayHolder holder, int position) {
        MenuTabBean bean = list.get(position);
        holder.icon.setImageResource(bean.icon);
        holder.name.setText(bean.name);
        holder.desc.setText(bean.desc);
        holder.amount.setText(amount);
        // INVISIBLE, not GONE, keeps the tick's space so rows stay aligned; e.g. with selected 2
        // only the bean with id 2 shows it.
        holder.select.setVisibility(bean.id == bean.selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class GatewayHolder extends RecyclerView.ViewHolder {

        public ImageView icon, select;
        public TextView name, desc, amount;

        /**
         * The holder looks up its views once, so binding only sets their values.
         */
        public GatewayHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.gateway_icon);
            select = view.findViewById(R.id.gateway_select);
            name = view.findViewById(R.id.gateway_name);
            desc = view.findViewById(R.id.gateway_desc);
            amount = view.findViewById(R.id.gateway_amount);
        }
    }
}
