/*
 * Gives typed access to four views of the fragment_base_motion_card layout below its FrameLayout
 * root: a Guideline, a FrameLayout container, a ViewStub and a MotionLayout. The inflate overloads
 * build the layout and pass the root to bind, which requires all four and throws on the first one
 * absent. Because contentViewStub is looked up at bind time, bind has to run while the stub is
 * still in the view tree.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentBaseMotionCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline contentLayoutGd;

  @NonNull
  public final FrameLayout contentPickLayout;

  /**
   * Holds the stub object itself. After ViewStub.inflate, the stub removes itself from its parent,
   * so the inflated content must be taken from that call's return value and not from this field.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final MotionLayout motionLayout;

  private FragmentBaseMotionCardBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline contentLayoutGd, @NonNull FrameLayout contentPickLayout,
      @NonNull ViewStub contentViewStub, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.contentLayoutGd = contentLayoutGd;
    this.contentPickLayout = contentPickLayout;
    this.contentViewStub = contentViewStub;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's FrameLayout for the cast in bind; attaching
    // with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_base_motion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMotionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentLayoutGd;
      Guideline contentLayoutGd = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutGd == null) {
        break missingId;
      }

      id = R.id.contentPickLayout;
      FrameLayout contentPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentPickLayout == null) {
        break missingId;
      }

      id = R.id.contentViewStub;
      // If this tree's stub had already been inflated and replaced, this lookup would return null
      // and bind would throw, naming contentViewStub.
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order; contentLayoutGd
      // and contentPickLayout differ in type, so swapping them would not compile.
      return new FragmentBaseMotionCardBinding((FrameLayout) rootView, contentLayoutGd,
          contentPickLayout, contentViewStub, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
