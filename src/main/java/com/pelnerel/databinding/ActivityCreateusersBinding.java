/*
 * Gives callers typed references to the input fields, error labels, spinners and other views of
 * the activity_createusers layout. The inflate overloads build the tree and hand its root to bind.
 * bind resolves each required child by id, then either returns a binding or throws a
 * NullPointerException naming the first missing id. coordinatorabout is not searched for but taken
 * from the root itself. So in a binding built by bind, that field and rootView are the same
 * object. The fields are final and hold no state beyond these view references.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCreateusersBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to CoordinatorLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  /**
   * Set by bind to the root view itself, not to a looked-up child, so through bind it is the very
   * object held in rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorinputAddress;

  @NonNull
  public final TextView errorinputEmail;

  @NonNull
  public final TextView errorinputFirst;

  @NonNull
  public final TextView errorinputMobile;

  @NonNull
  public final TextView errorinputUserName;

  @NonNull
  public final LinearLayout hideView;

  @NonNull
  public final LinearLayout hideViewRole;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputUsername;

  /**
   * Both spinners, like the other typed fields, fail with ClassCastException in bind if the
   * element under their id is of another class, rather than with the missing-view exception.
   */
  @NonNull
  public final Spinner packages;

  @NonNull
  public final Spinner role;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references unchecked. Only bind verifies that each looked-up view exists before
   * calling this.
   */
  public ActivityCreateusersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull TextView errorinputAddress,
      @NonNull TextView errorinputEmail, @NonNull TextView errorinputFirst,
      @NonNull TextView errorinputMobile, @NonNull TextView errorinputUserName,
      @NonNull LinearLayout hideView, @NonNull LinearLayout hideViewRole,
      @NonNull ImageView imageView, @NonNull EditText inputAddress, @NonNull EditText inputEmail,
      @NonNull EditText inputFirst, @NonNull EditText inputNumber, @NonNull EditText inputUsername,
      @NonNull Spinner packages, @NonNull Spinner role, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.coordinatorabout = coordinatorabout;
    this.errorinputAddress = errorinputAddress;
    this.errorinputEmail = errorinputEmail;
    this.errorinputFirst = errorinputFirst;
    this.errorinputMobile = errorinputMobile;
    this.errorinputUserName = errorinputUserName;
    this.hideView = hideView;
    this.hideViewRole = hideViewRole;
    this.imageView = imageView;
    this.inputAddress = inputAddress;
    this.inputEmail = inputEmail;
    this.inputFirst = inputFirst;
    this.inputNumber = inputNumber;
    this.inputUsername = inputUsername;
    this.packages = packages;
    this.role = role;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityCreateusersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so that bind gets the layout's own root. With true
    // the inflater would return the parent, and the cast to CoordinatorLayout and the lookups
    // would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_createusers, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order and reports only the first one that is absent. For
   * example, if both app_bar and errorinputEmail are missing, the message names app_bar.
   */
  @NonNull
  public static ActivityCreateusersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call.
    // Control then reaches the throw below with id still set to the id that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The root is cast at this point, after app_bar and btn_add have been found but before the
      // other lookups. A root that is not a CoordinatorLayout therefore throws ClassCastException
      // here, even if a later view such as toolbar is also missing.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.errorinputAddress;
      TextView errorinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAddress == null) {
        break missingId;
      }

      id = R.id.errorinputEmail;
      TextView errorinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorinputEmail == null) {
        break missingId;
      }

      id = R.id.errorinputFirst;
      TextView errorinputFirst = ViewBindings.findChildViewById(rootView, id);
      if (errorinputFirst == null) {
        break missingId;
      }

      id = R.id.errorinputMobile;
      TextView errorinputMobile = ViewBindings.findChildViewById(rootView, id);
      if (errorinputMobile == null) {
        break missingId;
      }

      id = R.id.errorinputUserName;
      TextView errorinputUserName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUserName == null) {
        break missingId;
      }

      id = R.id.hide_view;
      LinearLayout hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.hide_view_role;
      LinearLayout hideViewRole = ViewBindings.findChildViewById(rootView, id);
      if (hideViewRole == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_address;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.packages;
      Spinner packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.role;
      Spinner role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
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

      // rootView is cast again for the first argument, so the same object fills both the root and
      // coordinatorabout parameters.
      return new ActivityCreateusersBinding((CoordinatorLayout) rootView, appBar, btnAdd,
          coordinatorabout, errorinputAddress, errorinputEmail, errorinputFirst, errorinputMobile,
          errorinputUserName, hideView, hideViewRole, imageView, inputAddress, inputEmail,
          inputFirst, inputNumber, inputUsername, packages, role, scroll, toolbar);
    }
    // id still holds the failed lookup. If input_email is absent, the message ends in
    // ":id/input_email". An id unknown to these resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
