/*
 * Holds the four navigation arguments of the social-continue screen and converts them to and from
 * a Bundle or a SavedStateHandle under the fixed keys "mode", "socialProfile", "popUpToAction" and
 * "refNumberForEdit". The to-methods write each key and the from-methods read the same keys back,
 * so renaming a key in one method means renaming it in its counterpart too. For each custom type
 * the code checks at run time whether the class is Parcelable or Serializable and picks the
 * matching put or set call. On reading, mode and socialProfile must be present and non-null,
 * popUpToAction must be present but may be null, and refNumberForEdit may be absent.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import java.io.Serializable

/**
 * Value holder used as NavArgs; the constructor order (mode, socialProfile, popUpToAction,
 * refNumberForEdit) is the order both from-methods pass their results in, and only
 * refNumberForEdit has a default.
 */
data class SocialContinueFragmentArgs(
  val mode: VerificationMode,

  val socialProfile: SocialProfile,

  val popUpToAction: PopUpToAction?,

  val refNumberForEdit: String? = null
) : NavArgs {
  /**
   * Writes all four keys, including when popUpToAction or refNumberForEdit is null, so each key is
   * present in the result; fromBundle needs the popUpToAction key even when its value is null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // VerificationMode is a Kotlin enum, so it extends java.lang.Enum and is Serializable; the
    // Parcelable test runs first, so a class implementing both interfaces would be stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(VerificationMode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VerificationMode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(VerificationMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SocialProfile::class.java)) {
      result.putParcelable("socialProfile", this.socialProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialProfile::class.java)) {
      result.putSerializable("socialProfile", this.socialProfile as Serializable)
    } else {
      throw UnsupportedOperationException(SocialProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      // The nullable cast lets a null popUpToAction be stored under its key; the key still being
      // there is what the required-key check in fromBundle relies on.
      result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
    } else {
      throw UnsupportedOperationException(PopUpToAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString accepts null, so a missing reference number is stored as a present key with a null
    // value, which fromBundle also reads back as null.
    result.putString("refNumberForEdit", this.refNumberForEdit)
    return result
  }

  /**
   * Mirrors toBundle key for key, with the same type checks, producing a SavedStateHandle that
   * fromSavedStateHandle can read back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VerificationMode::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VerificationMode::class.java)) {
      result.set("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(VerificationMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SocialProfile::class.java)) {
      result.set("socialProfile", this.socialProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialProfile::class.java)) {
      result.set("socialProfile", this.socialProfile as Serializable)
    } else {
      throw UnsupportedOperationException(SocialProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.set("popUpToAction", this.popUpToAction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
      result.set("popUpToAction", this.popUpToAction as Serializable?)
    } else {
      throw UnsupportedOperationException(PopUpToAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("refNumberForEdit", this.refNumberForEdit)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SocialContinueFragmentArgs {
      // The class loader is set before any value is read, so that custom Parcelable values can be
      // unmarshalled with this app's classes.
      bundle.classLoader = SocialContinueFragmentArgs::class.java.classLoader
      val __mode : VerificationMode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(VerificationMode::class.java) ||
            Serializable::class.java.isAssignableFrom(VerificationMode::class.java)) {
          // The type check is made on the declared class, not on the stored value; a stored object
          // of some other type makes this cast throw ClassCastException.
          __mode = bundle.get("mode") as VerificationMode?
        } else {
          throw UnsupportedOperationException(VerificationMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key that holds null is rejected just like a missing key, because mode is
        // non-null in the constructor.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __socialProfile : SocialProfile?
      if (bundle.containsKey("socialProfile")) {
        if (Parcelable::class.java.isAssignableFrom(SocialProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialProfile::class.java)) {
          __socialProfile = bundle.get("socialProfile") as SocialProfile?
        } else {
          throw UnsupportedOperationException(SocialProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__socialProfile == null) {
          throw IllegalArgumentException("Argument \"socialProfile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"socialProfile\" is missing and does not have an android:defaultValue")
      }
      val __popUpToAction : PopUpToAction?
      if (bundle.containsKey("popUpToAction")) {
        // Unlike mode and socialProfile, a null value is accepted here, but a Bundle without the
        // key at all still throws IllegalArgumentException.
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
      val __refNumberForEdit : String?
      if (bundle.containsKey("refNumberForEdit")) {
        __refNumberForEdit = bundle.getString("refNumberForEdit")
      } else {
        __refNumberForEdit = null
      }
      return SocialContinueFragmentArgs(__mode, __socialProfile, __popUpToAction,
          __refNumberForEdit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SocialContinueFragmentArgs {
      val __mode : VerificationMode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(VerificationMode::class.java) ||
            Serializable::class.java.isAssignableFrom(VerificationMode::class.java)) {
          __mode = savedStateHandle.get<VerificationMode?>("mode")
        } else {
          throw UnsupportedOperationException(VerificationMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __socialProfile : SocialProfile?
      if (savedStateHandle.contains("socialProfile")) {
        if (Parcelable::class.java.isAssignableFrom(SocialProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialProfile::class.java)) {
          __socialProfile = savedStateHandle.get<SocialProfile?>("socialProfile")
        } else {
          throw UnsupportedOperationException(SocialProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__socialProfile == null) {
          throw IllegalArgumentException("Argument \"socialProfile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"socialProfile\" is missing and does not have an android:defaultValue")
      }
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
      val __refNumberForEdit : String?
      if (savedStateHandle.contains("refNumberForEdit")) {
        // A missing key and a stored null both give null, the same result as fromBundle.
        __refNumberForEdit = savedStateHandle.get<String?>("refNumberForEdit")
      } else {
        __refNumberForEdit = null
      }
      return SocialContinueFragmentArgs(__mode, __socialProfile, __popUpToAction,
          __refNumberForEdit)
    }
  }
}
