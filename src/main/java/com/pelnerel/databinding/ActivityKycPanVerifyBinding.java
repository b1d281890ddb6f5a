/*
 * Gives typed, final references to the views of the activity_kyc_pan_verify layout. These include
 * three text inputs with matching error labels, two tick images, begin, verify and resend
 * controls, and several containers. Callers get an instance from an inflate overload, which
 * inflates the layout and hands the new tree to bind, or they call bind directly on a tree that
 * already exists. Bind looks up every required child by id in a fixed order, and the first one not
 * found aborts the binding with an exception that names that id, so a returned instance never
 * holds a null view.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Every field is final, so a binding keeps pointing at the same views for as long as it is held.
 */
public final class ActivityKycPanVerifyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as coordinator2.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final AppCompatImageView cir;

  /**
   * Not found by an id lookup: bind fills it by casting the root itself, so it always refers to
   * the same view as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorinputaadhaar;

  @NonNull
  public final TextView errorinputotp;

  @NonNull
  public final TextView errorinputpancard;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final EditText inputAadhaar;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final EditText inputPancard;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final LinearLayout otpScreen;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final LinearLayout panAadh;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatImageView tickAadhaar;

  @NonNull
  public final AppCompatImageView tickPan;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Stores each reference as given, with no null or consistency checks; the NonNull annotations
   * are not enforced at run time, so views that did not come from one bind call are accepted
   * silently.
   */
  public ActivityKycPanVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnBegin, @NonNull TextView btnResend,
      @NonNull Button btnVerify, @NonNull AppCompatImageView cir,
      @NonNull CoordinatorLayout coordinator2, @NonNull TextView errorinputaadhaar,
      @NonNull TextView errorinputotp, @NonNull TextView errorinputpancard,
      @NonNull LinearLayout help, @NonNull EditText inputAadhaar, @NonNull EditText inputOtp,
      @NonNull EditText inputPancard, @NonNull AppCompatImageView menuBack,
      @NonNull LinearLayout otpScreen, @NonNull TextView outletname,
      @NonNull LinearLayout panAadh, @NonNull ScrollView scroll,
      @NonNull AppCompatImageView tickAadhaar, @NonNull AppCompatImageView tickPan,
      @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnBegin = btnBegin;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.cir = cir;
    this.coordinator2 = coordinator2;
    this.errorinputaadhaar = errorinputaadhaar;
    this.errorinputotp = errorinputotp;
    this.errorinputpancard = errorinputpancard;
    this.help = help;
    this.inputAadhaar = inputAadhaar;
    this.inputOtp = inputOtp;
    this.inputPancard = inputPancard;
    this.menuBack = menuBack;
    this.otpScreen = otpScreen;
    this.outletname = outletname;
    this.panAadh = panAadh;
    this.scroll = scroll;
    this.tickAadhaar = tickAadhaar;
    this.tickPan = tickPan;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycPanVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycPanVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout parameters here;
    // with true the inflater would return the parent instead of the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_kyc_pan_verify, parent, false);
    // A true attachToParent therefore requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycPanVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // the block otherwise always ends in the return, so the code after it runs only on failure.
    missingId: {
      id = R.id.bottom_bg;
      // The generic return type means that a view found under this id but of another class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_begin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      // Example: if bottom_bg is found but btn_begin is not, id holds R.id.btn_begin when control
      // leaves the block, so only that first missing id is reported, even if later views are
      // missing too.
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cir;
      AppCompatImageView cir = ViewBindings.findChildViewById(rootView, id);
      if (cir == null) {
        break missingId;
      }

      // The root is bound by a cast instead of a lookup, so it is never checked for presence, and
      // a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.errorinputaadhaar;
      TextView errorinputaadhaar = ViewBindings.findChildViewById(rootView, id);
      if (errorinputaadhaar == null) {
        break missingId;
      }

      id = R.id.errorinputotp;
      TextView errorinputotp = ViewBindings.findChildViewById(rootView, id);
      if (errorinputotp == null) {
        break missingId;
      }

      id = R.id.errorinputpancard;
      TextView errorinputpancard = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpancard == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.input_aadhaar;
      EditText inputAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhaar == null) {
        break missingId;
      }

      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.input_pancard;
      EditText inputPancard = ViewBindings.findChildViewById(rootView, id);
      if (inputPancard == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.otp_screen;
      LinearLayout otpScreen = ViewBindings.findChildViewById(rootView, id);
      if (otpScreen == null) {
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

      id = R.id.tick_aadhaar;
      AppCompatImageView tickAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (tickAadhaar == null) {
        break missingId;
      }

      id = R.id.tick_pan;
      AppCompatImageView tickPan = ViewBindings.findChildViewById(rootView, id);
      if (tickPan == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null; the root view is
      // passed twice, as rootView and as coordinator2.
      return new ActivityKycPanVerifyBinding((CoordinatorLayout) rootView, bottomBg, btnBegin,
          btnResend, btnVerify, cir, coordinator2, errorinputaadhaar, errorinputotp,
          errorinputpancard, help, inputAadhaar, inputOtp, inputPancard, menuBack, otpScreen,
          outletname, panAadh, scroll, tickAadhaar, tickPan, whatsapp);
    }
    // getResourceName returns the package-qualified form, for example com.pelnerel:id/help, so
    // the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads get this unchecked exception; its message is
    // the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
