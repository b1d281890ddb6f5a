/*
 * Binds the views of the activity_ccavenuepg layout to typed final fields so that callers need no
 * lookups of their own. Both inflate overloads expand the layout and pass its root to bind. bind
 * looks up each of the 14 required children by id, in a fixed order. Only when every lookup
 * succeeds does it pass them, with the root, to the constructor. Otherwise it throws a
 * NullPointerException naming the first missing id, so a returned binding never holds a null
 * field.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCcavenuepgBinding implements ViewBinding {
  /**
   * This is the root of the inflated hierarchy, which getRoot returns. bind also stores this same
   * object in coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnLoad;

  /**
   * No id lookup backs this field, because bind casts the root itself to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RadioButton dmr;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final EditText loadAmount;

  @NonNull
  public final TextView loadUser;

  @NonNull
  public final RadioButton main;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView valid;

  @NonNull
  public final AppCompatImageView wallet;

  /**
   * The constructor stores the references without checking them. Only bind guarantees that each
   * one is non-null.
   */
  public ActivityCcavenuepgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnLoad,
      @NonNull CoordinatorLayout coordinator, @NonNull RadioButton dmr,
      @NonNull LinearLayout dmrView, @NonNull EditText loadAmount, @NonNull TextView loadUser,
      @NonNull RadioButton main, @NonNull TextView name, @NonNull RadioGroup radiogroup,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar, @NonNull TextView userid,
      @NonNull TextView valid, @NonNull AppCompatImageView wallet) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLoad = btnLoad;
    this.coordinator = coordinator;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.loadAmount = loadAmount;
    this.loadUser = loadUser;
    this.main = main;
    this.name = name;
    this.radiogroup = radiogroup;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.userid = userid;
    this.valid = valid;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcavenuepgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcavenuepgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, and parent is used only to build
    // layout params. Attaching is done by hand below, so the order is always inflate, then attach,
    // then bind.
    View root = inflater.inflate(R.layout.activity_ccavenuepg, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException here,
    // so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written, which is alphabetical by field name. If both dmr and
   * wallet were absent, the search stops at dmr, so each call reports only the first missing view.
   */
  @NonNull
  public static ActivityCcavenuepgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // In this labelled block, break skips the return and goes straight to the throw below. At that
    // point id still holds the id that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_load;
      LinearLayout btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      // Here the root is taken as the coordinator without a lookup, so id is not updated. A root
      // that is not a CoordinatorLayout fails with a ClassCastException, after app_bar and
      // btn_load have already been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dmr;
      RadioButton dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      id = R.id.load_amount;
      EditText loadAmount = ViewBindings.findChildViewById(rootView, id);
      if (loadAmount == null) {
        break missingId;
      }

      id = R.id.load_user;
      TextView loadUser = ViewBindings.findChildViewById(rootView, id);
      if (loadUser == null) {
        break missingId;
      }

      id = R.id.main;
      RadioButton main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // This is reached only after every lookup has returned a view. The root is passed twice,
      // once as rootView and once as coordinator.
      return new ActivityCcavenuepgBinding((CoordinatorLayout) rootView, appBar, btnLoad,
          coordinator, dmr, dmrView, loadAmount, loadUser, main, name, radiogroup, scroll, toolbar,
          userid, valid, wallet);
    }
    // getResourceName returns the package:type/entry form, so a missing wallet gives a message
    // ending in id/wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
