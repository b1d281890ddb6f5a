/*
 * Binds the views of the activity_register layout to final typed fields, one per required view.
 * Both inflate overloads inflate the layout and hand its root to bind. bind performs 33 id lookups
 * in field order and reuses the root itself as coordinator2. The instance is built only when every
 * lookup succeeds; at the first absent id, the search ends and a NullPointerException naming that
 * id is thrown. rootView, which getRoot returns, and coordinator2 are the same object.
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

import com.chaos.view.PinView;
import com.pelnerel.R;

/**
 * Fields, constructor parameters and lookups all follow the same alphabetical order of field
 * names. That order also decides which id is reported when several views are missing.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final AppCompatImageView cir;

  /**
   * bind assigns the root itself here rather than a looked-up child, so this is the same
   * CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final LinearLayout district;

  @NonNull
  public final TextView errorDistrict;

  @NonNull
  public final TextView errorPincode;

  @NonNull
  public final TextView errorUseremail;

  @NonNull
  public final TextView errorUsername;

  @NonNull
  public final TextView errorUsernumber;

  @NonNull
  public final TextView errorinputpancard;

  /**
   * Typed as PinView. The lookup result is cast to this type, so bind throws ClassCastException if
   * the view under the firstPinView id is of another class.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final EditText inputDistrict;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputPancard;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputReferralcode;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout mail;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout number;

  @NonNull
  public final LinearLayout otpBox;

  @NonNull
  public final LinearLayout pancard;

  @NonNull
  public final LinearLayout pincode;

  @NonNull
  public final TextView referalbox;

  @NonNull
  public final LinearLayout referaltext;

  @NonNull
  public final LinearLayout referralcode;

  @NonNull
  public final TextView reverseTimer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Parameters follow the field order exactly. Many neighbours share a type, such as TextView,
   * EditText or LinearLayout, so swapping two of them in a call still compiles and silently binds
   * the wrong view to a field.
   */
  public ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnReg, @NonNull TextView btnResend,
      @NonNull AppCompatImageView cir, @NonNull CoordinatorLayout coordinator2,
      @NonNull LinearLayout district, @NonNull TextView errorDistrict,
      @NonNull TextView errorPincode, @NonNull TextView errorUseremail,
      @NonNull TextView errorUsername, @NonNull TextView errorUsernumber,
      @NonNull TextView errorinputpancard, @NonNull PinView firstPinView,
      @NonNull LinearLayout help, @NonNull EditText inputDistrict, @NonNull EditText inputEmail,
      @NonNull EditText inputName, @NonNull EditText inputNumber, @NonNull EditText inputPancard,
      @NonNull EditText inputPincode, @NonNull EditText inputReferralcode,
      @NonNull AppCompatImageView logo, @NonNull LinearLayout mail, @NonNull LinearLayout name,
      @NonNull LinearLayout number, @NonNull LinearLayout otpBox, @NonNull LinearLayout pancard,
      @NonNull LinearLayout pincode, @NonNull TextView referalbox,
      @NonNull LinearLayout referaltext, @NonNull LinearLayout referralcode,
      @NonNull TextView reverseTimer, @NonNull ScrollView scroll, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnReg = btnReg;
    this.btnResend = btnResend;
    this.cir = cir;
    this.coordinator2 = coordinator2;
    this.district = district;
    this.errorDistrict = errorDistrict;
    this.errorPincode = errorPincode;
    this.errorUseremail = errorUseremail;
    this.errorUsername = errorUsername;
    this.errorUsernumber = errorUsernumber;
    this.errorinputpancard = errorinputpancard;
    this.firstPinView = firstPinView;
    this.help = help;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputPancard = inputPancard;
    this.inputPincode = inputPincode;
    this.inputReferralcode = inputReferralcode;
    this.logo = logo;
    this.mail = mail;
    this.name = name;
    this.number = number;
    this.otpBox = otpBox;
    this.pancard = pancard;
    this.pincode = pincode;
    this.referalbox = referalbox;
    this.referaltext = referaltext;
    this.referralcode = referralcode;
    this.reverseTimer = reverseTimer;
    this.scroll = scroll;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it only uses a non-null parent for layout params. Attaching
    // happens below via addView, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null from any lookup breaks to the shared error path after this block; the only way to
    // leave the block with a value is the return at its end.
    missingId: {
      id = R.id.bottom_bg;
      // This is the first lookup. If bottom_bg is absent, the message names it even when other
      // views are missing too, because the search stops at the first null.
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      Button btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.cir;
      AppCompatImageView cir = ViewBindings.findChildViewById(rootView, id);
      if (cir == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes after four lookups. A root of another type therefore
      // throws ClassCastException only when bottom_bg, btn_reg, btn_resend and cir were all found.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.district;
      LinearLayout district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.error_district;
      // Each error TextView is required on its own, apart from its input field. A layout that
      // lacks error_district fails here before input_district is even looked up.
      TextView errorDistrict = ViewBindings.findChildViewById(rootView, id);
      if (errorDistrict == null) {
        break missingId;
      }

      id = R.id.error_pincode;
      TextView errorPincode = ViewBindings.findChildViewById(rootView, id);
      if (errorPincode == null) {
        break missingId;
      }

      id = R.id.error_useremail;
      TextView errorUseremail = ViewBindings.findChildViewById(rootView, id);
      if (errorUseremail == null) {
        break missingId;
      }

      id = R.id.error_username;
      TextView errorUsername = ViewBindings.findChildViewById(rootView, id);
      if (errorUsername == null) {
        break missingId;
      }

      id = R.id.error_usernumber;
      TextView errorUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (errorUsernumber == null) {
        break missingId;
      }

      id = R.id.errorinputpancard;
      TextView errorinputpancard = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpancard == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.input_district;
      EditText inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_pancard;
      EditText inputPancard = ViewBindings.findChildViewById(rootView, id);
      if (inputPancard == null) {
        break missingId;
      }

      id = R.id.input_pincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.input_referralcode;
      EditText inputReferralcode = ViewBindings.findChildViewById(rootView, id);
      if (inputReferralcode == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mail;
      LinearLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.name;
      // The local named name is a LinearLayout found by R.id.name, like the neighbouring mail and
      // number containers. Only the declared type here checks the class of the view found.
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      LinearLayout number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.otp_box;
      LinearLayout otpBox = ViewBindings.findChildViewById(rootView, id);
      if (otpBox == null) {
        break missingId;
      }

      id = R.id.pancard;
      LinearLayout pancard = ViewBindings.findChildViewById(rootView, id);
      if (pancard == null) {
        break missingId;
      }

      id = R.id.pincode;
      LinearLayout pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.referalbox;
      TextView referalbox = ViewBindings.findChildViewById(rootView, id);
      if (referalbox == null) {
        break missingId;
      }

      id = R.id.referaltext;
      LinearLayout referaltext = ViewBindings.findChildViewById(rootView, id);
      if (referaltext == null) {
        break missingId;
      }

      id = R.id.referralcode;
      LinearLayout referralcode = ViewBindings.findChildViewById(rootView, id);
      if (referralcode == null) {
        break missingId;
      }

      id = R.id.reverse_timer;
      TextView reverseTimer = ViewBindings.findChildViewById(rootView, id);
      if (reverseTimer == null) {
        break missingId;
      }

      // R.id.scroll is the same constant the activity_refer binding uses. Ids are shared across
      // layouts, so each binding finds the right view only because it searches under its own root.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned a view. Arguments go in constructor order, with
      // the root passed both as rootView and as coordinator2.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, bottomBg, btnReg, btnResend,
          cir, coordinator2, district, errorDistrict, errorPincode, errorUseremail, errorUsername,
          errorUsernumber, errorinputpancard, firstPinView, help, inputDistrict, inputEmail,
          inputName, inputNumber, inputPancard, inputPincode, inputReferralcode, logo, mail, name,
          number, otpBox, pancard, pincode, referalbox, referaltext, referralcode, reverseTimer,
          scroll, whatsapp);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind thus never returns null. A layout missing any of the 33 views cannot be bound with this
    // class, and both inflate overloads throw the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
