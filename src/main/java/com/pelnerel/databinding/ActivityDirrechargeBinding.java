/*
 * Binds the activity_dirrecharge layout to typed view fields. inflate builds the view tree and
 * passes its root to bind, which looks up seven required children by ID and hands them to the
 * constructor. The first missing ID stops binding with a NullPointerException that names it, so a
 * binding is never created with a view absent. The root must be a CoordinatorLayout, and the same
 * object fills both rootView and coordinator2.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelnerel.utils.ScrollableGridView;

public final class ActivityDirrechargeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final CoordinatorLayout coordinator2;

  /**
   * Declared as the app's ScrollableGridView, so the view with this ID in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollableGridView gridviewmenu;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout tabMenu;

  /**
   * Stores the views exactly as given; bind is the usual caller and has already checked each one
   * for null.
   */
  public ActivityDirrechargeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinator2,
      @NonNull ScrollableGridView gridviewmenu, @NonNull AppCompatImageView imgs,
      @NonNull AppCompatImageView menuBack, @NonNull TextView outletname,
      @NonNull ScrollView scroll, @NonNull LinearLayout tabMenu) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.coordinator2 = coordinator2;
    this.gridviewmenu = gridviewmenu;
    this.imgs = imgs;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.scroll = scroll;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so parent only supplies layout params
   * for the root; the root is then added by hand when attachToParent is true, which requires
   * parent to be non-null.
   */
  @NonNull
  public static ActivityDirrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dirrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirrechargeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to a single error path below, and id
    // still holds the ID that was being looked up.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only beneath rootView; the root itself
      // is cast and reused, and a root of any other type throws ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridviewmenu;
      ScrollableGridView gridviewmenu = ViewBindings.findChildViewById(rootView, id);
      if (gridviewmenu == null) {
        break missingId;
      }

      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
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

      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      return new ActivityDirrechargeBinding((CoordinatorLayout) rootView, bottomBg, coordinator2,
          gridviewmenu, imgs, menuBack, outletname, scroll, tabMenu);
    }
    // Example: if menu_back is absent, id still equals R.id.menu_back, the message ends with its
    // full name in package:id/menu_back form, and the later lookups for outletname, scroll and
    // tab_menu never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
