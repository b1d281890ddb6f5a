/*
 * Binds the activity_notificationsettings layout to typed fields: an app bar and toolbar, a
 * notificationOnoff row with its Switch, and a lang container with the two rows eng and hin, each
 * paired with a check image and a text. The inflate overloads inflate the tree and pass its root
 * to bind. bind resolves fourteen children by ID in a fixed order and builds the binding only if
 * every one is found. The root must be a CoordinatorLayout, and it is held twice, as rootView and
 * as coordinator2.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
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

public final class ActivityNotificationsettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appName;

  /**
   * Refers to the same object as rootView; bind fills it from a cast of the root rather than from
   * a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout eng;

  @NonNull
  public final AppCompatImageView engCheck;

  @NonNull
  public final TextView engText;

  @NonNull
  public final LinearLayout hin;

  @NonNull
  public final AppCompatImageView hinCheck;

  @NonNull
  public final TextView hinText;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final LinearLayout notificationOnoff;

  /**
   * This is the framework android.widget.Switch, so the view found for onoff must be that class or
   * a subclass of it.
   */
  @NonNull
  public final Switch onoff;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityNotificationsettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appName, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView desc, @NonNull LinearLayout eng, @NonNull AppCompatImageView engCheck,
      @NonNull TextView engText, @NonNull LinearLayout hin, @NonNull AppCompatImageView hinCheck,
      @NonNull TextView hinText, @NonNull LinearLayout lang, @NonNull LinearLayout notificationOnoff,
      @NonNull Switch onoff, @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appName = appName;
    this.coordinator2 = coordinator2;
    this.desc = desc;
    this.eng = eng;
    this.engCheck = engCheck;
    this.engText = engText;
    this.hin = hin;
    this.hinCheck = hinCheck;
    this.hinText = hinText;
    this.lang = lang;
    this.notificationOnoff = notificationOnoff;
    this.onoff = onoff;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce matching layout params without attaching; the
    // explicit addView then attaches, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notificationsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the throw below, with id still
    // holding the ID that was being searched when the lookup failed.
    missingId: {
      id = R.id.app_bar;
      // Lookups search the descendants of rootView; an ID found on a view of another class throws
      // ClassCastException at the assignment and never produces the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout fails here only
      // after app_bar and app_name were found, and the later lookups are never attempted.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.eng;
      LinearLayout eng = ViewBindings.findChildViewById(rootView, id);
      if (eng == null) {
        break missingId;
      }

      id = R.id.eng_check;
      AppCompatImageView engCheck = ViewBindings.findChildViewById(rootView, id);
      if (engCheck == null) {
        break missingId;
      }

      id = R.id.eng_text;
      TextView engText = ViewBindings.findChildViewById(rootView, id);
      if (engText == null) {
        break missingId;
      }

      id = R.id.hin;
      LinearLayout hin = ViewBindings.findChildViewById(rootView, id);
      if (hin == null) {
        break missingId;
      }

      id = R.id.hin_check;
      AppCompatImageView hinCheck = ViewBindings.findChildViewById(rootView, id);
      if (hinCheck == null) {
        break missingId;
      }

      id = R.id.hin_text;
      TextView hinText = ViewBindings.findChildViewById(rootView, id);
      if (hinText == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.notification_onoff;
      LinearLayout notificationOnoff = ViewBindings.findChildViewById(rootView, id);
      if (notificationOnoff == null) {
        break missingId;
      }

      // Like every step, this ID is checked only if all earlier ones succeeded; if eng_check is
      // absent, for example, the thrown message names eng_check and onoff is never searched.
      id = R.id.onoff;
      Switch onoff = ViewBindings.findChildViewById(rootView, id);
      if (onoff == null) {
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

      // All fourteen looked-up views are known to be non-null here, which is what backs the
      // @NonNull annotations on the fields.
      return new ActivityNotificationsettingsBinding((CoordinatorLayout) rootView, appBar, appName,
          coordinator2, desc, eng, engCheck, engText, hin, hinCheck, hinText, lang,
          notificationOnoff, onoff, scroll, toolbar);
    }
    // Only a failed lookup reaches this point. The resource name in the message, such as
    // "com.pelnerel:id/onoff", shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
