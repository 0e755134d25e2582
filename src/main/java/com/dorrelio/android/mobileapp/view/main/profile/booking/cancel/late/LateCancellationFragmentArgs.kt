/*
 * Holds the single required refNumber argument for the late-cancellation screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "refNumber". toBundle and
 * toSavedStateHandle write that key, and fromBundle and fromSavedStateHandle read it back. Both
 * readers throw IllegalArgumentException when the key is absent or holds null, so a successful
 * round trip yields an equal data class instance.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.late

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LateCancellationFragmentArgs(
  public val refNumber: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("refNumber", this.refNumber)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("refNumber", this.refNumber)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): LateCancellationFragmentArgs {
      // Points the bundle at this class's loader before any get call unparcels its contents.
      bundle.setClassLoader(LateCancellationFragmentArgs::class.java.classLoader)
      val __refNumber : String?
      if (bundle.containsKey("refNumber")) {
        __refNumber = bundle.getString("refNumber")
        // A present key holding null is rejected apart from a missing key, so the two error
        // messages tell the cases apart.
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      return LateCancellationFragmentArgs(__refNumber)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LateCancellationFragmentArgs {
      val __refNumber : String?
      if (savedStateHandle.contains("refNumber")) {
        __refNumber = savedStateHandle["refNumber"]
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      return LateCancellationFragmentArgs(__refNumber)
    }
  }
}
