/*
 * Holds the single required refNumber argument and converts it to and from a Bundle and a
 * SavedStateHandle under the key "refNumber". Both read paths reject a missing key and a null
 * value with IllegalArgumentException, so every instance carries a non-null string. Both write
 * paths use the same key, so a write followed by a read gives an equal instance.
 */
package com.dorrelio.android.mobileapp.view.tour.confirmation.live

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveBookingConfirmationFragmentArgs(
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
        fun fromBundle(bundle: Bundle): LiveBookingConfirmationFragmentArgs {
            bundle.classLoader = LiveBookingConfirmationFragmentArgs::class.java.classLoader
            val __refNumber : String?
            if (bundle.containsKey("refNumber")) {
                __refNumber = bundle.getString("refNumber")
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return LiveBookingConfirmationFragmentArgs(__refNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LiveBookingConfirmationFragmentArgs {
            val __refNumber : String?
            if (savedStateHandle.contains("refNumber")) {
                __refNumber = savedStateHandle["refNumber"]
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return LiveBookingConfirmationFragmentArgs(__refNumber)
        }
    }
}
