/*
 * Carries the single required payData argument for the tip payment screen, converting it to and
 * from a Bundle or a SavedStateHandle under the key "payData". When writing, it chooses Parcelable
 * storage first and Serializable second, based on PayData's class. A type that implements both is
 * therefore always stored as Parcelable. When reading, either kind is accepted and cast back. Both
 * read paths reject a missing key or a stored null with IllegalArgumentException, so a built
 * instance always holds a non-null payData.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BookTipPayFragmentArgs(
    val payData: PayData
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so every call takes the same branch, and the
        // cast that follows cannot fail once the check passes.
        if (Parcelable::class.java.isAssignableFrom(PayData::class.java)) {
            result.putParcelable("payData", this.payData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayData::class.java)) {
            result.putSerializable("payData", this.payData as Serializable)
        } else {
            // Reached only when PayData implements neither interface, before anything has been
            // written to the Bundle.
            throw UnsupportedOperationException(PayData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayData::class.java)) {
            result.set("payData", this.payData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayData::class.java)) {
            result.set("payData", this.payData as Serializable)
        } else {
            throw UnsupportedOperationException(PayData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookTipPayFragmentArgs {
            // Set before reading so that unmarshalling a Parcelable payData can load its class
            // with this app's class loader.
            bundle.setClassLoader(BookTipPayFragmentArgs::class.java.classLoader)
            val __payData : PayData?
            if (bundle.containsKey("payData")) {
                // Either interface is enough here because Bundle.get returns the stored object
                // whichever put method wrote it.
                if (Parcelable::class.java.isAssignableFrom(PayData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayData::class.java)) {
                    __payData = bundle.get("payData") as PayData?
                } else {
                    throw UnsupportedOperationException(PayData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value, so the presence check above does not by
                // itself guarantee a usable argument.
                if (__payData == null) {
                    throw IllegalArgumentException("Argument \"payData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payData\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return BookTipPayFragmentArgs(__payData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookTipPayFragmentArgs {
            val __payData : PayData?
            if (savedStateHandle.contains("payData")) {
                if (Parcelable::class.java.isAssignableFrom(PayData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayData::class.java)) {
                    __payData = savedStateHandle.get<PayData?>("payData")
                } else {
                    throw UnsupportedOperationException(PayData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payData == null) {
                    throw IllegalArgumentException("Argument \"payData\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payData\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return BookTipPayFragmentArgs(__payData)
        }
    }
}
