/*
 * Binds the fragment_help_center layout, a LinearLayout root with one RecyclerView child, to typed
 * fields. inflate builds the view tree and passes it to bind, which looks up the single child and
 * throws when it is absent.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentHelpCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView questionsRv;

    private FragmentHelpCenterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView questionsRv) {
        this.rootView = rootView;
        this.questionsRv = questionsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here; attaching is left to addView when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means questionsRv was not found, and id still
        // holds R.id.questionsRv for the message.
        missingId: {
            id = R.id.questionsRv;
            RecyclerView questionsRv = ViewBindings.findChildViewById(rootView, id);
            if (questionsRv == null) {
                break missingId;
            }

            // The cast expects the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentHelpCenterBinding((LinearLayout) rootView, questionsRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
