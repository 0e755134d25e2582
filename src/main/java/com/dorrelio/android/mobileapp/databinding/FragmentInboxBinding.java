/*
 * Binds the fragment_inbox layout to typed fields: a FrameLayout, two TextViews, a nested
 * ConstraintLayout and an AppToolbar view. inflate creates the view tree without letting the
 * inflater attach it, optionally adds it to the parent, and hands the root to bind. bind resolves
 * the five children by id in order and builds the holder, or throws naming the first id it could
 * not find.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentInboxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragContainer;

    @NonNull
    public final TextView tabMessages;

    @NonNull
    public final TextView tabNotifications;

    @NonNull
    public final ConstraintLayout tabSelector;

    /**
     * The field is typed as the app's AppToolbar class, so bind returns that subclass directly. A
     * view of another type under this id fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final AppToolbar toolbarTv;

    private FragmentInboxBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragContainer, @NonNull TextView tabMessages,
            @NonNull TextView tabNotifications, @NonNull ConstraintLayout tabSelector,
            @NonNull AppToolbar toolbarTv) {
        this.rootView = rootView;
        this.fragContainer = fragContainer;
        this.tabMessages = tabMessages;
        this.tabNotifications = tabNotifications;
        this.tabSelector = tabSelector;
        this.toolbarTv = toolbarTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, since attach is always false. The
        // addView branch below then requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInboxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups go in the order below, and the first null stops the rest. For example, if
        // tabSelector and toolbarTv are both absent, only tabSelector is named.
        missingId: {
            id = R.id.fragContainer;
            FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragContainer == null) {
                break missingId;
            }

            id = R.id.tabMessages;
            TextView tabMessages = ViewBindings.findChildViewById(rootView, id);
            if (tabMessages == null) {
                break missingId;
            }

            id = R.id.tabNotifications;
            TextView tabNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tabNotifications == null) {
                break missingId;
            }

            id = R.id.tabSelector;
            ConstraintLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }

            id = R.id.toolbarTv;
            AppToolbar toolbarTv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTv == null) {
                break missingId;
            }

            // The cast expects the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentInboxBinding((ConstraintLayout) rootView, fragContainer, tabMessages,
                    tabNotifications, tabSelector, toolbarTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
