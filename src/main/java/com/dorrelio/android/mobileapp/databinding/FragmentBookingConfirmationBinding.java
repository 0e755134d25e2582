/*
 * Binds the fragment_booking_confirmation layout. inflate builds the view tree, bind resolves
 * eleven required children by ID and passes them to the private constructor, and the binding keeps
 * them as final fields. One child, providerInfo, is wrapped by bind in its own
 * ItemTourByProviderBinding, so that field holds a nested binding rather than a raw view. A
 * missing child stops bind with a NullPointerException naming its resource.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCalendarBt;

  @NonNull
  public final Button backBt;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final Button editBt;

  @NonNull
  public final CardView providerCard;

  /**
   * A nested binding, built by passing the view found under R.id.providerInfo to
   * ItemTourByProviderBinding.bind. Its own fields give access to the views inside that part of
   * the layout.
   */
  @NonNull
  public final ItemTourByProviderBinding providerInfo;

  @NonNull
  public final CardView thankCard;

  @NonNull
  public final TextView thankTv;

  @NonNull
  public final ImageView ticketIv;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final Button viewDetailsBt;

  private FragmentBookingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCalendarBt, @NonNull Button backBt, @NonNull TextView descriptionTv,
      @NonNull Button editBt, @NonNull CardView providerCard,
      @NonNull ItemTourByProviderBinding providerInfo, @NonNull CardView thankCard,
      @NonNull TextView thankTv, @NonNull ImageView ticketIv, @NonNull AppToolbar toolbar,
      @NonNull Button viewDetailsBt) {
    this.rootView = rootView;
    this.addCalendarBt = addCalendarBt;
    this.backBt = backBt;
    this.descriptionTv = descriptionTv;
    this.editBt = editBt;
    this.providerCard = providerCard;
    this.providerInfo = providerInfo;
    this.thankCard = thankCard;
    this.thankTv = thankTv;
    this.ticketIv = ticketIv;
    this.toolbar = toolbar;
    this.viewDetailsBt = viewDetailsBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent is used only to build the root's layout parameters,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_booking_confirmation, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingConfirmationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.addCalendarBt;
      Button addCalendarBt = ViewBindings.findChildViewById(rootView, id);
      if (addCalendarBt == null) {
        break missingId;
      }

      id = R.id.backBt;
      Button backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.editBt;
      Button editBt = ViewBindings.findChildViewById(rootView, id);
      if (editBt == null) {
        break missingId;
      }

      id = R.id.providerCard;
      CardView providerCard = ViewBindings.findChildViewById(rootView, id);
      if (providerCard == null) {
        break missingId;
      }

      id = R.id.providerInfo;
      // Looked up as a plain View and checked for null before binding, so a missing providerInfo
      // is reported under its own ID.
      View providerInfo = ViewBindings.findChildViewById(rootView, id);
      if (providerInfo == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups. Any exception from this
      // nested bind passes out of this method unchanged. If a later view here turns out to be
      // missing, the nested binding just built is discarded along with everything else.
      ItemTourByProviderBinding binding_providerInfo = ItemTourByProviderBinding.bind(providerInfo);

      id = R.id.thankCard;
      CardView thankCard = ViewBindings.findChildViewById(rootView, id);
      if (thankCard == null) {
        break missingId;
      }

      id = R.id.thankTv;
      TextView thankTv = ViewBindings.findChildViewById(rootView, id);
      if (thankTv == null) {
        break missingId;
      }

      id = R.id.ticketIv;
      ImageView ticketIv = ViewBindings.findChildViewById(rootView, id);
      if (ticketIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDetailsBt;
      Button viewDetailsBt = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsBt == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new FragmentBookingConfirmationBinding((ConstraintLayout) rootView, addCalendarBt,
          backBt, descriptionTv, editBt, providerCard, binding_providerInfo, thankCard, thankTv,
          ticketIv, toolbar, viewDetailsBt);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
