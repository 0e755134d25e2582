/*
 * Holds this screen's single navigation argument, the credential token, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "credentialToken". Both read paths throw
 * IllegalArgumentException when the key is absent or its value is null. Any instance built by
 * these methods therefore carries a non-null token.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.activate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActivateAccountFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ActivateAccountFragmentArgs {
      // Sets this class's loader on the bundle before values are read from it.
      bundle.setClassLoader(ActivateAccountFragmentArgs::class.java.classLoader)
      val __credentialToken : String?
      if (bundle.containsKey("credentialToken")) {
        __credentialToken = bundle.getString("credentialToken")
        if (__credentialToken == null) {
          throw IllegalArgumentException("Argument \"credentialToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"credentialToken\" is missing and does not have an android:defaultValue")
      }
      return ActivateAccountFragmentArgs(__credentialToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivateAccountFragmentArgs {
      // Follows the same rules as fromBundle, but skips the class loader step.
      val __credentialToken : String?
      if (savedStateHandle.contains("credentialToken")) {
        __credentialToken = savedStateHandle["credentialToken"]
        if (__credentialToken == null) {
          throw IllegalArgumentException("Argument \"credentialToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"credentialToken\" is missing and does not have an android:defaultValue")
      }
      return ActivateAccountFragmentArgs(__credentialToken)
    }
  }
}
