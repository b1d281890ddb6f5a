/*
 * Binds the activity_operators layout to typed fields: a ScrollableGridView, an EditText named
 * type, a ScrollView, the LinearLayouts liner and searchbox, an outletname text and the three
 * images bottomBg, check and menuBack. inflate builds the tree and calls bind, which looks up nine
 * children in order. bind constructs the binding only when all of them are present, so every field
 * is non-null afterwards. A missing child ends binding with a NullPointerException that names the
 * first absent ID.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityOperatorsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final CoordinatorLayout coordinator2;

  /**
   * bind only requires that the view with ID gridview be an instance of ScrollableGridView; any
   * other class throws ClassCastException during binding.
   */
  @NonNull
  public final ScrollableGridView gridview;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout searchbox;

  @NonNull
  public final EditText type;

  public ActivityOperatorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull AppCompatImageView check,
      @NonNull CoordinatorLayout coordinator2, @NonNull ScrollableGridView gridview,
      @NonNull LinearLayout liner, @NonNull AppCompatImageView menuBack,
      @NonNull TextView outletname, @NonNull ScrollView scroll, @NonNull LinearLayout searchbox,
      @NonNull EditText type) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.check = check;
    this.coordinator2 = coordinator2;
    this.gridview = gridview;
    this.liner = liner;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.scroll = scroll;
    this.searchbox = searchbox;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView call attaches the root, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_operators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorsBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the throw with id still set to the ID just searched, so the reported
    // name is always the first missing view in this order: bottom_bg, check, gridview, liner,
    // menu_back, outletname, scroll, searchbox, type.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // coordinator2 is the root itself and needs no ID check, but a root that is not a
      // CoordinatorLayout throws ClassCastException here, after bottom_bg and check were found.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridview;
      ScrollableGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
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

      id = R.id.searchbox;
      LinearLayout searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.type;
      // If the view with ID type exists but is not an EditText, the assignment throws
      // ClassCastException instead of breaking to the missing-view message.
      EditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ActivityOperatorsBinding((CoordinatorLayout) rootView, bottomBg, check,
          coordinator2, gridview, liner, menuBack, outletname, scroll, searchbox, type);
    }
    // The full resource name, such as "com.pelnerel:id/gridview", is added to the message so the
    // exception shows which child the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
