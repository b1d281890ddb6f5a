/*
 * Binds the views of the activity_fundtransfer layout into final typed fields, covering a list, an
 * app bar, a toolbar, search and date-entry controls and a swipe-refresh container. inflate builds
 * the view tree and passes its root to bind. bind looks up the seventeen required children in a
 * fixed order, stopping at the first absent one, and feeds them together with the root to the
 * constructor. The root appears twice in the binding, as rootView and as coordinator.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;
import com.pelnerel.font.MaterialDesignIconsTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFundtransferBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout but;

  /**
   * The same object as rootView, not a separate child view; bind fills both fields from the one
   * root it receives.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout dateIcon1;

  @NonNull
  public final LinearLayout dateIcon2;

  @NonNull
  public final LinearLayout dateSection;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final Button iconAtoz;

  @NonNull
  public final Button iconSearch;

  @NonNull
  public final EditText inputDate1;

  @NonNull
  public final EditText inputDate2;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchField;

  /**
   * A custom view class from this app's font package, so bind needs the view under search_x to be
   * this class or a subclass of it.
   */
  @NonNull
  public final MaterialDesignIconsTextView searchX;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view as given. bind passes the root for both rootView and coordinator, while a
   * direct caller could pass two different layouts.
   */
  public ActivityFundtransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout but, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
      @NonNull LinearLayout dateSection, @NonNull RelativeLayout header2, @NonNull Button iconAtoz,
      @NonNull Button iconSearch, @NonNull EditText inputDate1, @NonNull EditText inputDate2,
      @NonNull LinearLayout searchBar, @NonNull ImageView searchBtn,
      @NonNull EditText searchField, @NonNull MaterialDesignIconsTextView searchX,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.but = but;
    this.coordinator = coordinator;
    this.dateIcon1 = dateIcon1;
    this.dateIcon2 = dateIcon2;
    this.dateSection = dateSection;
    this.header2 = header2;
    this.iconAtoz = iconAtoz;
    this.iconSearch = iconSearch;
    this.inputDate1 = inputDate1;
    this.inputDate2 = inputDate2;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.searchX = searchX;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundtransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundtransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the root itself comes back. The parent only supplies
    // layout params, and the addView below does any attaching, which throws NullPointerException
    // when parent is null.
    View root = inflater.inflate(R.layout.activity_fundtransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundtransferBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.activity_listview;
      // A view of another type under this id throws ClassCastException at this assignment instead
      // of taking the missing-view path.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.but;
      LinearLayout but = ViewBindings.findChildViewById(rootView, id);
      if (but == null) {
        break missingId;
      }

      // The coordinator field is the root itself, so it is cast rather than looked up. This cast
      // runs before the remaining lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException even when date_icon1 or later ids are also missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.date_icon1;
      LinearLayout dateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon1 == null) {
        break missingId;
      }

      id = R.id.date_icon2;
      LinearLayout dateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon2 == null) {
        break missingId;
      }

      id = R.id.date_section;
      LinearLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.icon_atoz;
      Button iconAtoz = ViewBindings.findChildViewById(rootView, id);
      if (iconAtoz == null) {
        break missingId;
      }

      id = R.id.icon_search;
      Button iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputDate1;
      EditText inputDate1 = ViewBindings.findChildViewById(rootView, id);
      if (inputDate1 == null) {
        break missingId;
      }

      id = R.id.inputDate2;
      EditText inputDate2 = ViewBindings.findChildViewById(rootView, id);
      if (inputDate2 == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_x;
      MaterialDesignIconsTextView searchX = ViewBindings.findChildViewById(rootView, id);
      if (searchX == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast of rootView repeats the earlier one and cannot fail here, since the same object
      // has already passed it.
      return new ActivityFundtransferBinding((CoordinatorLayout) rootView, activityListview,
          appBar, but, coordinator, dateIcon1, dateIcon2, dateSection, header2, iconAtoz,
          iconSearch, inputDate1, inputDate2, searchBar, searchBtn, searchField, searchX,
          swirefersh, toolbar);
    }
    // Example: com.pelnerel:id/toolbar when the toolbar is absent. An id these resources do
    // not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported. For example, with both search_x and
    // toolbar absent, the message names search_x.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
