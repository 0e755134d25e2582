/*
 * Holds the one required refNumber argument for the tip screen and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "refNumber". The to-methods write the value. The
 * companion's from-methods read it back and throw IllegalArgumentException when the key is missing
 * or its value is null. An instance built by either reader therefore always holds a non-null
 * string.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookTipFragmentArgs(
    val refNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("refNumber", this.refNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookTipFragmentArgs {
            // Sets the class loader on the bundle before any read, so stored values are
            // unmarshalled with this class's loader.
            bundle.setClassLoader(BookTipFragmentArgs::class.java.classLoader)
            val __refNumber : String?
            if (bundle.containsKey("refNumber")) {
                __refNumber = bundle.getString("refNumber")
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return BookTipFragmentArgs(__refNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookTipFragmentArgs {
            // Follows the same two-step check as fromBundle, but against the saved state entries,
            // and needs no class loader.
            val __refNumber : String?
            if (savedStateHandle.contains("refNumber")) {
                __refNumber = savedStateHandle["refNumber"]
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return BookTipFragmentArgs(__refNumber)
        }
    }
}
