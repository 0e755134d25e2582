// Written by hand in the form Safe-Args generates from res/xml/splash_navigation.xml.
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import java.io.Serializable

/**
 * popUpToAction is required but may be null, and description defaults to a single space. The
 * Parcelable and Serializable checks decide how PopUpToAction is written. They test the class, not
 * the value, so every instance, null included, takes the same branch.
 */
data class ProfileSplashFragmentArgs(
  val popUpToAction: PopUpToAction?,
  val description: String = " "
) : NavArgs {
  /**
   * Parcelable is tested first, so a type that is both Parcelable and Serializable is written with
   * putParcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      // Example: a null popUpToAction still passes the class check and is stored as null under the
      // key, so fromBundle finds the key and returns null instead of throwing.
      result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
    } else {
      throw UnsupportedOperationException(PopUpToAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The description is always written, so a round trip keeps the caller's value rather than the
    // default.
    result.putString("description", this.description)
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
    result.set("description", this.description)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileSplashFragmentArgs {
      // Set before any read, so a parcelled PopUpToAction can be rebuilt with this app's classes.
      bundle.setClassLoader(ProfileSplashFragmentArgs::class.java.classLoader)
      val __popUpToAction : PopUpToAction?
      if (bundle.containsKey("popUpToAction")) {
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java) ||
            Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          // bundle.get reads whatever was stored, Parcelable or Serializable, and casts it; a null
          // value is accepted because the type is nullable.
          __popUpToAction = bundle.get("popUpToAction") as PopUpToAction?
        } else {
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key itself is required: it must be present even when its value is null.
        throw IllegalArgumentException("Required argument \"popUpToAction\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing description falls back to the same single space as the constructor default,
        // while a description that is present but null throws.
        __description = " "
      }
      return ProfileSplashFragmentArgs(__popUpToAction, __description)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileSplashFragmentArgs {
      val __popUpToAction : PopUpToAction?
      if (savedStateHandle.contains("popUpToAction")) {
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java) ||
            Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          // Read under the same key that toSavedStateHandle writes.
          __popUpToAction = savedStateHandle.get<PopUpToAction?>("popUpToAction")
        } else {
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"popUpToAction\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle["description"]
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same fallback as fromBundle, so both sources give " " when no description was set.
        __description = " "
      }
      return ProfileSplashFragmentArgs(__popUpToAction, __description)
    }
  }
}
