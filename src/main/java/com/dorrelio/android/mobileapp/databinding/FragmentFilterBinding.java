/*
 * Binds the fragment_filter layout to typed fields: three RecyclerViews, their LinearLayout
 * containers, text and image views, two plain views, a NestedScrollView and a nested binding for
 * an included button row. inflate builds the tree and delegates to bind. bind finds each of the
 * thirteen children by id in a fixed order and returns a holder whose fields are final. If the
 * layout lacks any listed id, bind throws instead of returning, so the fields are never null once
 * an instance exists.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout budgetLayout;

    @NonNull
    public final RecyclerView budgetRv;

    @NonNull
    public final TextView budgetTitleTv;

    /**
     * This is a nested binding for the included button row rather than a raw View, so that row's
     * own children are reached through it. bind builds it from the view found under the
     * buttonLayout id.
     */
    @NonNull
    public final LayoutBottomDialogButtonsBinding buttonLayout;

    @NonNull
    public final LinearLayout categoriesLayout;

    @NonNull
    public final RecyclerView categoriesRv;

    @NonNull
    public final ImageView closeIv;

    /**
     * dividerView and pickView are typed as plain View, so bind checks only that a view with each
     * id exists, and callers get only View methods without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView languageRv;

    @NonNull
    public final LinearLayout languagesLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final View pickView;

    @NonNull
    public final TextView titleTv;

    /**
     * The constructor is private, so instances come only from bind, which has already rejected
     * every null argument before calling it.
     */
    private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout budgetLayout, @NonNull RecyclerView budgetRv,
            @NonNull TextView budgetTitleTv,
            @NonNull LayoutBottomDialogButtonsBinding buttonLayout,
            @NonNull LinearLayout categoriesLayout, @NonNull RecyclerView categoriesRv,
            @NonNull ImageView closeIv, @NonNull View dividerView,
            @NonNull RecyclerView languageRv, @NonNull LinearLayout languagesLayout,
            @NonNull NestedScrollView nestedScrollView, @NonNull View pickView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.budgetLayout = budgetLayout;
        this.budgetRv = budgetRv;
        this.budgetTitleTv = budgetTitleTv;
        this.buttonLayout = buttonLayout;
        this.categoriesLayout = categoriesLayout;
        this.categoriesRv = categoriesRv;
        this.closeIv = closeIv;
        this.dividerView = dividerView;
        this.languageRv = languageRv;
        this.languagesLayout = languagesLayout;
        this.nestedScrollView = nestedScrollView;
        this.pickView = pickView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; the attach flag is always false
        // here so that attaching stays under the addView branch below.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this line throws NullPointerException.
            // The one-argument inflate avoids this because it passes null only together with
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in the order below, so when several ids are missing only the first is
        // reported. For example, if both closeIv and titleTv are absent, the message names
        // closeIv.
        missingId: {
            id = R.id.budgetLayout;
            LinearLayout budgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (budgetLayout == null) {
                break missingId;
            }

            id = R.id.budgetRv;
            RecyclerView budgetRv = ViewBindings.findChildViewById(rootView, id);
            if (budgetRv == null) {
                break missingId;
            }

            id = R.id.budgetTitleTv;
            TextView budgetTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (budgetTitleTv == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            View buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups. Any exception it throws for the
            // included layout therefore surfaces before any later missing id in this layout is
            // checked.
            LayoutBottomDialogButtonsBinding binding_buttonLayout = LayoutBottomDialogButtonsBinding.bind(buttonLayout);

            id = R.id.categoriesLayout;
            LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoriesLayout == null) {
                break missingId;
            }

            id = R.id.categoriesRv;
            RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.languageRv;
            RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
            if (languageRv == null) {
                break missingId;
            }

            id = R.id.languagesLayout;
            LinearLayout languagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (languagesLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pickView;
            View pickView = ViewBindings.findChildViewById(rootView, id);
            if (pickView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast expects the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentFilterBinding((ConstraintLayout) rootView, budgetLayout, budgetRv,
                    budgetTitleTv, binding_buttonLayout, categoriesLayout, categoriesRv, closeIv,
                    dividerView, languageRv, languagesLayout, nestedScrollView, pickView, titleTv);
        }
        // This line is reached only through a break, because the block otherwise returns.
        // getResourceName turns the numeric id into its full resource name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
