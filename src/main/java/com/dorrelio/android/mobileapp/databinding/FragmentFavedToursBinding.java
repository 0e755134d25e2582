/*
 * Binds the fragment_faved_tours layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up the three required children by id and
 * wraps them, with the root, in a holder whose fields never change. Callers can also pass an
 * already inflated root straight to bind. Either way, a missing child ends in an exception that
 * names its id, so an existing instance has no null fields.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentFavedToursBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout emptyRoot;

    @NonNull
    public final RecyclerView favedList;

    @NonNull
    public final ImageView imageView5;

    private FragmentFavedToursBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout emptyRoot, @NonNull RecyclerView favedList,
            @NonNull ImageView imageView5) {
        this.rootView = rootView;
        this.emptyRoot = emptyRoot;
        this.favedList = favedList;
        this.imageView5 = imageView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavedToursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavedToursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params that suit it, but the attach flag is
        // always false here. Attaching happens afterwards through addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_faved_tours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavedToursBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // returned null. For example, with empty_root present and faved_list absent, the message
        // names faved_list.
        missingId: {
            id = R.id.empty_root;
            ConstraintLayout emptyRoot = ViewBindings.findChildViewById(rootView, id);
            if (emptyRoot == null) {
                break missingId;
            }

            id = R.id.faved_list;
            RecyclerView favedList = ViewBindings.findChildViewById(rootView, id);
            if (favedList == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            // The cast expects the root to be a LinearLayout; a root of another type throws
            // ClassCastException here.
            return new FragmentFavedToursBinding((LinearLayout) rootView, emptyRoot, favedList,
                    imageView5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
