/*
 * Holds the two arguments the notification dialog needs, a booking id and a type string. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "bookId" and "type".
 * Both readers throw IllegalArgumentException if either key is missing or if type is null. So
 * toBundle followed by fromBundle, or toSavedStateHandle followed by fromSavedStateHandle, gives
 * back an equal instance.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationDialogFragmentArgs(val bookId: Long, val type: String) : NavArgs {
    @SuppressWarnings("unchecked")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key strings written here must match the ones the two companion readers look up, or
        // reading back fails as a missing argument.
        result.putLong("bookId", this.bookId)
        result.putString("type", this.type)
        return result
    }

    @SuppressWarnings("unchecked")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bookId", this.bookId)
        result.set("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDialogFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = NotificationDialogFragmentArgs::class.java.classLoader
            val __bookId : Long
            // Bundle.getLong returns 0 for an absent key, so only this containsKey check tells a
            // missing id apart from a real id of 0.
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getLong("bookId")
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                // A key that is present but holds null is rejected too, because type is declared
                // non-null.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return NotificationDialogFragmentArgs(__bookId, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationDialogFragmentArgs {
            val __bookId : Long?
            if (savedStateHandle.contains("bookId")) {
                // SavedStateHandle holds boxed values, so unlike the Bundle path a present key can
                // still yield a null Long and has to be checked.
                __bookId = savedStateHandle["bookId"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Both values are known non-null here, so the data class is built directly and equals
            // any other instance with the same id and type.
            return NotificationDialogFragmentArgs(__bookId, __type)
        }
    }
}
