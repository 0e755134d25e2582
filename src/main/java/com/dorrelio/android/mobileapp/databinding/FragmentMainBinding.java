/*
 * Binds the views of the fragment_main layout to typed final fields so that callers can use them
 * without their own lookups. The root is a FrameLayout holding a search card, a header, a
 * popular-cities list and a recently-viewed list with a ScrollingPagerIndicator. Callers either
 * inflate the layout through inflate, which always ends in bind, or pass an existing root to bind
 * directly. bind looks up each view by ID in a fixed order and stops at the first one absent, so a
 * returned binding never holds a null view.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout it came from.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout citysLayout;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final TextView headerTitleIv;

  @NonNull
  public final RecyclerView popularCitysRv;

  @NonNull
  public final TextView popularDescriptionTv;

  @NonNull
  public final TextView popularTitleTv;

  /**
   * The view at this ID must be a ScrollingPagerIndicator or a subclass of it; any other class
   * fails in bind with a ClassCastException at the assignment.
   */
  @NonNull
  public final ScrollingPagerIndicator recentlyViewedIndicator;

  @NonNull
  public final ConstraintLayout recentlyViewedLayout;

  @NonNull
  public final RecyclerView recentlyViewedRv;

  @NonNull
  public final TextView recentlyViewedTv;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final ImageView searchIconIv;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument is non-null.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout citysLayout,
      @NonNull ImageView headerIv, @NonNull TextView headerTitleIv,
      @NonNull RecyclerView popularCitysRv, @NonNull TextView popularDescriptionTv,
      @NonNull TextView popularTitleTv, @NonNull ScrollingPagerIndicator recentlyViewedIndicator,
      @NonNull ConstraintLayout recentlyViewedLayout, @NonNull RecyclerView recentlyViewedRv,
      @NonNull TextView recentlyViewedTv, @NonNull CardView searchCard, @NonNull TextView searchEt,
      @NonNull ImageView searchIconIv) {
    this.rootView = rootView;
    this.citysLayout = citysLayout;
    this.headerIv = headerIv;
    this.headerTitleIv = headerTitleIv;
    this.popularCitysRv = popularCitysRv;
    this.popularDescriptionTv = popularDescriptionTv;
    this.popularTitleTv = popularTitleTv;
    this.recentlyViewedIndicator = recentlyViewedIndicator;
    this.recentlyViewedLayout = recentlyViewedLayout;
    this.recentlyViewedRv = recentlyViewedRv;
    this.recentlyViewedTv = recentlyViewedTv;
    this.searchCard = searchCard;
    this.searchEt = searchEt;
    this.searchIconIv = searchIconIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind was given, which is the top of the inflated hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params for the root.
    // attachToRoot stays false because inflate would otherwise return the parent, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID it just
    // tried, and only a full pass reaches the return inside. For example, if headerIv (the second
    // lookup) and searchEt are both absent, the block stops at headerIv and reports only that
    // name.
    missingId: {
      id = R.id.citysLayout;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to the declared type at this assignment.
      ConstraintLayout citysLayout = ViewBindings.findChildViewById(rootView, id);
      if (citysLayout == null) {
        break missingId;
      }

      id = R.id.headerIv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.headerTitleIv;
      TextView headerTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleIv == null) {
        break missingId;
      }

      id = R.id.popularCitysRv;
      RecyclerView popularCitysRv = ViewBindings.findChildViewById(rootView, id);
      if (popularCitysRv == null) {
        break missingId;
      }

      id = R.id.popularDescriptionTv;
      TextView popularDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (popularDescriptionTv == null) {
        break missingId;
      }

      id = R.id.popularTitleTv;
      TextView popularTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popularTitleTv == null) {
        break missingId;
      }

      id = R.id.recentlyViewedIndicator;
      ScrollingPagerIndicator recentlyViewedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedIndicator == null) {
        break missingId;
      }

      id = R.id.recentlyViewedLayout;
      ConstraintLayout recentlyViewedLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedLayout == null) {
        break missingId;
      }

      id = R.id.recentlyViewedRv;
      RecyclerView recentlyViewedRv = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedRv == null) {
        break missingId;
      }

      id = R.id.recentlyViewedTv;
      TextView recentlyViewedTv = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedTv == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchEt;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIconIv;
      ImageView searchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconIv == null) {
        break missingId;
      }

      // This cast requires the root passed to bind to be a FrameLayout; any other root throws
      // ClassCastException, but only after every child lookup has succeeded.
      return new FragmentMainBinding((FrameLayout) rootView, citysLayout, headerIv, headerTitleIv,
          popularCitysRv, popularDescriptionTv, popularTitleTv, recentlyViewedIndicator,
          recentlyViewedLayout, recentlyViewedRv, recentlyViewedTv, searchCard, searchEt,
          searchIconIv);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so a missing
    // search field shows up as a name ending in :id/searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
