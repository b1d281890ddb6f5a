/*
 * Builds an alert dialog whose views are all created in code. Builder's chained setters fill
 * public fields, and build() puts the view construction in a Runnable that runs at once on the
 * main thread or is posted to it from any other thread. The Runnable makes a white rounded card
 * with a coloured header, an optional title and message, and a button row. The positive button is
 * always present; the negative one appears only when its text is set. Both buttons dismiss the
 * dialog before calling their listener, and any exception during the build goes to Crashlytics
 * instead of the caller. The static show methods map a server status code onto a preset Builder.
 */
package com.pelnerel.fancydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

/**
 * A message dialog with a coloured header holding an icon, a title, a message and up to two
 * coloured buttons. Builder collects the parts; build() shows the dialog (on the main thread,
 * whatever thread calls it). Each button closes the dialog and then calls its listener.
 */
public class FancyAlertDialogs {

    /**
     * Logged to Crashlytics as a breadcrumb just before a build failure is recorded, so the report
     * shows which dialog failed.
     */
    public static final String TAG = "FancyAlertDialogs";

    /**
     * Every setter changes this builder and returns it, so calls can be chained or made one by
     * one.
     */
    public static class Builder {

        /**
         * Used for every view, for resource lookups and for the Dialog itself. When it is an
         * Activity that is finishing at the moment the Runnable runs, build() shows nothing.
         */
        public Context context;
        /**
         * Title and message are each left out of the card when null or empty, so a dialog with
         * neither is just the header and the buttons.
         */
        public String title;
        public String message;
        /**
         * Null does not remove the positive button; it falls back to the platform's OK string
         * instead.
         */
        public String positiveBtnText;
        /**
         * Only null leaves the card with just the positive button; an empty string still adds a
         * negative button with blank text.
         */
        public String negativeBtnText;
        /**
         * The three colours are packed ARGB ints. The defaults are parsed from AppConfig strings
         * each time a Builder is constructed, outside the try in build().
         */
        public int backgroundColor = Color.parseColor(AppConfig.CONTINUE);
        public int positiveBtnBackground = Color.parseColor(AppConfig.CONTINUE);
        public int negativeBtnBackground = Color.parseColor(AppConfig.CANCEL);
        /**
         * Only Animation.POP has an effect in build(); null or any other value shows the card
         * without animation.
         */
        public Animation animation;
        /**
         * Controls both the back key and taps outside the card. A dialog closed that way calls
         * neither listener, because only the buttons call them.
         */
        public boolean cancel = true;
        public Drawable icon;
        /**
         * The icon is drawn only when this equals Icon.Visible and icon is non-null. Icon has no
         * other value, so leaving this null is the way to hide the icon.
         */
        public Icon visibility;
        /**
         * Either listener may be null; its button then only closes the dialog.
         */
        public FancyAlertDialogListener positiveListener;
        public FancyAlertDialogListener negativeListener;

