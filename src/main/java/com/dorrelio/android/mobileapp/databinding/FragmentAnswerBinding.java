/*
 * Exposes the two text views of the fragment_answer layout, whose root is a ScrollView. inflate
 * builds the layout and hands its root to bind, which looks up answerTv and then questionTv and
 * throws, naming the first one that is absent.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView questionTv;

  private FragmentAnswerBinding(@NonNull ScrollView rootView, @NonNull TextView answerTv,
      @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the ScrollView itself; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.answerTv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      // The root must be a ScrollView, matching getRoot's return type, and both text views must
      // sit below it rather than be the root itself.
      return new FragmentAnswerBinding((ScrollView) rootView, answerTv, questionTv);
    }
    // For example, with answerTv present and questionTv absent, id still equals R.id.questionTv,
    // so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
