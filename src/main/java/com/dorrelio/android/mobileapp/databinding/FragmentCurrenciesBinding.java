/*
 * Binds the currency list screen from R.layout.fragment_currencies. The root is a LinearLayout
 * holding a RecyclerView, a search LinearLayout and a search MaterialEditText. inflate expands the
 * layout and hands it to bind. bind returns the three views together or throws naming the first
 * one missing.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentCurrenciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView currenciesRv;

  /**
   * Filled from R.id.search_currency_root, whose spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout searchCurrencyRoot;

  @NonNull
  public final MaterialEditText searchEt;

  private FragmentCurrenciesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView currenciesRv, @NonNull LinearLayout searchCurrencyRoot,
      @NonNull MaterialEditText searchEt) {
    this.rootView = rootView;
    this.currenciesRv = currenciesRv;
    this.searchCurrencyRoot = searchCurrencyRoot;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the LinearLayout root itself. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrenciesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.currenciesRv;
      RecyclerView currenciesRv = ViewBindings.findChildViewById(rootView, id);
      if (currenciesRv == null) {
        break missingId;
      }

      id = R.id.search_currency_root;
      LinearLayout searchCurrencyRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchCurrencyRoot == null) {
        break missingId;
      }

      id = R.id.searchEt;
      MaterialEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new FragmentCurrenciesBinding((LinearLayout) rootView, currenciesRv, searchCurrencyRoot,
          searchEt);
    }
    // If currenciesRv is found but the search layout is not, the message ends with
    // "com.dorrelio.android.mobileapp:id/search_currency_root".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
