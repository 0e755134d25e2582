/*
 * Binds the fragment_forgot_password layout, whose root is a ScrollView, to four typed children: a
 * Button, a LinearLayout, an EditText and a ProgressBar. inflate creates the tree from the layout
 * resource and always ends in bind. bind checks each child in turn and throws when one is absent,
 * so a constructed instance never carries a null field.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button forgotPassBtn;

    @NonNull
    public final LinearLayout forgotPassContainer;

    @NonNull
    public final EditText forgotPassMailEt;

    @NonNull
    public final ProgressBar forgotPassPb;

    /**
     * The constructor is private, so the only way to obtain an instance is bind, which supplies
     * arguments it has already found to be non-null.
     */
    private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
            @NonNull Button forgotPassBtn, @NonNull LinearLayout forgotPassContainer,
            @NonNull EditText forgotPassMailEt, @NonNull ProgressBar forgotPassPb) {
        this.rootView = rootView;
        this.forgotPassBtn = forgotPassBtn;
        this.forgotPassContainer = forgotPassContainer;
        this.forgotPassMailEt = forgotPassMailEt;
        this.forgotPassPb = forgotPassPb;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false. The parent only shapes layout
        // params, and attaching is left to addView when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The four lookups run in the order below. For example, if forgotPassMailEt and
        // forgotPassPb are both missing, id is left at R.id.forgotPassMailEt and only that id is
        // reported.
        missingId: {
            id = R.id.forgotPassBtn;
            Button forgotPassBtn = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassBtn == null) {
                break missingId;
            }

            id = R.id.forgotPassContainer;
            LinearLayout forgotPassContainer = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassContainer == null) {
                break missingId;
            }

            id = R.id.forgotPassMailEt;
            EditText forgotPassMailEt = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassMailEt == null) {
                break missingId;
            }

            id = R.id.forgotPassPb;
            ProgressBar forgotPassPb = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassPb == null) {
                break missingId;
            }

            // The cast expects the root to be a ScrollView; any other root type throws
            // ClassCastException here.
            return new FragmentForgotPasswordBinding((ScrollView) rootView, forgotPassBtn,
                    forgotPassContainer, forgotPassMailEt, forgotPassPb);
        }
        // The numeric id is turned into its resource name so that the exception text identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
