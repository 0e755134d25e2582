/*
 * Converts the running-tour screen's single required refNumber argument between a typed value and
 * either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "refNumber", and the two companion readers read that same key back, so the key string must stay
 * identical in all four places. Reading throws IllegalArgumentException when the key is absent or
 * holds null.
 */
package com.dorrelio.android.mobileapp.view.tour.running

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RunningTourFragmentArgs(
  val refNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("refNumber", this.refNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("refNumber", this.refNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RunningTourFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(RunningTourFragmentArgs::class.java.classLoader)
      val __refNumber : String?
      if (bundle.containsKey("refNumber")) {
        __refNumber = bundle.getString("refNumber")
        // A key that is present but maps to null is rejected just like a missing key, because the
        // data class field is non-null.
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      return RunningTourFragmentArgs(__refNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RunningTourFragmentArgs {
      // The rules match fromBundle, except that no class loader is set before reading.
      val __refNumber : String?
      if (savedStateHandle.contains("refNumber")) {
        __refNumber = savedStateHandle["refNumber"]
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      return RunningTourFragmentArgs(__refNumber)
    }
  }
}
