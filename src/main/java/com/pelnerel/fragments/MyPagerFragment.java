/*
 * Shows one tab of mobile recharge plans. It reads the "type" and "categories" arguments, keeps
 * the entries of Constant.TARIFFS_MOBILE whose type equals the category, and shows them through
 * PlanListAdapter in a vertical RecyclerView. The arguments must be set before the fragment is
 * shown. If an argument is missing, the exception is logged and the inflated layout is returned
 * with an empty list.
 */
package com.pelnerel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerel.R;
import com.pelnerel.adapter.PlanListAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.model.TariffsListBean;
import com.pelnerel.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class MyPagerFragment extends Fragment {

    public static final String TAG = "MyPagerFragment";
    public View view;
    public SessionManager session;
    public RecyclerView recyclerView;
    public String Type = "Recharge";
    public PlanListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        view = inflater.inflate(R.layout.fragment_plan, container, false);
        try {
            getArguments().getInt("position");
            String categories = getArguments().getString("categories");

            // Only the mobile type is handled; any other type shows a generic error toast and
            // leaves the list empty.
            if (getArguments().getString("type").equals(AppConfig.TYPE_MOBILE)) {

                List<TariffsListBean> planList = new ArrayList<>();

                // When no tariffs are loaded, the RecyclerView is never looked up or given an
                // adapter, so the tab stays blank without an error.
                if (Constant.TARIFFS_MOBILE != null && Constant.TARIFFS_MOBILE.size() > 0) {
                    recyclerView = view.findViewById(R.id.recycler_view);

                    for (int i = 0; i < Constant.TARIFFS_MOBILE.size(); i++) {
                        // The match is exact and case-sensitive, so a tariff typed "Topup" does
                        // not appear under a "TopUp" tab.
                        if (Constant.TARIFFS_MOBILE.get(i).getType().equals(categories)) {
                            planList.add(Constant.TARIFFS_MOBILE.get(i));
                        }
                    }

                    PlanListAdapter adapter = new PlanListAdapter(getActivity(), planList, categories);
                    // Fixed size tells RecyclerView that its own dimensions do not depend on
                    // adapter contents, so changes to the items need no full re-layout.
                    recyclerView.setHasFixedSize(true);
                    RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(recyclerViewLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                }

            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
            }

        }

        catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
