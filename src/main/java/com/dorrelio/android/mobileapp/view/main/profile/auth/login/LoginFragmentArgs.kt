/*
 * Holds the two optional values handed to the login screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "popUpToAction" and "refNumberForEdit". The to-methods
 * write both keys on each call. The from-methods read them back and fall back to null when a key
 * is absent. So a round trip through either container yields an equal instance, provided
 * PopUpToAction implements Parcelable or Serializable.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both fields default to null, so LoginFragmentArgs() is a valid instance that passes nothing.
 */
data class LoginFragmentArgs(
    val popUpToAction: PopUpToAction? = null,
    val refNumberForEdit: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage call is chosen at runtime by which interface PopUpToAction implements, with
        // Parcelable tried first; if it implements neither, no "popUpToAction" key is written at
        // all.
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
            result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
            result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
        }
        // Written even when null, so this key is always present in the result.
        result.putString("refNumberForEdit", this.refNumberForEdit)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
            result.set("popUpToAction", this.popUpToAction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
            result.set("popUpToAction", this.popUpToAction as Serializable?)
        }
        result.set("refNumberForEdit", this.refNumberForEdit)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable or
            // Serializable classes such as PopUpToAction instead of failing to find them.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __popUpToAction : PopUpToAction?
            if (bundle.containsKey("popUpToAction")) {
                // Unlike toBundle, which skips such a type silently, a present key whose type
                // implements neither interface fails here with an exception.
                if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
                    // A key that is present but holds null yields null through the nullable cast.
                    __popUpToAction = bundle.get("popUpToAction") as PopUpToAction?
                } else {
                    throw UnsupportedOperationException(PopUpToAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __popUpToAction = null
            }
            val __refNumberForEdit : String?
            if (bundle.containsKey("refNumberForEdit")) {
                __refNumberForEdit = bundle.getString("refNumberForEdit")
            } else {
                __refNumberForEdit = null
            }
            return LoginFragmentArgs(__popUpToAction, __refNumberForEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            // Follows the same rules as fromBundle: a missing key gives null, and an unusable
            // PopUpToAction type throws.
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
                __popUpToAction = null
            }
            val __refNumberForEdit : String?
            if (savedStateHandle.contains("refNumberForEdit")) {
                __refNumberForEdit = savedStateHandle.get<String?>("refNumberForEdit")
            } else {
                __refNumberForEdit = null
            }
            return LoginFragmentArgs(__popUpToAction, __refNumberForEdit)
        }
    }
}
