/*
 * Binds the views of the activity_mpinforgot layout to typed, non-null fields, so callers reach
 * the PIN and OTP inputs, their error labels, the two buttons and the containers without repeated
 * lookups. Both inflate overloads inflate the layout and hand the new root to bind. bind looks up
 * each required child by ID and calls the constructor only when all are found, so a binding exists
 * only for a complete tree. The root must be a CoordinatorLayout, because bind casts it.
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

public final class ActivityMpinforgotBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout crPin;

  @NonNull
  public final TextView errorinputotp;

  @NonNull
  public final TextView errorinputpin;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout otpVerify;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final ScrollView scroll;

  /**
   * Only stores the references and checks nothing itself, so the non-null guarantees come from
   * bind; direct callers must pass views from one inflated tree.
   */
  public ActivityMpinforgotBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnForgot,
      @NonNull Button btnVerify, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout crPin, @NonNull TextView errorinputotp,
      @NonNull TextView errorinputpin, @NonNull EditText inputOtp, @NonNull EditText inputPin,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView menuBack,
      @NonNull TextView msg, @NonNull LinearLayout otpVerify, @NonNull TextView outletname,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.btnVerify = btnVerify;
    this.coordinator = coordinator;
    this.crPin = crPin;
    this.errorinputotp = errorinputotp;
    this.errorinputpin = errorinputpin;
    this.inputOtp = inputOtp;
    this.inputPin = inputPin;
    this.logo = logo;
    this.menuBack = menuBack;
    this.msg = msg;
    this.otpVerify = otpVerify;
    this.outletname = outletname;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMpinforgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinforgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // is left to the addView below, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.activity_mpinforgot, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinforgotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view: if btn_forgot is found but
    // btn_verify is not, id still holds btn_verify and the remaining lookups never run.
    missingId: {
      id = R.id.btn_forgot;
      // findChildViewById searches the descendants of rootView; if a view with this ID exists but
      // is not a Button, the assignment throws ClassCastException rather than breaking out.
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // coordinator is the root itself, taken by a cast instead of a lookup, so coordinator and
      // rootView are the same object; a root of any other type throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.cr_pin;
      LinearLayout crPin = ViewBindings.findChildViewById(rootView, id);
      if (crPin == null) {
        break missingId;
      }

      id = R.id.errorinputotp;
      TextView errorinputotp = ViewBindings.findChildViewById(rootView, id);
      if (errorinputotp == null) {
        break missingId;
      }

      id = R.id.errorinputpin;
      TextView errorinputpin = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpin == null) {
        break missingId;
      }

      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.otp_verify;
      LinearLayout otpVerify = ViewBindings.findChildViewById(rootView, id);
      if (otpVerify == null) {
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

      return new ActivityMpinforgotBinding((CoordinatorLayout) rootView, btnForgot, btnVerify,
          coordinator, crPin, errorinputotp, errorinputpin, inputOtp, inputPin, logo, menuBack,
          msg, otpVerify, outletname, scroll);
    }
    // This is reached only through a break. The message uses the full resource name, for example
    // "com.pelnerel:id/btn_forgot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
