/*
 * Binds the views of the activity_prepaidcheck layout to typed fields. Both inflate methods build
 * the tree and pass its root to bind, which looks up thirteen descendants by id and passes them to
 * the constructor. The binding keeps the root twice, as rootView and as coordinatorprepaid. The
 * first absent view stops binding with a NullPointerException that names its id.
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

import ss.com.bannerslider.views.BannerSlider;

import com.pelnerel.R;
import com.pelnerel.font.RobotoTextView;

public final class ActivityPrepaidcheckBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in coordinatorprepaid.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RobotoTextView balance;

  @NonNull
  public final BannerSlider bannerSlider1;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * Taken from the root itself rather than by an id lookup, because findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final TextView errorprepaidNumber;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final EditText inputPrepaidnumber;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final AppCompatImageView mdiCheck;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final Button recharge;

  @NonNull
  public final ScrollView scroll;

  /**
   * Assigns each view without checks; only bind ensures that every argument is present and of the
   * right type.
   */
  public ActivityPrepaidcheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RobotoTextView balance, @NonNull BannerSlider bannerSlider1,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull TextView errorprepaidNumber, @NonNull AppCompatImageView imgs,
      @NonNull EditText inputPrepaidnumber, @NonNull LinearLayout linear1,
      @NonNull TextView marqueetext, @NonNull AppCompatImageView mdiCheck,
      @NonNull AppCompatImageView menuBack, @NonNull TextView outletname, @NonNull Button recharge,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.balance = balance;
    this.bannerSlider1 = bannerSlider1;
    this.bottomBg = bottomBg;
    this.coordinatorprepaid = coordinatorprepaid;
    this.errorprepaidNumber = errorprepaidNumber;
    this.imgs = imgs;
    this.inputPrepaidnumber = inputPrepaidnumber;
    this.linear1 = linear1;
    this.marqueetext = marqueetext;
    this.mdiCheck = mdiCheck;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.recharge = recharge;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, while parent can still shape its
    // layout params.
    View root = inflater.inflate(R.layout.activity_prepaidcheck, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidcheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves its id for the error.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the error code
    // below.
    missingId: {
      // Setting id before each lookup keeps, after a break, the id of the view that was not found.
      id = R.id.balance;
      RobotoTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.banner_slider1;
      // The BannerSlider type comes from an external library; a view with this id but of another
      // class throws ClassCastException at this assignment.
      BannerSlider bannerSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider1 == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, but only once
      // balance, banner_slider1 and bottom_bg have been found.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.errorprepaidNumber;
      TextView errorprepaidNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorprepaidNumber == null) {
        break missingId;
      }

      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.input_prepaidnumber;
      EditText inputPrepaidnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPrepaidnumber == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.mdi_check;
      AppCompatImageView mdiCheck = ViewBindings.findChildViewById(rootView, id);
      if (mdiCheck == null) {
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

      id = R.id.recharge;
      Button recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the arguments must follow the
      // constructor's parameter order, since same-typed pairs could be swapped without a compile
      // error.
      return new ActivityPrepaidcheckBinding((CoordinatorLayout) rootView, balance, bannerSlider1,
          bottomBg, coordinatorprepaid, errorprepaidNumber, imgs, inputPrepaidnumber, linear1,
          marqueetext, mdiCheck, menuBack, outletname, recharge, scroll);
    }
    // The message carries the resource name, e.g. "com.pelnerel:id/balance", of the first view
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so the caller gets either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