        /**
         * Only the context is required; every other part has a default or may stay unset.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setNegativeBtnBackground(int negativeBtnBackground) {
            this.negativeBtnBackground = negativeBtnBackground;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setPositiveBtnBackground(int positiveBtnBackground) {
            this.positiveBtnBackground = positiveBtnBackground;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder isCancellable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * The drawable and its visibility are set together. Passing a null visibility keeps the
         * drawable but leaves it off the header.
         */
        public Builder setIcon(Drawable icon, Icon visibility) {
            this.icon = icon;
            this.visibility = visibility;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Shows the dialog. Callers on a worker thread (such as an OkHttp callback) get it
         * shown on the main thread. Nothing is shown for an activity that is finishing.
         */
        public void build() {
            // Everything happens inside the Runnable so the views are created on the main thread.
            // The finishing check runs when the Runnable actually executes, which may be later
            // than the call to build() when it was posted.
            Runnable show = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // Final so that the button click listeners below can dismiss it.
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(cancel);
                        dialog.setCanceledOnTouchOutside(cancel);

                        // Sizes are given in dp and turned into pixels by the density. At density
                        // 2.0, pad is 32 px, radius 24 px, the icon 112 px and the header's
                        // minimum height 144 px.
                        float density = context.getResources().getDisplayMetrics().density;
                        int pad = (int) (16 * density);
                        float radius = 12 * density;

                        LinearLayout root = new LinearLayout(context);
                        root.setOrientation(LinearLayout.VERTICAL);
                        GradientDrawable rootBackground = new GradientDrawable();
                        rootBackground.setColor(Color.WHITE);
                        rootBackground.setCornerRadius(radius);
                        root.setBackground(rootBackground);

                        // The header: the background colour with the icon in the middle.
                        FrameLayout header = new FrameLayout(context);
                        GradientDrawable headerBackground = new GradientDrawable();
                        headerBackground.setColor(backgroundColor);
                        // Radii come as x/y pairs for the top-left, top-right, bottom-right and
                        // bottom-left corners. Only the top corners are rounded, so the header
                        // follows the card's rounded top edge and meets the white body with a
                        // straight line.
                        headerBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
                        header.setBackground(headerBackground);
                        // Keeps the coloured band visible even when no icon is added to it.
                        header.setMinimumHeight((int) (72 * density));
                        if (icon != null && visibility == Icon.Visible) {
                            ImageView iconView = new ImageView(context);
                            iconView.setImageDrawable(icon);
                            iconView.setAdjustViewBounds(true);
                            int size = (int) (56 * density);
                            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
                            // The margins add a pad on every side of the icon, so the header grows
                            // past its minimum height: at density 2.0 it is 112 + 64 = 176 px
                            // tall.
                            iconParams.setMargins(pad, pad, pad, pad);
                            header.addView(iconView, iconParams);
                        }
                        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        // TextUtils.isEmpty treats null and "" alike, so either one leaves the
                        // view out.
                        if (!TextUtils.isEmpty(title)) {
                            TextView titleView = new TextView(context);
                            titleView.setText(title);
                            titleView.setTextColor(Color.parseColor("#212121"));
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            titleView.setTypeface(Typeface.DEFAULT_BOLD);
                            titleView.setGravity(Gravity.CENTER);
                            titleView.setPadding(pad, pad, pad, 0);
                            root.addView(titleView);
                        }
                        if (!TextUtils.isEmpty(message)) {
                            TextView messageView = new TextView(context);
                            messageView.setText(message);
                            messageView.setTextColor(Color.parseColor("#616161"));
                            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            messageView.setGravity(Gravity.CENTER);
                            // The top padding is only half a pad, so the message sits close to the
                            // title, whose bottom padding is 0.
                            messageView.setPadding(pad, pad / 2, pad, 0);
                            root.addView(messageView);
                        }

                        LinearLayout buttons = new LinearLayout(context);
                        buttons.setOrientation(LinearLayout.HORIZONTAL);
                        buttons.setPadding(pad, pad, pad, pad);
                        // Only a null text skips this button. It is added before the positive one,
                        // so it sits on the left.
                        if (negativeBtnText != null) {
                            Button negative = new Button(context);
                            negative.setText(negativeBtnText);
                            negative.setTextColor(Color.WHITE);
                            GradientDrawable negativeBackground = new GradientDrawable();
                            negativeBackground.setColor(negativeBtnBackground);
                            negativeBackground.setCornerRadius(6 * density);
                            negative.setBackground(negativeBackground);
                            negative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dismissed before the listener runs, so a listener that opens
                                    // another dialog or finishes the activity does so with this
                                    // one already gone.
                                    dialog.dismiss();
                                    if (negativeListener != null) {
                                        negativeListener.OnClick();
                                    }
                                }
                            });
                            // Width 0 with weight 1 gives each button an equal share of the row.
                            // The right margin of half a pad separates it from the positive
                            // button.
                            LinearLayout.LayoutParams negativeParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            negativeParams.setMargins(0, 0, pad / 2, 0);
                            buttons.addView(negative, negativeParams);
                        }
                        Button positive = new Button(context);
                        // The fallback comes from the platform's android.R, not the app's
                        // R.string.ok that show() passes.
                        positive.setText(positiveBtnText != null ? positiveBtnText : context.getString(android.R.string.ok));
                        positive.setTextColor(Color.WHITE);
                        GradientDrawable positiveBackground = new GradientDrawable();
                        positiveBackground.setColor(positiveBtnBackground);
                        positiveBackground.setCornerRadius(6 * density);
                        positive.setBackground(positiveBackground);
                        positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                if (positiveListener != null) {
                                    positiveListener.OnClick();
                                }
                            }
                        });
                        // With no negative button, the same weight makes the positive button fill
                        // the whole row.
                        buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        dialog.setContentView(root);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background lets the card's rounded corners show
                            // instead of the default dialog frame.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        dialog.show();
                        if (window != null) {
                            // Set after show(). The width is 85% of the screen width, so a 1080 px
                            // screen gives 918 px, and the height wraps the card.
                            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Scales the card from 80% to full size about its centre while fading it
                        // in, over 200 ms. It starts after show(), so it plays on the visible
                        // card.
                        if (animation == Animation.POP) {
                            AnimationSet pop = new AnimationSet(true);
                            pop.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f));
                            pop.addAnimation(new AlphaAnimation(0f, 1f));
                            pop.setDuration(200);
                            root.startAnimation(pop);
                        }
                    } catch (Exception e) {
                        // Any failure while building or showing is recorded here and swallowed,
                        // for example a window token that is no longer valid. The caller then gets
                        // no dialog and no exception.
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            };
            // On the main thread the dialog is already showing when build() returns. From another
            // thread build() returns at once, and the dialog appears when the main looper runs the
            // posted Runnable.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show.run();
            } else {
                new Handler(Looper.getMainLooper()).post(show);
            }
        }
    }

    /** The server's answer in a dialog: green for "SUCCESS", a warning for anything else. */
    public static void show(Context context, String code, String message) {
        // Delegates with a null listener, so the button just closes the dialog.
        show(context, code, message, null);
    }

    /** The same, calling onOk when the dialog's button is tapped. */
    public static void show(Context context, String code, String message, FancyAlertDialogListener onOk) {
        // Only an exact, case-sensitive "SUCCESS" counts as success, and code must not be null
        // because equals is called on it. For example, "FAILED" gives the oops title, the warning
        // icon and warning colours for both the header and the button.
        boolean ok = code.equals("SUCCESS");
        // The dialog is not cancellable and has no negative text. The single button is therefore
        // the only way to close it, so onOk is reached whenever the dialog is closed.
        new Builder(context)
                .setBackgroundColor(Color.parseColor(ok ? AppConfig.SUCCESS : AppConfig.WARNING))
                .setTitle(context.getString(ok ? R.string.success : R.string.oops))
                .setMessage(message)
                .setPositiveBtnText(context.getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(ok ? AppConfig.CONTINUE : AppConfig.WARNING))
                .setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(ContextCompat.getDrawable(context, ok ? R.drawable.ic_success : R.drawable.ic_warning_black_24dp), Icon.Visible)
                .OnPositiveClicked(onOk)
                .build();
    }
}
