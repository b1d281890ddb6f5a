/*
 * Gives typed, final references to the views of the activity_language layout: a radio group, eight
 * radio buttons, two images, a label, and a next action with its panel. An instance comes either
 * from an inflate overload, which inflates the layout and passes the new tree to bind, or from
 * calling bind on an existing tree. Bind looks up all fourteen child views by id in declaration
 * order. It stops at the first missing one and throws an exception that names it; the root is cast
 * to ConstraintLayout rather than looked up.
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

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; unlike the other fields it gets no id lookup
   * and reaches this class only through the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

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
  public final TextView nextActionButton;

  @NonNull
  public final LinearLayout nextPanel;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * Assigns the references as given with no checks; the annotations document the contract but are
   * not enforced at run time.
   */
  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull RadioButton buttonBengali,
      @NonNull RadioButton buttonEnglish, @NonNull RadioButton buttonGujarati,
      @NonNull RadioButton buttonHindi, @NonNull RadioButton buttonMarathi,
      @NonNull RadioButton buttonTamil, @NonNull RadioButton buttonTelugu,
      @NonNull RadioButton buttonUrdu, @NonNull AppCompatImageView languagePick,
      @NonNull TextView languageSelectHi, @NonNull TextView nextActionButton,
      @NonNull LinearLayout nextPanel, @NonNull RadioGroup radiogroup) {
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
    this.nextActionButton = nextActionButton;
    this.nextPanel = nextPanel;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root, which bind must receive;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; success
    // leaves through the return inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.button_bengali;
      // Lookups follow field order, so if button_bengali and radiogroup are both missing, only
      // button_bengali is named in the exception.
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

      id = R.id.radiogroup;
      // Assigned through the generic return type, so a view with this id that is not a RadioGroup
      // throws ClassCastException here instead of being reported missing.
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all fourteen lookups have passed.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, bottomBg, buttonBengali,
          buttonEnglish, buttonGujarati, buttonHindi, buttonMarathi, buttonTamil, buttonTelugu,
          buttonUrdu, languagePick, languageSelectHi, nextActionButton, nextPanel, radiogroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException whose message is the fixed prefix plus the
    // resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
