/*
 * Builds a typed holder for the search screen's views, either by inflating
 * R.layout.fragment_search or by binding a view tree that already exists. Both inflate overloads
 * end in bind. bind finds each child by id under the root, wraps one child in an
 * ItemRvSearchCityBinding, and passes everything to the private constructor. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException naming its resource, so a binding
 * it returns has every field set. The root itself must be a LinearLayout, because bind casts it
 * twice.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

/**
 * Every field is final and assigned once, and the only constructor is private, so callers get an
 * instance only through inflate or bind.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; it is the same object as the public parent
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Holds a nested binding rather than a View, so callers reach its child views through that
   * binding's own fields.
   */
  @NonNull
  public final ItemRvSearchCityBinding currentCityContainer;

  @NonNull
  public final Button gpsBtn;

  @NonNull
  public final RelativeLayout gpsContainer;

  @NonNull
  public final ImageView gpsImg;

  @NonNull
  public final TextView gpsText;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout locationSettingContainer;

  /**
   * Not found by id: bind casts the root to LinearLayout and stores it here, so parent and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Button permissionBtn;

  @NonNull
  public final RelativeLayout permissionContainer;

  @NonNull
  public final ImageView permissionImg;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Button searchHistoryBtn;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout todayContainer;

  @NonNull
  public final RecyclerView todayRecycler;

  @NonNull
  public final TextView todayTitle;

  @NonNull
  public final LinearLayout weekContainer;

  @NonNull
  public final RecyclerView weekRecycler;

  @NonNull
  public final TextView weekTitle;

  /**
   * Only stores its arguments; bind does all null checks before calling it, which is why every
   * parameter can be marked NonNull.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ItemRvSearchCityBinding currentCityContainer, @NonNull Button gpsBtn,
      @NonNull RelativeLayout gpsContainer, @NonNull ImageView gpsImg, @NonNull TextView gpsText,
      @NonNull LinearLayout historyContainer, @NonNull LinearLayout locationSettingContainer,
      @NonNull LinearLayout parent, @NonNull Button permissionBtn,
      @NonNull RelativeLayout permissionContainer, @NonNull ImageView permissionImg,
      @NonNull LinearLayout searchContainer, @NonNull Button searchHistoryBtn,
      @NonNull RecyclerView searchRecycler, @NonNull TextView searchTitle,
      @NonNull SearchView searchView, @NonNull LinearLayout todayContainer,
      @NonNull RecyclerView todayRecycler, @NonNull TextView todayTitle,
      @NonNull LinearLayout weekContainer, @NonNull RecyclerView weekRecycler,
      @NonNull TextView weekTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.currentCityContainer = currentCityContainer;
    this.gpsBtn = gpsBtn;
    this.gpsContainer = gpsContainer;
    this.gpsImg = gpsImg;
    this.gpsText = gpsText;
    this.historyContainer = historyContainer;
    this.locationSettingContainer = locationSettingContainer;
    this.parent = parent;
    this.permissionBtn = permissionBtn;
    this.permissionContainer = permissionContainer;
    this.permissionImg = permissionImg;
    this.searchContainer = searchContainer;
    this.searchHistoryBtn = searchHistoryBtn;
    this.searchRecycler = searchRecycler;
    this.searchTitle = searchTitle;
    this.searchView = searchView;
    this.todayContainer = todayContainer;
    this.todayRecycler = todayRecycler;
    this.todayTitle = todayTitle;
    this.weekContainer = weekContainer;
    this.weekRecycler = weekRecycler;
    this.weekTitle = weekTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is always refused here and done separately below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so the root of the returned binding is already in the parent's
    // hierarchy.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as it has every required id and a
   * LinearLayout root. Lookups run in the order written, so when several views are missing only
   * the first is reported. For example, with both gpsBtn and weekTitle absent, the break happens
   * at gpsBtn and the message names gpsBtn.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A successful bind returns from inside this block, so the code after it runs only when a
    // break left the block.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.currentCityContainer;
      View currentCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentCityContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so any failure from
      // ItemRvSearchCityBinding.bind surfaces before the later lookups run.
      ItemRvSearchCityBinding binding_currentCityContainer = ItemRvSearchCityBinding.bind(currentCityContainer);

      id = R.id.gpsBtn;
      Button gpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpsBtn == null) {
        break missingId;
      }

      id = R.id.gpsContainer;
      RelativeLayout gpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpsContainer == null) {
        break missingId;
      }

      id = R.id.gpsImg;
      ImageView gpsImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsImg == null) {
        break missingId;
      }

      id = R.id.gpsText;
      TextView gpsText = ViewBindings.findChildViewById(rootView, id);
      if (gpsText == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.locationSettingContainer;
      LinearLayout locationSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingContainer == null) {
        break missingId;
      }

      // A cast, not a lookup, so no id is recorded; a root that is not a LinearLayout fails here
      // with a ClassCastException, not the missing-view exception.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.permissionBtn;
      Button permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = R.id.permissionContainer;
      RelativeLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.permissionImg;
      ImageView permissionImg = ViewBindings.findChildViewById(rootView, id);
      if (permissionImg == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchHistoryBtn;
      Button searchHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryBtn == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.todayContainer;
      LinearLayout todayContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayContainer == null) {
        break missingId;
      }

      id = R.id.todayRecycler;
      RecyclerView todayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (todayRecycler == null) {
        break missingId;
      }

      id = R.id.todayTitle;
      TextView todayTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayTitle == null) {
        break missingId;
      }

      id = R.id.weekContainer;
      LinearLayout weekContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekContainer == null) {
        break missingId;
      }

      id = R.id.weekRecycler;
      RecyclerView weekRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weekRecycler == null) {
        break missingId;
      }

      id = R.id.weekTitle;
      TextView weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, backIv, binding_currentCityContainer,
          gpsBtn, gpsContainer, gpsImg, gpsText, historyContainer, locationSettingContainer,
          parent, permissionBtn, permissionContainer, permissionImg, searchContainer,
          searchHistoryBtn, searchRecycler, searchTitle, searchView, todayContainer, todayRecycler,
          todayTitle, weekContainer, weekRecycler, weekTitle);
    }
    // id still holds the value set just before the failed lookup, which is the missing view's id;
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
