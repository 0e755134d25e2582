/*
 * Holds direct references to the views of the question list-item layout so callers need no
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind, which
 * confirms that the question text view exists and builds the holder. bind can also wrap a root
 * that was inflated elsewhere.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView questionTv;

  private ItemRvQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.container = container;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the value handed to bind; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvQuestionBinding bind(@NonNull View rootView) {
    // container and the private root are the same LinearLayout, and any other root type throws
    // ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    TextView questionTv = ViewBindings.findChildViewById(rootView, R.id.questionTv);
    if (questionTv == null) {
      // getResourceName gives a package-qualified name, so the message reads like Missing required
      // view with ID: com.dorrelio.android.mobileapp:id/questionTv.
      String missingId = rootView.getResources().getResourceName(R.id.questionTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRvQuestionBinding((LinearLayout) rootView, container, questionTv);
  }
}
