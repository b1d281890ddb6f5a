/*
 * Gives callers typed references to the views of the activity_contactus layout, so they need not
 * look each one up by hand. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up every required child by id. It then either builds the binding or throws, naming the
 * first id it could not find. Each field is final and points into the tree returned by getRoot,
 * and the binding holds no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;
import com.pelnerel.font.MaterialDesignFontawesome;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityContactusBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to this type, so the layout's top
   * element must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialDesignFontawesome btnCustomer;

  @NonNull
  public final TextView customerCareNo;

  @NonNull
  public final LinearLayout customerView;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final LinearLayout moreView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView supportAddress;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final TextView supportHour;

  @NonNull
  public final TextView supportMore;

  @NonNull
  public final LinearLayout supportView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given and does not check them. Going through bind is what ensures each one
   * is non-null before this runs.
   */
  public ActivityContactusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressView, @NonNull AppBarLayout appBar,
      @NonNull MaterialDesignFontawesome btnCustomer, @NonNull TextView customerCareNo,
      @NonNull LinearLayout customerView, @NonNull LinearLayout emailView,
      @NonNull LinearLayout moreView, @NonNull ScrollView scroll, @NonNull TextView supportAddress,
      @NonNull TextView supportEmail, @NonNull TextView supportHour, @NonNull TextView supportMore,
      @NonNull LinearLayout supportView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appBar = appBar;
    this.btnCustomer = btnCustomer;
    this.customerCareNo = customerCareNo;
    this.customerView = customerView;
    this.emailView = emailView;
    this.moreView = moreView;
    this.scroll = scroll;
    this.supportAddress = supportAddress;
    this.supportEmail = supportEmail;
    this.supportHour = supportHour;
    this.supportMore = supportMore;
    this.supportView = supportView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as the rootView field, and every other field lies somewhere beneath
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against any
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. Inflating with a parent still applies that parent's layout
    // params, and bind receives the layout's own root rather than the parent the inflater would
    // return with true.
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    // When attachToParent is true the parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first one absent, so only that id is
   * reported even if several are missing. If a view exists under an id but is of another class,
   * the generic lookup's cast fails with ClassCastException at that assignment instead.
   */
  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out of it, skips the constructor call and falls
    // through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      MaterialDesignFontawesome btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.customer_care_no;
      TextView customerCareNo = ViewBindings.findChildViewById(rootView, id);
      if (customerCareNo == null) {
        break missingId;
      }

      id = R.id.customer_view;
      LinearLayout customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.email_view;
      LinearLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.more_view;
      LinearLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.support_address;
      TextView supportAddress = ViewBindings.findChildViewById(rootView, id);
      if (supportAddress == null) {
        break missingId;
      }

      id = R.id.support_email;
      TextView supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.support_hour;
      TextView supportHour = ViewBindings.findChildViewById(rootView, id);
      if (supportHour == null) {
        break missingId;
      }

      id = R.id.support_more;
      TextView supportMore = ViewBindings.findChildViewById(rootView, id);
      if (supportMore == null) {
        break missingId;
      }

      id = R.id.support_view;
      LinearLayout supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type is noticed.
      return new ActivityContactusBinding((CoordinatorLayout) rootView, addressView, appBar,
          btnCustomer, customerCareNo, customerView, emailView, moreView, scroll, supportAddress,
          supportEmail, supportHour, supportMore, supportView, toolbar);
    }
    // getResourceName returns the qualified name, so a missing toolbar gives a message ending in
    // ":id/toolbar". An id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
