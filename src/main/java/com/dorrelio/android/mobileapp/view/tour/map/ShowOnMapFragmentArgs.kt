/*
 * Carries the map screen's two navigation arguments, an array of tours and a city, between this
 * data class and an Android Bundle or SavedStateHandle. toBundle and toSavedStateHandle store both
 * values under the keys "tours" and "city", and fromBundle and fromSavedStateHandle read those
 * same keys back to rebuild the object. Each reader throws IllegalArgumentException when a key is
 * absent or holds null, so writers and readers must keep the keys in step. For the city, a runtime
 * check on the City class picks Parcelable first and Serializable second.
 */
package com.dorrelio.android.mobileapp.view.tour.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import java.io.Serializable

data class ShowOnMapFragmentArgs(
  val tours: Array<Tour>,
  val city: City
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // putParcelableArray accepts only an array of Parcelable, so Tour must be Parcelable for this
    // line to compile.
    result.putParcelableArray("tours", this.tours)
    // The check looks at the City class, not at this instance. If City implements both interfaces,
    // the Parcelable branch wins. If it implements neither, the method throws and no Bundle is
    // returned.
    if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
      result.putParcelable("city", this.city as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
      result.putSerializable("city", this.city as Serializable)
    } else {
      throw UnsupportedOperationException(City::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The array is stored as it is, and fromSavedStateHandle reads it back under the same key as
    // an Array<Parcelable>.
    result.set("tours", this.tours)
    if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
      result.set("city", this.city as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
      result.set("city", this.city as Serializable)
    } else {
      throw UnsupportedOperationException(City::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShowOnMapFragmentArgs {
      // Gives the bundle the class loader of this class so that Tour and City objects can be
      // rebuilt from their parcelled form.
      bundle.setClassLoader(ShowOnMapFragmentArgs::class.java.classLoader)
      val __tours : Array<Tour>
      if (bundle.containsKey("tours")) {
        val __array = bundle.getParcelableArray("tours")
        if (__array != null) {
            // Each element is cast to Tour, so an element of any other type throws
            // ClassCastException. A three-element array gives three Tours, and an empty array
            // gives an empty Array<Tour>, which is accepted.
            __tours = __array.map { it as Tour }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"tours\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tours\" is missing and does not have an android:defaultValue")
      }
      val __city : City?
      if (bundle.containsKey("city")) {
        if (Parcelable::class.java.isAssignableFrom(City::class.java) ||
            Serializable::class.java.isAssignableFrom(City::class.java)) {
          // The cast is to a nullable City, so a stored null gets past it and is rejected just
          // below. A stored value of another type throws ClassCastException.
          __city = bundle.get("city") as City?
        } else {
          throw UnsupportedOperationException(City::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__city == null) {
          throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue")
      }
      // Both values have passed the null checks, so __city can be used here as a non-null City.
      return ShowOnMapFragmentArgs(__tours, __city)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowOnMapFragmentArgs {
      val __tours : Array<Tour>?
      if (savedStateHandle.contains("tours")) {
        // The explicit Array<Parcelable>? type fixes the type parameter of the generic get, which
        // is then mapped to Tour below.
        val __array : Array<Parcelable>? = savedStateHandle["tours"]
        if (__array != null) {
            __tours = __array.map { it as Tour }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"tours\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tours\" is missing and does not have an android:defaultValue")
      }
      val __city : City?
      if (savedStateHandle.contains("city")) {
        if (Parcelable::class.java.isAssignableFrom(City::class.java) ||
            Serializable::class.java.isAssignableFrom(City::class.java)) {
          __city = savedStateHandle["city"]
        } else {
          throw UnsupportedOperationException(City::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__city == null) {
          throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue")
      }
      return ShowOnMapFragmentArgs(__tours, __city)
    }
  }
}
