/*
 * Binds the activity_kyc_pan_done layout: inflate produces the view tree, and bind finds eleven
 * children by ID, treats the root as coordinator2, and passes all of them with the root to the
 * constructor. Lookups run in a fixed order and stop at the first absent view. That view's
 * resource name goes into a thrown NullPointerException, so an object returned by bind always has
 * every field set.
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

public final class ActivityKycPanDoneBinding implements ViewBinding {
  /**
   * getRoot returns this; bind stores the same object in coordinator2.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AppCompatImageView cir;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final LinearLayout msg;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView statusMsg;

  @NonNull
  public final AppCompatImageView statusPic;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Plain assignment with no null checks; a caller using this directly must supply the non-null
   * views itself.
   */
  public ActivityKycPanDoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull AppCompatImageView cir,
      @NonNull CoordinatorLayout coordinator2, @NonNull LinearLayout help,
      @NonNull AppCompatImageView menuBack, @NonNull LinearLayout msg,
      @NonNull TextView outletname, @NonNull ScrollView scroll, @NonNull TextView statusMsg,
      @NonNull AppCompatImageView statusPic, @NonNull TextView titleText,
      @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.cir = cir;
    this.coordinator2 = coordinator2;
    this.help = help;
    this.menuBack = menuBack;
    this.msg = msg;
    this.outletname = outletname;
    this.scroll = scroll;
    this.statusMsg = statusMsg;
    this.statusPic = statusPic;
    this.titleText = titleText;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned as CoordinatorLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityKycPanDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycPanDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater never attaches here. The block
    // below adds the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kyc_pan_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycPanDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The label lets a missing view skip straight past the return to the exception, keeping id at
    // the failed lookup's value.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.cir;
      AppCompatImageView cir = ViewBindings.findChildViewById(rootView, id);
      if (cir == null) {
        break missingId;
      }

      // Unlike the other fields, this comes from the root itself; a root of another type makes the
      // cast throw ClassCastException after bottom_bg and cir were found.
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

      id = R.id.msg;
      LinearLayout msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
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

      id = R.id.status_msg;
      TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      id = R.id.status_pic;
      AppCompatImageView statusPic = ViewBindings.findChildViewById(rootView, id);
      if (statusPic == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup; passing it means all eleven views exist and the constructor below receives no
      // nulls.
      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      return new ActivityKycPanDoneBinding((CoordinatorLayout) rootView, bottomBg, cir, coordinator2,
          help, menuBack, msg, outletname, scroll, statusMsg, statusPic, titleText, whatsapp);
    }
    // Traced example: if status_msg and title_text are both missing, the break at status_msg fires
    // first, so the message names status_msg and title_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
