/*
 * Holds direct, typed references to the views of the activity_dthtollfree layout, so callers need
 * no view lookups of their own. inflate turns the layout into a view tree and hands its root to
 * bind. bind looks up each required id in a fixed order and, when every one is found, passes all
 * the views to the constructor. The public constructor can also be called directly with views the
 * caller already holds. The object keeps no state beyond these final view references, and getRoot
 * returns the root that bind was given, typed as CoordinatorLayout.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views of
 * the one tree it was made from; inflating again yields a new binding rather than updating this
 * one.
 */
public final class ActivityDthtollfreeBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to CoordinatorLayout only after all thirty-two child
   * lookups succeed, so a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Each field from here on matches one id that bind looks up. Its declared type must fit the view
   * in the layout, because a mismatch surfaces as ClassCastException inside bind, not at this
   * declaration.
   */
  @NonNull
  public final LinearLayout airtelView;

  @NonNull
  public final TextView airteldthOne;

  @NonNull
  public final TextView airteldthTwo;

  @NonNull
  public final TextView airteldthtext;

  @NonNull
  public final TextView bigtvOne;

  @NonNull
  public final TextView bigtvTwo;

  @NonNull
  public final LinearLayout bigtvView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final TextView dishtvOne;

  @NonNull
  public final TextView dishtvTwo;

  @NonNull
  public final LinearLayout dishtvView;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView none1;

  @NonNull
  public final TextView none2;

  @NonNull
  public final TextView none3;

  @NonNull
  public final TextView none4;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout second2;

  @NonNull
  public final LinearLayout sunView;

  @NonNull
  public final TextView sundirectOne;

  @NonNull
  public final TextView sundirectTwo;

  /**
   * The only CardView among the fields, so bind requires the view under this id to be a CardView
   * or a subclass of it.
   */
  @NonNull
  public final CardView tata;

  @NonNull
  public final LinearLayout tataView;

  @NonNull
  public final TextView tataskyOne;

  @NonNull
  public final TextView tataskyTwo;

  @NonNull
  public final LinearLayout third3;

  @NonNull
  public final TextView videoconOne;

  @NonNull
  public final TextView videoconTwo;

  @NonNull
  public final LinearLayout videoconView;

  @NonNull
  public final TextView videocontext;

  public ActivityDthtollfreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout airtelView, @NonNull TextView airteldthOne,
      @NonNull TextView airteldthTwo, @NonNull TextView airteldthtext, @NonNull TextView bigtvOne,
      @NonNull TextView bigtvTwo, @NonNull LinearLayout bigtvView,
      @NonNull AppCompatImageView bottomBg, @NonNull TextView dishtvOne,
      @NonNull TextView dishtvTwo, @NonNull LinearLayout dishtvView, @NonNull LinearLayout first,
      @NonNull AppCompatImageView menuBack, @NonNull TextView none1, @NonNull TextView none2,
      @NonNull TextView none3, @NonNull TextView none4, @NonNull TextView outletname,
      @NonNull ScrollView scroll, @NonNull LinearLayout second2, @NonNull LinearLayout sunView,
      @NonNull TextView sundirectOne, @NonNull TextView sundirectTwo, @NonNull CardView tata,
      @NonNull LinearLayout tataView, @NonNull TextView tataskyOne, @NonNull TextView tataskyTwo,
      @NonNull LinearLayout third3, @NonNull TextView videoconOne, @NonNull TextView videoconTwo,
      @NonNull LinearLayout videoconView, @NonNull TextView videocontext) {
    this.rootView = rootView;
    this.airtelView = airtelView;
    this.airteldthOne = airteldthOne;
    this.airteldthTwo = airteldthTwo;
    this.airteldthtext = airteldthtext;
    this.bigtvOne = bigtvOne;
    this.bigtvTwo = bigtvTwo;
    this.bigtvView = bigtvView;
    this.bottomBg = bottomBg;
    this.dishtvOne = dishtvOne;
    this.dishtvTwo = dishtvTwo;
    this.dishtvView = dishtvView;
    this.first = first;
    this.menuBack = menuBack;
    this.none1 = none1;
    this.none2 = none2;
    this.none3 = none3;
    this.none4 = none4;
    this.outletname = outletname;
    this.scroll = scroll;
    this.second2 = second2;
    this.sunView = sunView;
    this.sundirectOne = sundirectOne;
    this.sundirectTwo = sundirectTwo;
    this.tata = tata;
    this.tataView = tataView;
    this.tataskyOne = tataskyOne;
    this.tataskyTwo = tataskyTwo;
    this.third3 = third3;
    this.videoconOne = videoconOne;
    this.videoconTwo = videoconTwo;
    this.videoconView = videoconView;
    this.videocontext = videocontext;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDthtollfreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a container
    // and the addView branch, with its null-parent failure, is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthtollfreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the returned view is the layout's own root
    // rather than the parent. The parent is still passed so that layout params can be generated
    // from it, and the manual addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_dthtollfree, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids strictly in the order below and stops at the first absent one, so only that first
   * missing view is named even if several are absent. For example, if both second2 and third3 are
   * missing, the error names second2.
   */
  @NonNull
  public static ActivityDthtollfreeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Leaving this labelled block through break skips the return and falls through to the error
    // path. The end of the block itself is never reached normally, because it ends in a return.
    missingId: {
      id = R.id.airtel_view;
      // A view found under this id but of another type throws ClassCastException at this
      // assignment, because the generic result is cast to the declared local type.
      LinearLayout airtelView = ViewBindings.findChildViewById(rootView, id);
      if (airtelView == null) {
        break missingId;
      }

      id = R.id.airteldth_one;
      TextView airteldthOne = ViewBindings.findChildViewById(rootView, id);
      if (airteldthOne == null) {
        break missingId;
      }

      id = R.id.airteldth_two;
      TextView airteldthTwo = ViewBindings.findChildViewById(rootView, id);
      if (airteldthTwo == null) {
        break missingId;
      }

      id = R.id.airteldthtext;
      TextView airteldthtext = ViewBindings.findChildViewById(rootView, id);
      if (airteldthtext == null) {
        break missingId;
      }

      id = R.id.bigtv_one;
      TextView bigtvOne = ViewBindings.findChildViewById(rootView, id);
      if (bigtvOne == null) {
        break missingId;
      }

      id = R.id.bigtv_two;
      TextView bigtvTwo = ViewBindings.findChildViewById(rootView, id);
      if (bigtvTwo == null) {
        break missingId;
      }

      id = R.id.bigtv_view;
      LinearLayout bigtvView = ViewBindings.findChildViewById(rootView, id);
      if (bigtvView == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.dishtv_one;
      TextView dishtvOne = ViewBindings.findChildViewById(rootView, id);
      if (dishtvOne == null) {
        break missingId;
      }

      id = R.id.dishtv_two;
      TextView dishtvTwo = ViewBindings.findChildViewById(rootView, id);
      if (dishtvTwo == null) {
        break missingId;
      }

      id = R.id.dishtv_view;
      LinearLayout dishtvView = ViewBindings.findChildViewById(rootView, id);
      if (dishtvView == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.none1;
      TextView none1 = ViewBindings.findChildViewById(rootView, id);
      if (none1 == null) {
        break missingId;
      }

      id = R.id.none2;
      TextView none2 = ViewBindings.findChildViewById(rootView, id);
      if (none2 == null) {
        break missingId;
      }

      id = R.id.none3;
      TextView none3 = ViewBindings.findChildViewById(rootView, id);
      if (none3 == null) {
        break missingId;
      }

      id = R.id.none4;
      TextView none4 = ViewBindings.findChildViewById(rootView, id);
      if (none4 == null) {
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

      id = R.id.second2;
      LinearLayout second2 = ViewBindings.findChildViewById(rootView, id);
      if (second2 == null) {
        break missingId;
      }

      id = R.id.sun_view;
      LinearLayout sunView = ViewBindings.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      id = R.id.sundirect_one;
      TextView sundirectOne = ViewBindings.findChildViewById(rootView, id);
      if (sundirectOne == null) {
        break missingId;
      }

      id = R.id.sundirect_two;
      TextView sundirectTwo = ViewBindings.findChildViewById(rootView, id);
      if (sundirectTwo == null) {
        break missingId;
      }

      id = R.id.tata;
      CardView tata = ViewBindings.findChildViewById(rootView, id);
      if (tata == null) {
        break missingId;
      }

      id = R.id.tata_view;
      LinearLayout tataView = ViewBindings.findChildViewById(rootView, id);
      if (tataView == null) {
        break missingId;
      }

      id = R.id.tatasky_one;
      TextView tataskyOne = ViewBindings.findChildViewById(rootView, id);
      if (tataskyOne == null) {
        break missingId;
      }

      id = R.id.tatasky_two;
      TextView tataskyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tataskyTwo == null) {
        break missingId;
      }

      id = R.id.third3;
      LinearLayout third3 = ViewBindings.findChildViewById(rootView, id);
      if (third3 == null) {
        break missingId;
      }

      id = R.id.videocon_one;
      TextView videoconOne = ViewBindings.findChildViewById(rootView, id);
      if (videoconOne == null) {
        break missingId;
      }

      id = R.id.videocon_two;
      TextView videoconTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoconTwo == null) {
        break missingId;
      }

      id = R.id.videocon_view;
      LinearLayout videoconView = ViewBindings.findChildViewById(rootView, id);
      if (videoconView == null) {
        break missingId;
      }

      id = R.id.videocontext;
      TextView videocontext = ViewBindings.findChildViewById(rootView, id);
      if (videocontext == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order exactly. Most arguments share
      // the TextView or LinearLayout types, so a swap would still compile and silently bind views
      // to the wrong fields.
      return new ActivityDthtollfreeBinding((CoordinatorLayout) rootView, airtelView, airteldthOne,
          airteldthTwo, airteldthtext, bigtvOne, bigtvTwo, bigtvView, bottomBg, dishtvOne,
          dishtvTwo, dishtvView, first, menuBack, none1, none2, none3, none4, outletname, scroll,
          second2, sunView, sundirectOne, sundirectTwo, tata, tataView, tataskyOne, tataskyTwo,
          third3, videoconOne, videoconTwo, videoconView, videocontext);
    }
    // Gives the name in package:type/entry form, e.g. com.pelnerel:id/tata when the tata card
    // is absent. An id these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only. No binding is built in that case, so callers never
    // receive a partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
