/*
 * Gives typed, final references to the views of the activity_lock_pin layout. These include eleven
 * button views (ten TextViews and one LinearLayout), delete and fingerprint images, a
 * PinPFCodeView, a title, a logo and a few containers. Either inflate overload inflates the layout
 * and passes the new tree to bind, or bind is called on an existing tree. Bind looks up each
 * required child by id in a fixed order and throws on the first one missing, naming it, so a
 * returned binding holds no null views. The root is not looked up; instead, casts put it into both
 * rootView and fragmentPf.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;
import com.pelnerel.secure.PinPFCodeView;

public final class ActivityLockPinBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored as fragmentPf.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView button0;

  @NonNull
  public final TextView button1;

  /**
   * Unlike button0 to button9 this is a LinearLayout, and it is bound from the id button10, which
   * lacks the underscore the other button ids use.
   */
  @NonNull
  public final LinearLayout button10;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView buttonFingerPrint;

  /**
   * Typed as PinPFCodeView, so the view under code_view must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PinPFCodeView codeView;

  /**
   * Set from a cast of the root view rather than an id lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout fragmentPf;

  @NonNull
  public final AppCompatImageView opLogo;

  @NonNull
  public final LinearLayout rech;

  @NonNull
  public final TextView rechText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the references as given; nothing checks that they are non-null or come from the same
   * tree.
   */
  public ActivityLockPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView button0,
      @NonNull TextView button1, @NonNull LinearLayout button10, @NonNull TextView button2,
      @NonNull TextView button3, @NonNull TextView button4, @NonNull TextView button5,
      @NonNull TextView button6, @NonNull TextView button7, @NonNull TextView button8,
      @NonNull TextView button9, @NonNull ImageView buttonDelete,
      @NonNull ImageView buttonFingerPrint, @NonNull PinPFCodeView codeView,
      @NonNull RelativeLayout fragmentPf, @NonNull AppCompatImageView opLogo,
      @NonNull LinearLayout rech, @NonNull TextView rechText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.buttonFingerPrint = buttonFingerPrint;
    this.codeView = codeView;
    this.fragmentPf = fragmentPf;
    this.opLogo = opLogo;
    this.rech = rech;
    this.rechText = rechText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies only layout parameters; passing false keeps the return
    // value equal to the layout's own root, which bind needs, and attachment is done below
    // instead.
    View root = inflater.inflate(R.layout.activity_lock_pin, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so the flag requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id naming the view that
    // failed; success leaves through the return inside.
    missingId: {
      id = R.id.button_0;
      TextView button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // Lookups follow field order, so button10 is checked between button_1 and button_2; if both
      // button10 and button_2 are missing, the exception names button10.
      id = R.id.button10;
      LinearLayout button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button_2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      TextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      TextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      TextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      TextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      TextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_finger_print;
      ImageView buttonFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerPrint == null) {
        break missingId;
      }

      id = R.id.code_view;
      PinPFCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the lookups
      // before it have already passed.
      RelativeLayout fragmentPf = (RelativeLayout) rootView;

      id = R.id.op_logo;
      AppCompatImageView opLogo = ViewBindings.findChildViewById(rootView, id);
      if (opLogo == null) {
        break missingId;
      }

      id = R.id.rech;
      LinearLayout rech = ViewBindings.findChildViewById(rootView, id);
      if (rech == null) {
        break missingId;
      }

      id = R.id.rech_text;
      TextView rechText = ViewBindings.findChildViewById(rootView, id);
      if (rechText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every argument is non-null at this point; rootView and fragmentPf receive the same view.
      return new ActivityLockPinBinding((RelativeLayout) rootView, button0, button1, button10,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonDelete,
          buttonFingerPrint, codeView, fragmentPf, opLogo, rech, rechText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name that getResourceName returns
    // for the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
