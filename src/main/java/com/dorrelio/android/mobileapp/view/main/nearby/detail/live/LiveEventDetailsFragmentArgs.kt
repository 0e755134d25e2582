/*
 * Carries two required navigation arguments, a NearbyTour and a city name, to and from a Bundle or
 * a SavedStateHandle. toBundle and toSavedStateHandle write them under the keys "tour" and
 * "cityName", and fromBundle and fromSavedStateHandle read the same keys back, so a key renamed on
 * one side breaks the round trip. Reading fails with IllegalArgumentException when either key is
 * absent or holds null.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.live

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import java.io.Serializable

data class LiveEventDetailsFragmentArgs(
  val tour: NearbyTour,
  val cityName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Chooses the write call at run time by which interface NearbyTour's class implements,
    // checking Parcelable first; a class that implements neither throws
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(NearbyTour::class.java)) {
      result.putParcelable("tour", this.tour as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NearbyTour::class.java)) {
      result.putSerializable("tour", this.tour as Serializable)
    } else {
      throw UnsupportedOperationException(NearbyTour::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("cityName", this.cityName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NearbyTour::class.java)) {
      // Uses the same Parcelable-then-Serializable check as toBundle, although
      // SavedStateHandle.set takes either kind through one call.
      result.set("tour", this.tour as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NearbyTour::class.java)) {
      result.set("tour", this.tour as Serializable)
    } else {
      throw UnsupportedOperationException(NearbyTour::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("cityName", this.cityName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveEventDetailsFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the stored NearbyTour with this app's
      // classes rather than the framework's.
      bundle.classLoader = LiveEventDetailsFragmentArgs::class.java.classLoader
      val __tour : NearbyTour?
      if (bundle.containsKey("tour")) {
        if (Parcelable::class.java.isAssignableFrom(NearbyTour::class.java) ||
            Serializable::class.java.isAssignableFrom(NearbyTour::class.java)) {
          // Parcelable and Serializable values both come back from the untyped get and are cast; a
          // value of another type under "tour" fails the cast with ClassCastException.
          __tour = bundle.get("tour") as NearbyTour?
        } else {
          throw UnsupportedOperationException(NearbyTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tour == null) {
          throw IllegalArgumentException("Argument \"tour\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tour\" is missing and does not have an android:defaultValue")
      }
      val __cityName : String?
      if (bundle.containsKey("cityName")) {
        // getString returns null both for a stored null and for a non-String value under the key,
        // so both cases end in the null check below.
        __cityName = bundle.getString("cityName")
        if (__cityName == null) {
          throw IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue")
      }
      return LiveEventDetailsFragmentArgs(__tour, __cityName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LiveEventDetailsFragmentArgs {
      val __tour : NearbyTour?
      if (savedStateHandle.contains("tour")) {
        if (Parcelable::class.java.isAssignableFrom(NearbyTour::class.java) ||
            Serializable::class.java.isAssignableFrom(NearbyTour::class.java)) {
          __tour = savedStateHandle.get<NearbyTour?>("tour")
        } else {
          throw UnsupportedOperationException(NearbyTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tour == null) {
          throw IllegalArgumentException("Argument \"tour\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tour\" is missing and does not have an android:defaultValue")
      }
      val __cityName : String?
      if (savedStateHandle.contains("cityName")) {
        __cityName = savedStateHandle.get<String?>("cityName")
        if (__cityName == null) {
          throw IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue")
      }
      // Both values are known to be non-null here, since each null case threw above.
      return LiveEventDetailsFragmentArgs(__tour, __cityName)
    }
  }
}
