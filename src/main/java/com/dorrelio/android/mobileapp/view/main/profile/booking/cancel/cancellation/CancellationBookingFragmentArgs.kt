/*
 * Carries the single required refCode navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle, always under the key "refCode". Both readers throw IllegalArgumentException
 * when the key is missing or holds null, so a built instance always has a non-null refCode.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.cancellation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CancellationBookingFragmentArgs(
  val refCode: String
) : NavArgs {
  /**
   * Writes under the same key that fromBundle reads, so converting to a Bundle and back gives an
   * equal data class.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("refCode", this.refCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("refCode", this.refCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancellationBookingFragmentArgs {
      // Sets the class loader before any read, because Bundle uses it when it unpacks parcelled
      // values.
      bundle.setClassLoader(CancellationBookingFragmentArgs::class.java.classLoader)
      val __refCode : String?
      if (bundle.containsKey("refCode")) {
        __refCode = bundle.getString("refCode")
        if (__refCode == null) {
          throw IllegalArgumentException("Argument \"refCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refCode\" is missing and does not have an android:defaultValue")
      }
      return CancellationBookingFragmentArgs(__refCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancellationBookingFragmentArgs {
      val __refCode : String?
      if (savedStateHandle.contains("refCode")) {
        __refCode = savedStateHandle["refCode"]
        if (__refCode == null) {
          throw IllegalArgumentException("Argument \"refCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refCode\" is missing and does not have an android:defaultValue")
      }
      return CancellationBookingFragmentArgs(__refCode)
    }
  }
}
