// Written by hand in the form Safe-Args generates from res/xml/splash_navigation.xml.
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.thankyou

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Holds one required, non-null argument, message, and converts it to and from a Bundle or
 * SavedStateHandle under the key "message".
 */
data class TipThankYouFragmentArgs(
  val message: String
) : NavArgs {
  /**
   * toBundle and toSavedStateHandle write the same key that fromBundle and fromSavedStateHandle
   * read, so a round trip gives back an equal instance.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TipThankYouFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its values, before anything is
      // read.
      bundle.setClassLoader(TipThankYouFragmentArgs::class.java.classLoader)
      val __message : String?
      if (bundle.containsKey("message")) {
        // A missing key and a null value both throw IllegalArgumentException, because message has
        // no default and may not be null.
        __message = bundle.getString("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return TipThankYouFragmentArgs(__message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TipThankYouFragmentArgs {
      // Runs the same checks as fromBundle, but reads from a SavedStateHandle and does no
      // class-loader step.
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return TipThankYouFragmentArgs(__message)
    }
  }
}
