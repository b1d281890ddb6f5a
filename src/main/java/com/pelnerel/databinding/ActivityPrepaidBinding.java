/*
 * Binds the views of the activity_prepaid layout to typed fields so callers can reach them without
 * their own lookups. Either inflate method builds the view tree and passes its root to bind. bind
 * can also be called directly on a tree inflated elsewhere. It finds each required descendant by
 * id, checks that it is present, and passes them all to the constructor. The binding holds the
 * root, a second reference to that same root, and thirty looked-up views, all fixed once it is
 * built. An absent view stops binding with a NullPointerException that names its id, so a layout
 * change that drops or renames an id fails here rather than at first use.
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
import com.pelnerel.font.RobotoTextView;

/**
 * Every field is public and final, so a binding describes one view tree for its whole life; a new
 * tree needs a new binding.
 */
public final class ActivityPrepaidBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; it is the same object as coordinatorprepaid.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Amt;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * Never looked up by id: bind uses the root itself, because findChildViewById searches only
   * below the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final RobotoTextView disclaimer;

  @NonNull
  public final EditText dropFieldOne;

  @NonNull
  public final EditText dropFieldTwo;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield2;

  @NonNull
  public final TextView errorprepaidNumber;

  @NonNull
  public final LinearLayout field1;

  @NonNull
  public final LinearLayout field2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputField1;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final EditText inputPrepaidnumber;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final Button mdiBrowseplan;

  @NonNull
  public final AppCompatImageView mdiCheck;

  @NonNull
  public final AppCompatImageView mdiClipboardAccount;

  @NonNull
  public final Button mdiRoffer;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final Button recharge;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView searchTwo;

  @NonNull
  public final LinearLayout showDropFieldOne;

  @NonNull
  public final LinearLayout showDropFieldTwo;

  /**
   * Stores each view exactly as given, without checks; only bind ensures that every argument is
   * present and of its declared type, so any other caller must supply non-null views itself.
   */
  public ActivityPrepaidBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout Amt,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull RobotoTextView disclaimer, @NonNull EditText dropFieldOne,
      @NonNull EditText dropFieldTwo, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputfield1, @NonNull TextView errorinputfield2,
      @NonNull TextView errorprepaidNumber, @NonNull LinearLayout field1,
      @NonNull LinearLayout field2, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView imgs, @NonNull EditText inputAmount,
      @NonNull EditText inputField1, @NonNull EditText inputField2,
      @NonNull EditText inputPrepaidnumber, @NonNull TextView marqueetext,
      @NonNull Button mdiBrowseplan, @NonNull AppCompatImageView mdiCheck,
      @NonNull AppCompatImageView mdiClipboardAccount, @NonNull Button mdiRoffer,
      @NonNull AppCompatImageView menuBack, @NonNull TextView outletname,
      @NonNull Button recharge, @NonNull ScrollView scroll, @NonNull AppCompatImageView search,
      @NonNull AppCompatImageView searchTwo, @NonNull LinearLayout showDropFieldOne,
      @NonNull LinearLayout showDropFieldTwo) {
    this.rootView = rootView;
    this.Amt = Amt;
    this.bottomBg = bottomBg;
    this.coordinatorprepaid = coordinatorprepaid;
    this.disclaimer = disclaimer;
    this.dropFieldOne = dropFieldOne;
    this.dropFieldTwo = dropFieldTwo;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.errorprepaidNumber = errorprepaidNumber;
    this.field1 = field1;
    this.field2 = field2;
    this.icon = icon;
    this.imgs = imgs;
    this.inputAmount = inputAmount;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputPrepaidnumber = inputPrepaidnumber;
    this.marqueetext = marqueetext;
    this.mdiBrowseplan = mdiBrowseplan;
    this.mdiCheck = mdiCheck;
    this.mdiClipboardAccount = mdiClipboardAccount;
    this.mdiRoffer = mdiRoffer;
    this.menuBack = menuBack;
    this.outletname = outletname;
    this.recharge = recharge;
    this.scroll = scroll;
    this.search = search;
    this.searchTwo = searchTwo;
    this.showDropFieldOne = showDropFieldOne;
    this.showDropFieldTwo = showDropFieldTwo;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, which the cast in bind makes hold.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can still use parent to build layout params but
    // returns the layout's own root rather than parent, and bind needs that root as its starting
    // point.
    View root = inflater.inflate(R.layout.activity_prepaid, parent, false);
    // Attaches by hand after inflating; parent must be non-null whenever attachToParent is true,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing it throws while the root is already added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a CoordinatorLayout; a root of another type throws
   * ClassCastException, but only once the two lookups before the cast have succeeded.
   */
  @NonNull
  public static ActivityPrepaidBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves its id for the error.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error code below; only
    // the path where every lookup succeeds reaches the constructor.
    missingId: {
      // id is set just before each lookup so that, after a break, it still holds the id that
      // failed; if a pair were split or reordered, the message would name the wrong view.
      id = R.id.Amt;
      // findChildViewById returns the match as the variable's type, so a view with this id but a
      // different class throws ClassCastException here instead of yielding null.
      LinearLayout Amt = ViewBindings.findChildViewById(rootView, id);
      if (Amt == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout; because it
      // comes after two lookups, a tree missing Amt or bottom_bg reports that first.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.disclaimer;
      // Typed as RobotoTextView, so the layout must declare that class, or a subclass of it, under
      // this id.
      RobotoTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.drop_field_one;
      EditText dropFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldOne == null) {
        break missingId;
      }

      id = R.id.drop_field_two;
      EditText dropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldTwo == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputfield1;
      TextView errorinputfield1 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield1 == null) {
        break missingId;
      }

      id = R.id.errorinputfield2;
      TextView errorinputfield2 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield2 == null) {
        break missingId;
      }

      id = R.id.errorprepaidNumber;
      TextView errorprepaidNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorprepaidNumber == null) {
        break missingId;
      }

      id = R.id.field1;
      LinearLayout field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      LinearLayout field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_field1;
      EditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.input_field2;
      EditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.input_prepaidnumber;
      EditText inputPrepaidnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPrepaidnumber == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.mdi_browseplan;
      Button mdiBrowseplan = ViewBindings.findChildViewById(rootView, id);
      if (mdiBrowseplan == null) {
        break missingId;
      }

      id = R.id.mdi_check;
      AppCompatImageView mdiCheck = ViewBindings.findChildViewById(rootView, id);
      if (mdiCheck == null) {
        break missingId;
      }

      id = R.id.mdi_clipboard_account;
      AppCompatImageView mdiClipboardAccount = ViewBindings.findChildViewById(rootView, id);
      if (mdiClipboardAccount == null) {
        break missingId;
      }

      id = R.id.mdi_roffer;
      Button mdiRoffer = ViewBindings.findChildViewById(rootView, id);
      if (mdiRoffer == null) {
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

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_two;
      AppCompatImageView searchTwo = ViewBindings.findChildViewById(rootView, id);
      if (searchTwo == null) {
        break missingId;
      }

      id = R.id.show_drop_field_one;
      LinearLayout showDropFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldOne == null) {
        break missingId;
      }

      id = R.id.show_drop_field_two;
      LinearLayout showDropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldTwo == null) {
        break missingId;
      }

      // Many arguments share a type, so a swapped pair would still compile; this order must match
      // the constructor's parameter list exactly. The root is cast again here, which makes
      // rootView and coordinatorprepaid one object.
      return new ActivityPrepaidBinding((CoordinatorLayout) rootView, Amt, bottomBg,
          coordinatorprepaid, disclaimer, dropFieldOne, dropFieldTwo, errorinputAmount,
          errorinputfield1, errorinputfield2, errorprepaidNumber, field1, field2, icon, imgs,
          inputAmount, inputField1, inputField2, inputPrepaidnumber, marqueetext, mdiBrowseplan,
          mdiCheck, mdiClipboardAccount, mdiRoffer, menuBack, outletname, recharge, scroll, search,
          searchTwo, showDropFieldOne, showDropFieldTwo);
    }
    // Turns the numeric id into its "package:type/entry" name, e.g. "com.pelnerel:id/recharge"
    // for R.id.recharge, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: views found before the failure are dropped along with
    // the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
