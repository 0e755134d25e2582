/*
 * Carries the one required argument of the booking details screen, the string refNumber, and moves
 * it in and out of a Bundle or a SavedStateHandle under the key "refNumber". The two companion
 * factories reject a missing key or a null value with IllegalArgumentException, so any instance
 * they return holds a non-null refNumber.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BookingDetailsFragmentArgs(
        val refNumber: String
) : NavArgs {
    /**
     * Each call builds a new Bundle, so changing the returned one does not affect this object or
     * later calls.
     */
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
        fun fromBundle(bundle: Bundle): BookingDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = BookingDetailsFragmentArgs::class.java.classLoader
            val __refNumber : String?
            if (bundle.containsKey("refNumber")) {
                __refNumber = bundle.getString("refNumber")
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return BookingDetailsFragmentArgs(__refNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BookingDetailsFragmentArgs {
            val __refNumber : String?
            if (savedStateHandle.contains("refNumber")) {
                __refNumber = savedStateHandle["refNumber"]
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return BookingDetailsFragmentArgs(__refNumber)
        }
    }
}
