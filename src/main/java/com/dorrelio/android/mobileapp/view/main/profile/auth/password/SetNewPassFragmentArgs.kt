/*
 * Holds the single required credentialToken and converts it to and from a Bundle or a
 * SavedStateHandle under the key "credentialToken". Both readers reject a missing key and a stored
 * null with IllegalArgumentException, so writing and then reading back gives an equal data-class
 * instance.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.password

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SetNewPassFragmentArgs(
    val credentialToken: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("credentialToken", this.credentialToken)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("credentialToken", this.credentialToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetNewPassFragmentArgs {
      // The class loader is set before any value is read, so the Bundle unparcels with this
      // class's loader.
      bundle.setClassLoader(SetNewPassFragmentArgs::class.java.classLoader)
      val __credentialToken : String?
      if (bundle.containsKey("credentialToken")) {
        __credentialToken = bundle.getString("credentialToken")
        if (__credentialToken == null) {
          throw IllegalArgumentException("Argument \"credentialToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"credentialToken\" is missing and does not have an android:defaultValue")
      }
      return SetNewPassFragmentArgs(__credentialToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetNewPassFragmentArgs {
      val __credentialToken : String?
      if (savedStateHandle.contains("credentialToken")) {
        __credentialToken = savedStateHandle.get<String?>("credentialToken")
        if (__credentialToken == null) {
          throw IllegalArgumentException("Argument \"credentialToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"credentialToken\" is missing and does not have an android:defaultValue")
      }
      return SetNewPassFragmentArgs(__credentialToken)
    }
  }
}
