// Written by hand in the form Safe-Args generates from res/xml/splash_navigation.xml.
package com.dorrelio.android.mobileapp.view.tour.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.City
import java.io.Serializable

/**
 * Holds the single required city argument. All four methods below read or write it under the key
 * "city", so that key must stay the same in each of them.
 */
data class SearchListFragmentArgs(
  val city: City
) : NavArgs {
  /**
   * The class checks below guard the cast, so its warning is silenced.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type is checked at run time on City's class. Parcelable is tried first, so a City that
    // implements both is stored as a Parcelable.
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
    // Uses the same branches as toBundle, but writes the value into a SavedStateHandle under the
    // same key.
    val result = SavedStateHandle()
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

  /**
   * These are the reading side: each takes what the matching to-method wrote and rebuilds the
   * args, or throws.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchListFragmentArgs {
      // Sets the app's class loader on the bundle so a parcelled City can be read back.
      bundle.setClassLoader(SearchListFragmentArgs::class.java.classLoader)
      val __city : City?
      if (bundle.containsKey("city")) {
        if (Parcelable::class.java.isAssignableFrom(City::class.java) ||
            Serializable::class.java.isAssignableFrom(City::class.java)) {
          // If a value of another type is stored under "city", this cast fails with
          // ClassCastException.
          __city = bundle.get("city") as City?
        } else {
          throw UnsupportedOperationException(City::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__city == null) {
          throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue")
      }
      return SearchListFragmentArgs(__city)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchListFragmentArgs {
      val __city : City?
      if (savedStateHandle.contains("city")) {
        if (Parcelable::class.java.isAssignableFrom(City::class.java) ||
            Serializable::class.java.isAssignableFrom(City::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value comes straight from the
          // handle.
          __city = savedStateHandle.get<City?>("city")
        } else {
          throw UnsupportedOperationException(City::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a key that is present but holds null fails here.
        if (__city == null) {
          throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue")
      }
      return SearchListFragmentArgs(__city)
    }
  }
}
