/*
 * Binds the views of the activity_refer layout to final typed fields. The inflate overloads
 * inflate that layout and call bind. bind looks up ten children by id in a fixed order and reuses
 * the root as coordinator2. It either returns a filled instance or throws, naming the first id it
 * could not find, and getRoot hands back that root CoordinatorLayout.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.pelnerel.utils.ScrollableGridView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReferBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is not a separate child: bind assigns the root view here, so coordinator2 and rootView
   * are one object.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  /**
   * gridviewnotes and gridviewstep share the ScrollableGridView type but have their own ids. A
   * view of another class under either id makes bind throw ClassCastException when the lookup
   * result is assigned.
   */
  @NonNull
  public final ScrollableGridView gridviewnotes;

  @NonNull
  public final ScrollableGridView gridviewstep;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final TextView referCode;

  @NonNull
  public final LinearLayout referCopy;

  @NonNull
  public final Button referPanel;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns the views it is given. When called from bind, the root arrives twice, as rootView
   * and as coordinator2.
   */
  public ActivityReferBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator2, @NonNull ScrollableGridView gridviewnotes,
      @NonNull ScrollableGridView gridviewstep, @NonNull AppCompatImageView img,
      @NonNull TextView refTitle, @NonNull TextView referCode, @NonNull LinearLayout referCopy,
      @NonNull Button referPanel, @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator2 = coordinator2;
    this.gridviewnotes = gridviewnotes;
    this.gridviewstep = gridviewstep;
    this.img = img;
    this.refTitle = refTitle;
    this.referCode = referCode;
    this.referCopy = referCopy;
    this.referPanel = referPanel;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the bound root equal to the layout's own
    // root. Inflating with attach set to true would return the parent instead, and bind would then
    // search under the parent.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets every null check share one error path below, and the return inside it
    // is the only exit that yields a result.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast sits between the app_bar and gridviewnotes lookups, so a root that is not a
      // CoordinatorLayout is reported as ClassCastException only once app_bar was found.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridviewnotes;
      ScrollableGridView gridviewnotes = ViewBindings.findChildViewById(rootView, id);
      if (gridviewnotes == null) {
        break missingId;
      }

      id = R.id.gridviewstep;
      ScrollableGridView gridviewstep = ViewBindings.findChildViewById(rootView, id);
      if (gridviewstep == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.refer_code;
      TextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      id = R.id.refer_copy;
      LinearLayout referCopy = ViewBindings.findChildViewById(rootView, id);
      if (referCopy == null) {
        break missingId;
      }

      id = R.id.refer_panel;
      Button referPanel = ViewBindings.findChildViewById(rootView, id);
      if (referPanel == null) {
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

      // All ten looked-up views are non-null here, and rootView is cast again for the first
      // parameter.
      return new ActivityReferBinding((CoordinatorLayout) rootView, appBar, coordinator2,
          gridviewnotes, gridviewstep, img, refTitle, referCode, referCopy, referPanel, scroll,
          toolbar);
    }
    // getResourceName gives package, type and entry, e.g. "com.pelnerel:id/scroll" when the
    // scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so this throw is its only other outcome, and it also propagates out
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
