/*
 * Binds the views of the activity_certificate layout to typed final fields. Both inflate overloads
 * expand the layout and hand its root to bind. bind looks up seven children by id in a fixed order
 * and reuses the root as coordinator2. Only when every child is found does it build the binding,
 * so no field of a returned binding is null.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;

public final class ActivityCertificateBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AppCompatImageView cert;

  /**
   * bind sets this to the root itself, so it is the same object that rootView and getRoot return.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final Button downCert;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final ScrollView scroll;

  /**
   * The constructor assigns its arguments without checks. The non-null guarantee comes only from
   * going through bind.
   */
  public ActivityCertificateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull AppCompatImageView cert,
      @NonNull CoordinatorLayout coordinator2, @NonNull Button downCert,
      @NonNull AppCompatImageView imgs, @NonNull AppCompatImageView menuBack,
      @NonNull TextView outletname, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.cert = cert;
    this.coordinator2 = coordinator2;
    this.downCert = downCert;
    this.imgs = imgs;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only for layout params and does not attach the
    // view, because false is passed. Any attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_certificate, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written. If both cert and scroll were missing, the exception
   * names cert, since the search stops at the first failure.
   */
  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.cert;
      AppCompatImageView cert = ViewBindings.findChildViewById(rootView, id);
      if (cert == null) {
        break missingId;
      }

      // This cast takes no id. A root that is not a CoordinatorLayout throws a ClassCastException
      // here, after bottom_bg and cert were already found.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.down_cert;
      Button downCert = ViewBindings.findChildViewById(rootView, id);
      if (downCert == null) {
        break missingId;
      }

      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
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

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root fills both the rootView and coordinator2 parameters.
      return new ActivityCertificateBinding((CoordinatorLayout) rootView, bottomBg, cert,
          coordinator2, downCert, imgs, menuBack, outletname, scroll);
    }
    // The recorded id becomes a name such as package:id/imgs, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
