/*
 * Carries the single nullable popUpToAction navigation argument between a Bundle or
 * SavedStateHandle and a typed object. Writing goes through toBundle or toSavedStateHandle, and
 * reading goes through fromBundle or fromSavedStateHandle, all under the key "popUpToAction", so
 * both sides must use that same key. Each path checks at run time whether PopUpToAction is
 * Parcelable or Serializable, and throws UnsupportedOperationException when it is neither. On read
 * the key must be present, even though its value may be null.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.email

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import java.io.Serializable

data class RegistrationEmailFragmentArgs(
  val popUpToAction: PopUpToAction?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as
    // Parcelable. A null popUpToAction is still written under the key, which lets fromBundle
    // accept it.
    if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
    } else {
      throw UnsupportedOperationException(PopUpToAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.set("popUpToAction", this.popUpToAction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.set("popUpToAction", this.popUpToAction as Serializable?)
    } else {
      throw UnsupportedOperationException(PopUpToAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationEmailFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal a Parcelable PopUpToAction from this
      // app's classes.
      bundle.classLoader = RegistrationEmailFragmentArgs::class.java.classLoader
      val __popUpToAction : PopUpToAction?
      if (bundle.containsKey("popUpToAction")) {
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java) ||
            Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          __popUpToAction = bundle.get("popUpToAction") as PopUpToAction?
        } else {
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"popUpToAction\" is missing and does not have an android:defaultValue")
      }
      return RegistrationEmailFragmentArgs(__popUpToAction)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RegistrationEmailFragmentArgs {
      val __popUpToAction : PopUpToAction?
      if (savedStateHandle.contains("popUpToAction")) {
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java) ||
            Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          __popUpToAction = savedStateHandle.get<PopUpToAction?>("popUpToAction")
        } else {
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"popUpToAction\" is missing and does not have an android:defaultValue")
      }
      return RegistrationEmailFragmentArgs(__popUpToAction)
    }
  }
}
