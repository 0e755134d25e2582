/*
 * Binds the fragment_running_tour layout to typed final fields; the layout includes a Google Maps
 * MapView, Material buttons, a FloatingActionButton and a ConstraintLayout Guideline. inflate
 * turns the layout into views and hands the root to bind. bind resolves nineteen required ids in a
 * fixed order and calls the private constructor only when every one is found; otherwise it throws,
 * naming the first missing id. The binding only holds references and forwards no lifecycle calls,
 * so the MapView's lifecycle methods must be driven by whoever owns the binding.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRunningTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookingContentLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final MaterialButton contactBt;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final Button leaveBt;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * A Guideline draws nothing, but it is still required: removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline mapGd;

  @NonNull
  public final FloatingActionButton myLocationFb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final MaterialButton reviewBt;

  @NonNull
  public final ImageView timeLeftIv;

  @NonNull
  public final TextView timeLeftTv;

  @NonNull
  public final MaterialButton tipBt;

  /**
   * A MapView needs its lifecycle methods forwarded by its host before it shows a map. This field
   * only hands the view over; it does not start it.
   */
  @NonNull
  public final MapView tourMapView;

  /**
   * Takes the root plus nineteen views in the order bind finds them. Several parameters share a
   * type (TextView, ImageView, MaterialButton), so a reordering among them would compile yet store
   * views in the wrong fields.
   */
  private FragmentRunningTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookingContentLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull FrameLayout cardLayout, @NonNull MaterialButton contactBt,
      @NonNull ImageView languageIv, @NonNull TextView languageTv, @NonNull Button leaveBt,
      @NonNull TextView liveTv, @NonNull ProgressBar loadingPb, @NonNull Guideline mapGd,
      @NonNull FloatingActionButton myLocationFb, @NonNull TextView nameTv,
      @NonNull ImageView pictureIv, @NonNull TextView priceTv, @NonNull MaterialButton reviewBt,
      @NonNull ImageView timeLeftIv, @NonNull TextView timeLeftTv, @NonNull MaterialButton tipBt,
      @NonNull MapView tourMapView) {
    this.rootView = rootView;
    this.bookingContentLayout = bookingContentLayout;
    this.buttonsLayout = buttonsLayout;
    this.cardLayout = cardLayout;
    this.contactBt = contactBt;
    this.languageIv = languageIv;
    this.languageTv = languageTv;
    this.leaveBt = leaveBt;
    this.liveTv = liveTv;
    this.loadingPb = loadingPb;
    this.mapGd = mapGd;
    this.myLocationFb = myLocationFb;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.priceTv = priceTv;
    this.reviewBt = reviewBt;
    this.timeLeftIv = timeLeftIv;
    this.timeLeftTv = timeLeftTv;
    this.tipBt = tipBt;
    this.tourMapView = tourMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and the caller must add it to a container
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunningTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, which keeps the returned view the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_running_tour, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningTourBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Nineteen lookups run in order, and the first null jumps past the constructor call with id
    // holding the id that failed.
    missingId: {
      id = R.id.bookingContentLayout;
      ConstraintLayout bookingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingContentLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.contactBt;
      MaterialButton contactBt = ViewBindings.findChildViewById(rootView, id);
      if (contactBt == null) {
        break missingId;
      }

      id = R.id.languageIv;
      ImageView languageIv = ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.leaveBt;
      Button leaveBt = ViewBindings.findChildViewById(rootView, id);
      if (leaveBt == null) {
        break missingId;
      }

      id = R.id.liveTv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.mapGd;
      // A Guideline is found by id like any other view, so it must keep its id in the layout for
      // binding to succeed.
      Guideline mapGd = ViewBindings.findChildViewById(rootView, id);
      if (mapGd == null) {
        break missingId;
      }

      id = R.id.myLocationFb;
      // The lookup's result is cast to FloatingActionButton on assignment, so a view of another
      // type under this id throws ClassCastException rather than being reported as missing.
      FloatingActionButton myLocationFb = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFb == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pictureIv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.reviewBt;
      MaterialButton reviewBt = ViewBindings.findChildViewById(rootView, id);
      if (reviewBt == null) {
        break missingId;
      }

      id = R.id.timeLeftIv;
      ImageView timeLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftIv == null) {
        break missingId;
      }

      id = R.id.timeLeftTv;
      TextView timeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.tipBt;
      MaterialButton tipBt = ViewBindings.findChildViewById(rootView, id);
      if (tipBt == null) {
        break missingId;
      }

      id = R.id.tourMapView;
      // tourMapView is checked last, so it is reported only when all eighteen earlier views exist.
      // For example, a layout missing both tourMapView and contactBt names contactBt.
      MapView tourMapView = ViewBindings.findChildViewById(rootView, id);
      if (tourMapView == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. rootView must also be a
      // ConstraintLayout for the cast here to succeed.
      return new FragmentRunningTourBinding((ConstraintLayout) rootView, bookingContentLayout,
          buttonsLayout, cardLayout, contactBt, languageIv, languageTv, leaveBt, liveTv, loadingPb,
          mapGd, myLocationFb, nameTv, pictureIv, priceTv, reviewBt, timeLeftIv, timeLeftTv, tipBt,
          tourMapView);
    }
    // The numeric id is mapped back to its full resource name so the exception names the layout id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
