/*
 * Holds the screen's single required argument, an array of SuggestedGroup, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "groups". Both factory methods throw
 * IllegalArgumentException when the key is absent or maps to null, so a built instance always
 * holds a non-null array. The missing and null cases use different messages. On reading, each
 * stored Parcelable is cast element by element into a new typed array.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.custom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SuggestedTipFragmentArgs(
  val groups: Array<com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup>,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Stored as a Parcelable array, which is why fromBundle has to cast each element back.
    result.putParcelableArray("groups", this.groups)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("groups", this.groups)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SuggestedTipFragmentArgs {
      // The class loader is set so that the SuggestedGroup parcelables can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(SuggestedTipFragmentArgs::class.java.classLoader)
      val __groups : Array<com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup>?
      if (bundle.containsKey("groups")) {
        val groups = bundle.getParcelableArray("groups")
        if (groups != null) {
          // A stored element that is not a SuggestedGroup makes this cast throw ClassCastException
          // instead of IllegalArgumentException.
          __groups = Array(groups.size) { groups[it] as
              com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup }
        } else {
          __groups = null
        }
        if (__groups == null) {
          throw IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groups\" is missing and does not have an android:defaultValue")
      }
      return SuggestedTipFragmentArgs(__groups)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SuggestedTipFragmentArgs {
      val __groups : Array<com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup>?
      if (savedStateHandle.contains("groups")) {
        // The value is read as a nullable Parcelable array, so it has to be cast to SuggestedGroup
        // in the same way as the Bundle path.
        val groups = savedStateHandle.get<Array<Parcelable>?>("groups")
        if (groups != null) {
          __groups = Array(groups.size) { groups[it] as
              com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup }
        } else {
          __groups = null
        }
        // Reached when the key exists but holds null. A key that is absent falls through to the
        // else branch.
        if (__groups == null) {
          throw IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groups\" is missing and does not have an android:defaultValue")
      }
      return SuggestedTipFragmentArgs(__groups)
    }
  }
}
