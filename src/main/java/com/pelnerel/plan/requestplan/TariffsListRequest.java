/*
 * Parses the plan service's reply into TariffsListBean objects and publishes them through the
 * static Constant.TARIFFS_MOBILE before it tells the listener. PlanActivity relies on that order
 * when it reads the list in onStatus.
 */
package com.pelnerel.plan.requestplan;

import android.content.Context;

import com.pelnerel.model.TariffsListBean;
import com.pelnerel.requestmanager.ServerRequest;
import com.pelnerel.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans (or R-offers) of an operator and circle: puts the reply's plans into
 * Constant.TARIFFS_MOBILE and reports "SUCCESS"; "FAILED" (no plans) or "ERROR" with the message.
 */
public class TariffsListRequest extends ServerRequest {

    public static TariffsListRequest mInstance;

    public TariffsListRequest(Context context) {
        super(context);
    }

    public static TariffsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TariffsListRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            List<TariffsListBean> plans = new ArrayList<>();
            // A SUCCESS reply without a plans array throws here, out of onReply, before Constant
            // is changed or any status is sent.
            JSONArray array = json.getJSONArray("plans");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                TariffsListBean bean = new TariffsListBean();
                // Missing keys become empty strings, so a plan with no category lands in a tab
                // with an empty title.
                bean.type = obj.optString("category", "");
                bean.amount = obj.optString("amount", "");
                bean.validity = obj.optString("validity", "");
                bean.desc = obj.optString("description", "");
                plans.add(bean);
            }
            // Replaced only on SUCCESS; after FAILED or ERROR the list from the last successful
            // reply stays.
            Constant.TARIFFS_MOBILE = plans;
        }
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
