/*
 * Binds the activity_notifications layout: a CoordinatorLayout root holding a sticky-header list,
 * a SwipeRefreshLayout, a btnClear text, a back image and an outletname text. The inflate
 * overloads build the tree and delegate to bind. bind resolves the five children in order and
 * constructs the binding only when all are present; otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StickyListHeadersListView activityStickylistheadersListview;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  public ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StickyListHeadersListView activityStickylistheadersListview,
      @NonNull TextView btnClear, @NonNull AppCompatImageView menuBack,
      @NonNull TextView outletname, @NonNull SwipeRefreshLayout swirefersh) {
    this.rootView = rootView;
    this.activityStickylistheadersListview = activityStickylistheadersListview;
    this.btnClear = btnClear;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.swirefersh = swirefersh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; attachment happens afterward
    // through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a check breaks out, id names the missing
    // view; a layout lacking swirefersh, for example, passes the first four checks and reports
    // swirefersh.
    missingId: {
      id = R.id.activity_stickylistheaders_listview;
      // The search covers the descendants of rootView, and a view with this ID that is not a
      // StickyListHeadersListView throws ClassCastException at this assignment instead of breaking
      // out.
      StickyListHeadersListView activityStickylistheadersListview = ViewBindings.findChildViewById(rootView, id);
      if (activityStickylistheadersListview == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.outletname;
      TextView outletname = ViewBindings.findChildViewById(rootView, id);
      if (outletname == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new ActivityNotificationsBinding((CoordinatorLayout) rootView,
          activityStickylistheadersListview, btnClear, menuBack, outletname, swirefersh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
