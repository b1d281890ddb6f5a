/*
 * Binds the views of the activity_change_language layout to typed final fields. The root is a
 * ConstraintLayout rather than a CoordinatorLayout. Both inflate overloads expand the layout and
 * pass its root to bind. bind looks up 16 required children by id, one at a time in a fixed order.
 * The first lookup that returns null is turned into a NullPointerException naming that id. When
 * all 16 are found, the views and the root go to the constructor, so a returned binding has no
 * null fields.
 */
package com.pelnerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerel.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  /**
   * This is the root of the hierarchy, returned by getRoot. Unlike the other fields, it is not
   * found by an id lookup; bind casts the view it is given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * This is one of eight RadioButton fields, each bound by its own id lookup in bind.
   */
  @NonNull
  public final RadioButton buttonBengali;

  @NonNull
  public final RadioButton buttonEnglish;

  @NonNull
  public final RadioButton buttonGujarati;

  @NonNull
  public final RadioButton buttonHindi;

  @NonNull
  public final RadioButton buttonMarathi;

  @NonNull
  public final RadioButton buttonTamil;

  @NonNull
  public final RadioButton buttonTelugu;

  @NonNull
  public final RadioButton buttonUrdu;

  @NonNull
  public final AppCompatImageView languagePick;

  @NonNull
  public final TextView languageSelectHi;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final TextView nextActionButton;

  @NonNull
  public final LinearLayout nextPanel;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * The constructor keeps the references exactly as given and checks nothing. Only views obtained
   * through bind are guaranteed present.
   */
  public ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull RadioButton buttonBengali,
      @NonNull RadioButton buttonEnglish, @NonNull RadioButton buttonGujarati,
      @NonNull RadioButton buttonHindi, @NonNull RadioButton buttonMarathi,
      @NonNull RadioButton buttonTamil, @NonNull RadioButton buttonTelugu,
      @NonNull RadioButton buttonUrdu, @NonNull AppCompatImageView languagePick,
      @NonNull TextView languageSelectHi, @NonNull AppCompatImageView menuBack,
      @NonNull TextView nextActionButton, @NonNull LinearLayout nextPanel,
      @NonNull TextView outletname, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.buttonBengali = buttonBengali;
    this.buttonEnglish = buttonEnglish;
    this.buttonGujarati = buttonGujarati;
    this.buttonHindi = buttonHindi;
    this.buttonMarathi = buttonMarathi;
    this.buttonTamil = buttonTamil;
    this.buttonTelugu = buttonTelugu;
    this.buttonUrdu = buttonUrdu;
    this.languagePick = languagePick;
    this.languageSelectHi = languageSelectHi;
    this.menuBack = menuBack;
    this.nextActionButton = nextActionButton;
    this.nextPanel = nextPanel;
    this.outletname = outletname;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to take layout params from. The returned root is
   * left unattached, for the caller to place, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view even when parent is non-null.
    // The parent still shapes the layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    // Attaching requires a non-null parent. Passing true with null throws a NullPointerException
    // at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written, alphabetically by field name. For example, if
   * button_urdu and radiogroup were both absent, the exception names button_urdu and radiogroup is
   * never looked up. A view that has the right id but an incompatible class fails its typed
   * assignment with a ClassCastException instead.
   */
  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // In this labelled block, each break jumps past the return to the throw after the block. id
    // then still holds the id of the view that was not found.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.button_bengali;
      RadioButton buttonBengali = ViewBindings.findChildViewById(rootView, id);
      if (buttonBengali == null) {
        break missingId;
      }

      id = R.id.button_english;
      RadioButton buttonEnglish = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnglish == null) {
        break missingId;
      }

      id = R.id.button_gujarati;
      RadioButton buttonGujarati = ViewBindings.findChildViewById(rootView, id);
      if (buttonGujarati == null) {
        break missingId;
      }

      id = R.id.button_hindi;
      RadioButton buttonHindi = ViewBindings.findChildViewById(rootView, id);
      if (buttonHindi == null) {
        break missingId;
      }

      id = R.id.button_marathi;
      RadioButton buttonMarathi = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarathi == null) {
        break missingId;
      }

      id = R.id.button_tamil;
      RadioButton buttonTamil = ViewBindings.findChildViewById(rootView, id);
      if (buttonTamil == null) {
        break missingId;
      }

      id = R.id.button_telugu;
      RadioButton buttonTelugu = ViewBindings.findChildViewById(rootView, id);
      if (buttonTelugu == null) {
        break missingId;
      }

      id = R.id.button_urdu;
      RadioButton buttonUrdu = ViewBindings.findChildViewById(rootView, id);
      if (buttonUrdu == null) {
        break missingId;
      }

      id = R.id.language_pick;
      AppCompatImageView languagePick = ViewBindings.findChildViewById(rootView, id);
      if (languagePick == null) {
        break missingId;
      }

      id = R.id.language_select_hi;
      TextView languageSelectHi = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectHi == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.next_action_button;
      TextView nextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextActionButton == null) {
        break missingId;
      }

      id = R.id.next_panel;
      LinearLayout nextPanel = ViewBindings.findChildViewById(rootView, id);
      if (nextPanel == null) {
        break missingId;
      }

      id = R.id.outletname;
      TextView outletname = ViewBindings.findChildViewById(rootView, id);
      if (outletname == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all 16 lookups have succeeded. A
      // root of another class therefore fails with a ClassCastException, not with the missing-view
      // message.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, bottomBg,
          buttonBengali, buttonEnglish, buttonGujarati, buttonHindi, buttonMarathi, buttonTamil,
          buttonTelugu, buttonUrdu, languagePick, languageSelectHi, menuBack, nextActionButton,
          nextPanel, outletname, radiogroup);
    }
    // getResourceName expands the id to the package:type/entry form. A missing next_panel, for
    // example, gives a message ending in id/next_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
