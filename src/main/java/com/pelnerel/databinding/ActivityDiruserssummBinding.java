/*
 * Binds the activity_diruserssumm layout to typed fields for its text labels, tab rows, button,
 * images and scroll area. Both inflate overloads end in bind, which checks fifteen child IDs in a
 * fixed order, casts the root for coordinator2, and builds the binding only if all are found. A
 * missing view makes bind throw a NullPointerException naming the first absent ID. All fields are
 * final and set once, so callers read the views through this object for as long as it lives.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;

public final class ActivityDiruserssummBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * Typed as TextView despite the name, so the layout may use any TextView subclass here but not a
   * view outside that hierarchy; the same applies to btnInactive.
   */
  @NonNull
  public final TextView btnActive;

  @NonNull
  public final TextView btnInactive;

  /**
   * Unlike btnActive and btnInactive, this must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnList;

  /**
   * The same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final TextView inactive;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout tabActive;

  @NonNull
  public final LinearLayout tabInactive;

  @NonNull
  public final LinearLayout tabMenu;

  @NonNull
  public final LinearLayout tabMenu2;

  @NonNull
  public final TextView totalDownLine;

  /**
   * Takes its arguments in the same order that bind passes them, with coordinator2 between btnList
   * and imgs, so reordering these parameters also means changing the call in bind.
   */
  public ActivityDiruserssummBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView active,
      @NonNull AppCompatImageView bottomBg, @NonNull TextView btnActive,
      @NonNull TextView btnInactive, @NonNull Button btnList,
      @NonNull CoordinatorLayout coordinator2, @NonNull AppCompatImageView imgs,
      @NonNull TextView inactive, @NonNull AppCompatImageView menuBack,
      @NonNull TextView outletname, @NonNull ScrollView scroll, @NonNull LinearLayout tabActive,
      @NonNull LinearLayout tabInactive, @NonNull LinearLayout tabMenu,
      @NonNull LinearLayout tabMenu2, @NonNull TextView totalDownLine) {
    this.rootView = rootView;
    this.active = active;
    this.bottomBg = bottomBg;
    this.btnActive = btnActive;
    this.btnInactive = btnInactive;
    this.btnList = btnList;
    this.coordinator2 = coordinator2;
    this.imgs = imgs;
    this.inactive = inactive;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.scroll = scroll;
    this.tabActive = tabActive;
    this.tabInactive = tabInactive;
    this.tabMenu = tabMenu;
    this.tabMenu2 = tabMenu2;
    this.totalDownLine = totalDownLine;
  }

  /**
   * Returns the root that bind received, which is the same CoordinatorLayout stored in
   * coordinator2.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiruserssummBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned root is the layout's own view rather
   * than parent; when attachToParent is true it is added to parent afterwards, and parent must
   * then not be null.
   */
  @NonNull
  public static ActivityDiruserssummBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diruserssumm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiruserssummBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null jumps out of this block, so any later
    // IDs are never checked.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_active;
      TextView btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btn_inactive;
      TextView btnInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnInactive == null) {
        break missingId;
      }

      id = R.id.btn_list;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      // The root is cast only after five lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point rather than before the first
      // lookup.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.inactive;
      TextView inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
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

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tab_active;
      LinearLayout tabActive = ViewBindings.findChildViewById(rootView, id);
      if (tabActive == null) {
        break missingId;
      }

      id = R.id.tab_inactive;
      LinearLayout tabInactive = ViewBindings.findChildViewById(rootView, id);
      if (tabInactive == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.tab_menu2;
      LinearLayout tabMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu2 == null) {
        break missingId;
      }

      id = R.id.total_down_line;
      TextView totalDownLine = ViewBindings.findChildViewById(rootView, id);
      if (totalDownLine == null) {
        break missingId;
      }

      return new ActivityDiruserssummBinding((CoordinatorLayout) rootView, active, bottomBg,
          btnActive, btnInactive, btnList, coordinator2, imgs, inactive, menuBack, outletname,
          scroll, tabActive, tabInactive, tabMenu, tabMenu2, totalDownLine);
    }
    // Example: with tab_menu2 missing, id was last set to R.id.tab_menu2, so the exception message
    // names that resource, and total_down_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
