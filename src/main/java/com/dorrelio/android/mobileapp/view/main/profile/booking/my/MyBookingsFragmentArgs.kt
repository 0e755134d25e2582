/*
 * Holds the single refNumber argument for MyBookingsFragment, defaulting to an empty string, and
 * converts it to and from a Bundle or SavedStateHandle under the key "refNumber". When reading, a
 * missing key yields the empty default. A key that is present with a null value throws
 * IllegalArgumentException.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.my

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyBookingsFragmentArgs(
  val refNumber: String = ""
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
    fun fromBundle(bundle: Bundle): MyBookingsFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(MyBookingsFragmentArgs::class.java.classLoader)
      val __refNumber : String?
      if (bundle.containsKey("refNumber")) {
        __refNumber = bundle.getString("refNumber")
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Falls back to the same default the constructor uses, so opening the screen without a
        // reference is allowed.
        __refNumber = ""
      }
      return MyBookingsFragmentArgs(__refNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyBookingsFragmentArgs {
      val __refNumber : String?
      if (savedStateHandle.contains("refNumber")) {
        __refNumber = savedStateHandle["refNumber"]
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __refNumber = ""
      }
      return MyBookingsFragmentArgs(__refNumber)
    }
  }
}
