/*
 * Carries two required arguments for the nearby tour detail destination, a BaseListTour and a city
 * name, and converts them to and from a Bundle or SavedStateHandle under the keys "tour" and
 * "cityName". The write methods check BaseListTour's class at runtime and store it as a Parcelable
 * in preference to a Serializable, while the read methods accept either form. Reading throws
 * IllegalArgumentException when a key is absent or holds null, so writer and reader must use the
 * same key strings.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.tour

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import java.io.Serializable

/**
 * Both properties are non-null, and the two factory methods check this on input that may lack
 * them.
 */
data class TourNearbyDetailsFragmentArgs(
  val tour: BaseListTour,
  val cityName: String
) : NavArgs {
  /**
   * The suppressed cast warning covers the casts below, each of which runs only on the branch
   * whose isAssignableFrom check has just shown that the cast holds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both interfaces is stored as a Parcelable;
    // if it implements neither, the method throws before anything is written.
    if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
      result.putParcelable("tour", this.tour as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
      result.putSerializable("tour", this.tour as Serializable)
    } else {
      throw UnsupportedOperationException(BaseListTour::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("cityName", this.cityName)
    return result
  }

  /**
   * Uses the same branch order and exceptions as toBundle, but sets the values on a fresh
   * SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
      result.set("tour", this.tour as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
      result.set("tour", this.tour as Serializable)
    } else {
      throw UnsupportedOperationException(BaseListTour::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("cityName", this.cityName)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): TourNearbyDetailsFragmentArgs {
      // Points the bundle at this class's loader so that BaseListTour can be rebuilt when the
      // bundle is unparcelled, because a default loader may not find app classes.
      bundle.classLoader = TourNearbyDetailsFragmentArgs::class.java.classLoader
      val __tour : BaseListTour?
      if (bundle.containsKey("tour")) {
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java) ||
            Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          // The untyped bundle.get is the reason for the DEPRECATION suppression and returns the
          // object however it was stored; a stored value of another type makes this cast throw
          // ClassCastException.
          __tour = bundle.get("tour") as BaseListTour?
        } else {
          throw UnsupportedOperationException(BaseListTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__tour == null) {
          throw IllegalArgumentException("Argument \"tour\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tour\" is missing and does not have an android:defaultValue")
      }
      val __cityName : String?
      if (bundle.containsKey("cityName")) {
        // getString returns null both for an explicit null and for a non-String value under this
        // key, and both cases throw below.
        __cityName = bundle.getString("cityName")
        if (__cityName == null) {
          throw IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue")
      }
      return TourNearbyDetailsFragmentArgs(__tour, __cityName)
    }

    /**
     * This method sets no class loader, because SavedStateHandle keeps the values as objects
     * rather than in a parcel.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TourNearbyDetailsFragmentArgs {
      val __tour : BaseListTour?
      if (savedStateHandle.contains("tour")) {
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java) ||
            Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          __tour = savedStateHandle.get<BaseListTour?>("tour")
        } else {
          throw UnsupportedOperationException(BaseListTour::class.java.name +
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
      return TourNearbyDetailsFragmentArgs(__tour, __cityName)
    }
  }
}
