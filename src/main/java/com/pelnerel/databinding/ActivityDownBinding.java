/*
 * Binds the activity_down layout, an app bar with search, date and status controls above a
 * swipe-to-refresh area and a list with sticky section headers, to typed fields. inflate creates
 * the tree and passes its root to bind, which resolves eighteen child IDs in order, casts the root
 * once for coordinator, and passes twenty views to the constructor. The first missing ID aborts
 * binding with a NullPointerException carrying that ID's resource name. Since each field is final
 * and non-null, code that holds a binding can use any view without checking it.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;
import com.pelnerel.font.MaterialDesignIconsTextView;
import com.google.android.material.appbar.AppBarLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityDownBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A list view from the stickylistheaders library; bind fails with ClassCastException if the view
   * with this ID is of another class.
   */
  @NonNull
  public final StickyListHeadersListView activityStickylistheadersListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same object as rootView; bind takes it from the root rather than by ID lookup.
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
   * Must be the app's MaterialDesignIconsTextView or a subclass, since bind assigns the found view
   * to a variable of that type.
   */
  @NonNull
  public final MaterialDesignIconsTextView searchX;

  @NonNull
  public final LinearLayout section2;

  /**
   * Holds a LinearLayout, not a Spinner; the Spinner widget in this binding is the status field.
   */
  @NonNull
  public final LinearLayout spinner;

  @NonNull
  public final Spinner status;

  /**
   * The field name matches the layout ID swirefersh exactly as it is spelled, and bind looks the
   * view up under that ID.
   */
  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the order of the fields, with coordinator third, and bind must pass them in
   * this same order because several share a type and would not be caught if swapped.
   */
  public ActivityDownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StickyListHeadersListView activityStickylistheadersListview,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
      @NonNull LinearLayout dateSection, @NonNull RelativeLayout header2,
      @NonNull Button iconSearch, @NonNull EditText inputDate1, @NonNull EditText inputDate2,
      @NonNull LinearLayout searchBar, @NonNull ImageView searchBtn, @NonNull EditText searchField,
      @NonNull MaterialDesignIconsTextView searchX, @NonNull LinearLayout section2,
      @NonNull LinearLayout spinner, @NonNull Spinner status,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityStickylistheadersListview = activityStickylistheadersListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.dateIcon1 = dateIcon1;
    this.dateIcon2 = dateIcon2;
    this.dateSection = dateSection;
    this.header2 = header2;
    this.iconSearch = iconSearch;
    this.inputDate1 = inputDate1;
    this.inputDate2 = inputDate2;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.searchX = searchX;
    this.section2 = section2;
    this.spinner = spinner;
    this.status = status;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout held in coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout params of the root are resolved against parent
   * without attaching it, then attaches it with addView only when asked; a null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id names the
    // view that was not found.
    missingId: {
      id = R.id.activity_stickylistheaders_listview;
      StickyListHeadersListView activityStickylistheadersListview = ViewBindings.findChildViewById(rootView, id);
      if (activityStickylistheadersListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root is cast directly
      // here; it is reached only after the list view and app bar lookups succeed, and a root of
      // another type throws ClassCastException here.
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

      id = R.id.icon_search;
      Button iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // The resource IDs inputDate1 and inputDate2 are camel case, unlike the other IDs in this
      // layout, and the lookups must use them exactly as declared.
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

      id = R.id.section2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.status;
      Spinner status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // Reached only when all eighteen lookups returned non-null views, which is what makes the
      // non-null field annotations hold.
      return new ActivityDownBinding((CoordinatorLayout) rootView,
          activityStickylistheadersListview, appBar, coordinator, dateIcon1, dateIcon2, dateSection,
          header2, iconSearch, inputDate1, inputDate2, searchBar, searchBtn, searchField, searchX,
          section2, spinner, status, swirefersh, toolbar);
    }
    // Example: if search_x is absent, id equals R.id.search_x, the message gives its full name as
    // package:id/search_x, and the lookups from section2 through toolbar are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
