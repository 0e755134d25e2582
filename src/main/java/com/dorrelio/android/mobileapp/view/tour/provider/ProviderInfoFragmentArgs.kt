/*
 * Carries the single required providerId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle. Every path uses the key "providerId", so each writer pairs with its
 * matching reader.
 */
package com.dorrelio.android.mobileapp.view.tour.provider

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProviderInfoFragmentArgs(
  val providerId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("providerId", this.providerId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("providerId", this.providerId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProviderInfoFragmentArgs {
      bundle.setClassLoader(ProviderInfoFragmentArgs::class.java.classLoader)
      val __providerId : Long
      // The containsKey check is needed because getLong would silently return 0 for a missing key,
      // and a missing key is treated as an error instead.
      if (bundle.containsKey("providerId")) {
        __providerId = bundle.getLong("providerId")
      } else {
        throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
      }
      return ProviderInfoFragmentArgs(__providerId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProviderInfoFragmentArgs {
      val __providerId : Long?
      if (savedStateHandle.contains("providerId")) {
        __providerId = savedStateHandle["providerId"]
        // A key that is present but holds null is also rejected, because providerId is a non-null
        // Long.
        if (__providerId == null) {
          throw IllegalArgumentException("Argument \"providerId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
      }
      return ProviderInfoFragmentArgs(__providerId)
    }
  }
}
