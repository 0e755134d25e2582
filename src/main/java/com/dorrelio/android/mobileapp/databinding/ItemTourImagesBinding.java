/*
 * Holds typed references to the views of the item_tour_images layout: a ViewPager and a
 * ScrollingPagerIndicator under a FrameLayout root. Both inflate overloads lead into bind, which
 * looks up each child by id, stops at the first missing one with an exception, and otherwise
 * returns an instance whose fields never change.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrelio.android.mobileapp.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemTourImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager imagesVp;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemTourImagesBinding(@NonNull FrameLayout rootView, @NonNull ViewPager imagesVp,
      @NonNull ScrollingPagerIndicator pageIndicator) {
    this.rootView = rootView;
    this.imagesVp = imagesVp;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root. Attaching is
   * done here by addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemTourImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imagesVp;
      ViewPager imagesVp = ViewBindings.findChildViewById(rootView, id);
      if (imagesVp == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, so bind expects the
      // root of this layout.
      return new ItemTourImagesBinding((FrameLayout) rootView, imagesVp, pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
