/*
 * Collects the views of the activity_kyc_pan layout into final fields. inflate creates the layout
 * and passes its root to bind. bind finds nine views by ID in declaration order and uses the root,
 * cast to CoordinatorLayout, as coordinator2. The first ID not found aborts with a
 * NullPointerException naming it.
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

public final class ActivityKycPanBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final AppCompatImageView cir;

  /**
   * Holds the root view itself, not a separately found child, so it equals rootView when created
   * by bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final LinearLayout panAadh;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Assigns without validation; only bind ensures the arguments are non-null.
   */
  public ActivityKycPanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnBegin, @NonNull AppCompatImageView cir,
      @NonNull CoordinatorLayout coordinator2, @NonNull LinearLayout help,
      @NonNull AppCompatImageView menuBack, @NonNull TextView outletname,
      @NonNull LinearLayout panAadh, @NonNull ScrollView scroll, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnBegin = btnBegin;
    this.cir = cir;
    this.coordinator2 = coordinator2;
    this.help = help;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.panAadh = panAadh;
    this.scroll = scroll;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycPanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attachment, if requested, is done by addView so that the returned
    // root is the inflated layout. parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kyc_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycPanBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each break leaves the block with id naming the lookup that failed; falling out of the block
    // normally cannot happen because it ends in a return.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_begin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.cir;
      AppCompatImageView cir = ViewBindings.findChildViewById(rootView, id);
      if (cir == null) {
        break missingId;
      }

      // No lookup: the cast throws ClassCastException for a non-CoordinatorLayout root, once
      // bottom_bg, btn_begin and cir have been found.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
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

      id = R.id.pan_aadh;
      LinearLayout panAadh = ViewBindings.findChildViewById(rootView, id);
      if (panAadh == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView argument, giving rootView and
      // coordinator2 the same instance.
      return new ActivityKycPanBinding((CoordinatorLayout) rootView, bottomBg, btnBegin, cir,
          coordinator2, help, menuBack, outletname, panAadh, scroll, whatsapp);
    }
    // getResourceName turns the numeric ID back into its full name, so a layout without help but
    // with every view checked before it yields a message ending in id/help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
