/*
 * Binds the fragment_languages layout to typed fields: a description TextView, three plain divider
 * views, two parallel groups of LinearLayout, CheckBox, ImageView and TextView, and an AppToolbar.
 * inflate builds the tree from the layout resource and always passes its root to bind. bind
 * resolves the thirteen children by id in a fixed order. It either returns a holder with final,
 * non-null fields or throws, naming the first id that is absent. Callers that already hold an
 * inflated root may call bind directly.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentLanguagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTv;

    /**
     * The three dividers are plain View fields, so bind only checks that a view with each id
     * exists, not its type beyond View.
     */
    @NonNull
    public final View dividerDescription;

    @NonNull
    public final View dividerEnglish;

    @NonNull
    public final View dividerSpanish;

    @NonNull
    public final CheckBox englishCheckBox;

    @NonNull
    public final ImageView englishIv;

    @NonNull
    public final LinearLayout englishLayout;

    @NonNull
    public final TextView englishTv;

    /**
     * The field and its id spell Checkbox with a lowercase b, unlike englishCheckBox. Code that
     * refers to this view must use spanishCheckbox and R.id.spanishCheckbox exactly as written.
     */
    @NonNull
    public final CheckBox spanishCheckbox;

    @NonNull
    public final ImageView spanishIv;

    @NonNull
    public final LinearLayout spanishLayout;

    @NonNull
    public final TextView spanishTv;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * The constructor is private, so instances come only from bind, after every argument has been
     * found non-null.
     */
    private FragmentLanguagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionTv, @NonNull View dividerDescription,
            @NonNull View dividerEnglish, @NonNull View dividerSpanish,
            @NonNull CheckBox englishCheckBox, @NonNull ImageView englishIv,
            @NonNull LinearLayout englishLayout, @NonNull TextView englishTv,
            @NonNull CheckBox spanishCheckbox, @NonNull ImageView spanishIv,
            @NonNull LinearLayout spanishLayout, @NonNull TextView spanishTv,
            @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.dividerDescription = dividerDescription;
        this.dividerEnglish = dividerEnglish;
        this.dividerSpanish = dividerSpanish;
        this.englishCheckBox = englishCheckBox;
        this.englishIv = englishIv;
        this.englishLayout = englishLayout;
        this.englishTv = englishTv;
        this.spanishCheckbox = spanishCheckbox;
        this.spanishIv = spanishIv;
        this.spanishLayout = spanishLayout;
        this.spanishTv = spanishTv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the parent only shapes layout params; attaching
        // is done by addView below.
        View root = inflater.inflate(R.layout.fragment_languages, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, addView throws NullPointerException;
            // the one-argument inflate never hits this because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLanguagesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break leaves the failing one in id. For
        // example, if englishIv is absent, the four earlier lookups succeed and the message names
        // englishIv.
        missingId: {
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.dividerDescription;
            View dividerDescription = ViewBindings.findChildViewById(rootView, id);
            if (dividerDescription == null) {
                break missingId;
            }

            id = R.id.dividerEnglish;
            View dividerEnglish = ViewBindings.findChildViewById(rootView, id);
            if (dividerEnglish == null) {
                break missingId;
            }

            id = R.id.dividerSpanish;
            View dividerSpanish = ViewBindings.findChildViewById(rootView, id);
            if (dividerSpanish == null) {
                break missingId;
            }

            id = R.id.englishCheckBox;
            CheckBox englishCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (englishCheckBox == null) {
                break missingId;
            }

            id = R.id.englishIv;
            ImageView englishIv = ViewBindings.findChildViewById(rootView, id);
            if (englishIv == null) {
                break missingId;
            }

            id = R.id.englishLayout;
            LinearLayout englishLayout = ViewBindings.findChildViewById(rootView, id);
            if (englishLayout == null) {
                break missingId;
            }

            id = R.id.englishTv;
            TextView englishTv = ViewBindings.findChildViewById(rootView, id);
            if (englishTv == null) {
                break missingId;
            }

            id = R.id.spanishCheckbox;
            CheckBox spanishCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (spanishCheckbox == null) {
                break missingId;
            }

            id = R.id.spanishIv;
            ImageView spanishIv = ViewBindings.findChildViewById(rootView, id);
            if (spanishIv == null) {
                break missingId;
            }

            id = R.id.spanishLayout;
            LinearLayout spanishLayout = ViewBindings.findChildViewById(rootView, id);
            if (spanishLayout == null) {
                break missingId;
            }

            id = R.id.spanishTv;
            TextView spanishTv = ViewBindings.findChildViewById(rootView, id);
            if (spanishTv == null) {
                break missingId;
            }

            // toolbar is the last lookup, so an absent toolbar is reported only when all twelve
            // earlier ids were found.
            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast expects the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentLanguagesBinding((ConstraintLayout) rootView, descriptionTv,
                    dividerDescription, dividerEnglish, dividerSpanish, englishCheckBox, englishIv,
                    englishLayout, englishTv, spanishCheckbox, spanishIv, spanishLayout, spanishTv,
                    toolbar);
        }
        // getResourceName gives the full name of the id, in the form package:id/name, so the
        // exception message shows which entry in the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
