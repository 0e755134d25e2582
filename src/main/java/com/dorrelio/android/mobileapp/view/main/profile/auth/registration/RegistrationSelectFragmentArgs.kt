/*
 * Holds the optional popUpToAction navigation argument and moves it into and out of a Bundle or
 * SavedStateHandle under the key "popUpToAction". Each conversion checks at runtime whether
 * PopUpToAction is Parcelable or Serializable and uses the matching call. When writing, a type
 * that is neither is skipped without error. When reading, such a type throws
 * UnsupportedOperationException. A missing key gives null, which matches the constructor default.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import java.io.Serializable

public data class RegistrationSelectFragmentArgs(
  public val popUpToAction: PopUpToAction? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle, but writes into a new SavedStateHandle under the same key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.set("popUpToAction", this.popUpToAction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.set("popUpToAction", this.popUpToAction as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegistrationSelectFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the PopUpToAction class when the value
      // is read.
      bundle.setClassLoader(RegistrationSelectFragmentArgs::class.java.classLoader)
      val __popUpToAction : PopUpToAction?
      if (bundle.containsKey("popUpToAction")) {
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java) ||
            Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          // The key's presence decides this branch, so a stored null stays null.
          __popUpToAction = bundle.get("popUpToAction") as PopUpToAction?
        } else {
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __popUpToAction = null
      }
      return RegistrationSelectFragmentArgs(__popUpToAction)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RegistrationSelectFragmentArgs {
      val __popUpToAction : PopUpToAction?
      if (savedStateHandle.contains("popUpToAction")) {
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java) ||
            Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          // As in fromBundle, a present key holding null yields null, not an error.
          __popUpToAction = savedStateHandle.get<PopUpToAction?>("popUpToAction")
        } else {
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __popUpToAction = null
      }
      return RegistrationSelectFragmentArgs(__popUpToAction)
    }
  }
}
