/*
 * Binds the activity_dth layout to typed fields. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind fetches thirty-six required children by ID, one after
 * another, and passes them with the root to the constructor. If any lookup returns null, control
 * jumps out of the labelled block, and the ID still held in id is turned into a resource name for
 * the exception message. The order of the lookups therefore decides which ID is named when more
 * than one is missing. A binding keeps nothing but the final view references it was given.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;
import com.pelnerel.font.RobotoTextView;

/**
 * Holds thirty-eight final view references: the root, a second reference to that same root, and
 * the thirty-six looked-up children.
 */
public final class ActivityDthBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and as coordinatorprepaid.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView CustomerName;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final CardView cardView;

  /**
   * Taken by casting the root in bind, not by an ID lookup, so it always equals rootView for a
   * binding made there.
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
  public final TextView errorNumber;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield2;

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
  public final EditText inputNumber;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final Button mdiCustomerinfo;

  @NonNull
  public final Button mdiDthheavy;

  @NonNull
  public final Button mdiDthplan;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextrechargedate;

  @NonNull
  public final TextView planbal;

  @NonNull
  public final TextView planmonthlyrecharge;

  @NonNull
  public final TextView planname;

  @NonNull
  public final TextView planstatus;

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
   * Assigns each argument to the field of the same name without checks. Many parameters share a
   * type, such as the EditTexts, TextViews and image views, so a swapped argument would still
   * compile and would bind the wrong view.
   */
  public ActivityDthBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView CustomerName,
      @NonNull LinearLayout back, @NonNull AppCompatImageView bottomBg,
      @NonNull CardView cardView, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull RobotoTextView disclaimer, @NonNull EditText dropFieldOne,
      @NonNull EditText dropFieldTwo, @NonNull TextView errorNumber,
      @NonNull TextView errorinputAmount, @NonNull TextView errorinputfield1,
      @NonNull TextView errorinputfield2, @NonNull LinearLayout field1,
      @NonNull LinearLayout field2, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imgs,
      @NonNull EditText inputAmount, @NonNull EditText inputField1, @NonNull EditText inputField2,
      @NonNull EditText inputNumber, @NonNull TextView marqueetext, @NonNull Button mdiCustomerinfo,
      @NonNull Button mdiDthheavy, @NonNull Button mdiDthplan, @NonNull AppCompatImageView menuBack,
      @NonNull TextView name, @NonNull TextView nextrechargedate, @NonNull TextView planbal,
      @NonNull TextView planmonthlyrecharge, @NonNull TextView planname,
      @NonNull TextView planstatus, @NonNull Button recharge, @NonNull ScrollView scroll,
      @NonNull AppCompatImageView search, @NonNull AppCompatImageView searchTwo,
      @NonNull LinearLayout showDropFieldOne, @NonNull LinearLayout showDropFieldTwo) {
    // The assignments follow the parameter order one to one. Adding a view means adding a field, a
    // parameter, an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.CustomerName = CustomerName;
    this.back = back;
    this.bottomBg = bottomBg;
    this.cardView = cardView;
    this.coordinatorprepaid = coordinatorprepaid;
    this.disclaimer = disclaimer;
    this.dropFieldOne = dropFieldOne;
    this.dropFieldTwo = dropFieldTwo;
    this.errorNumber = errorNumber;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.field1 = field1;
    this.field2 = field2;
    this.icon = icon;
    this.imgs = imgs;
    this.inputAmount = inputAmount;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputNumber = inputNumber;
    this.marqueetext = marqueetext;
    this.mdiCustomerinfo = mdiCustomerinfo;
    this.mdiDthheavy = mdiDthheavy;
    this.mdiDthplan = mdiDthplan;
    this.menuBack = menuBack;
    this.name = name;
    this.nextrechargedate = nextrechargedate;
    this.planbal = planbal;
    this.planmonthlyrecharge = planmonthlyrecharge;
    this.planname = planname;
    this.planstatus = planstatus;
    this.recharge = recharge;
    this.scroll = scroll;
    this.search = search;
    this.searchTwo = searchTwo;
    this.showDropFieldOne = showDropFieldOne;
    this.showDropFieldTwo = showDropFieldTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is left without container layout
   * params.
   */
  @NonNull
  public static ActivityDthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only so it can build layout params for the root.
    // attachToRoot stays false, and attaching is decided by the next step.
    View root = inflater.inflate(R.layout.activity_dth, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Every lookup below first stores its ID in id and then tests the result. Leaving the block
    // with break keeps that ID available for the error message after the block. If the root is not
    // a ViewGroup, the child search finds nothing, and the first lookup, CustomerName, is the one
    // reported.
    missingId: {
      // The check order follows the constructor's parameter order, except coordinatorprepaid,
      // which needs no lookup.
      id = R.id.CustomerName;
      TextView CustomerName = ViewBindings.findChildViewById(rootView, id);
      if (CustomerName == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup only visits its children. A
      // root of another type throws ClassCastException at this point, after the first four lookups
      // have passed.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.disclaimer;
      RobotoTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // drop_field_one and show_drop_field_one are separate IDs, and each is required. A layout
      // that has one but not the other still fails.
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

      id = R.id.errorNumber;
      TextView errorNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorNumber == null) {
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

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.mdi_customerinfo;
      Button mdiCustomerinfo = ViewBindings.findChildViewById(rootView, id);
      if (mdiCustomerinfo == null) {
        break missingId;
      }

      id = R.id.mdi_dthheavy;
      Button mdiDthheavy = ViewBindings.findChildViewById(rootView, id);
      if (mdiDthheavy == null) {
        break missingId;
      }

      id = R.id.mdi_dthplan;
      Button mdiDthplan = ViewBindings.findChildViewById(rootView, id);
      if (mdiDthplan == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextrechargedate;
      TextView nextrechargedate = ViewBindings.findChildViewById(rootView, id);
      if (nextrechargedate == null) {
        break missingId;
      }

      id = R.id.planbal;
      TextView planbal = ViewBindings.findChildViewById(rootView, id);
      if (planbal == null) {
        break missingId;
      }

      id = R.id.planmonthlyrecharge;
      TextView planmonthlyrecharge = ViewBindings.findChildViewById(rootView, id);
      if (planmonthlyrecharge == null) {
        break missingId;
      }

      id = R.id.planname;
      TextView planname = ViewBindings.findChildViewById(rootView, id);
      if (planname == null) {
        break missingId;
      }

      id = R.id.planstatus;
      TextView planstatus = ViewBindings.findChildViewById(rootView, id);
      if (planstatus == null) {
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

      // Last of the thirty-six lookups. If only this view is absent, every earlier lookup succeeds
      // and the exception names show_drop_field_two.
      id = R.id.show_drop_field_two;
      LinearLayout showDropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldTwo == null) {
        break missingId;
      }

      // The root is cast again for the first argument. This cast cannot fail here, because the
      // same cast already succeeded when coordinatorprepaid was set.
      return new ActivityDthBinding((CoordinatorLayout) rootView, CustomerName, back, bottomBg,
          cardView, coordinatorprepaid, disclaimer, dropFieldOne, dropFieldTwo, errorNumber,
          errorinputAmount, errorinputfield1, errorinputfield2, field1, field2, icon, imgs,
          inputAmount, inputField1, inputField2, inputNumber, marqueetext, mdiCustomerinfo,
          mdiDthheavy, mdiDthplan, menuBack, name, nextrechargedate, planbal, planmonthlyrecharge,
          planname, planstatus, recharge, scroll, search, searchTwo, showDropFieldOne,
          showDropFieldTwo);
    }
    // id still holds the lookup that failed. If only drop_field_two is absent, this throws
    // "Missing required view with ID: com.pelnerel:id/drop_field_two".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a layout-specific type, so callers see a
    // missing view as a plain NPE with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
