/*
 * Carries the single required integer transactionId to PaymentDetailFragment and converts it to
 * and from a Bundle or a SavedStateHandle under the key "transactionId". Both readers throw
 * IllegalArgumentException when the key is missing, so the fragment cannot obtain its arguments
 * without an id.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentDetailFragmentArgs(
    val transactionId: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("transactionId", this.transactionId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("transactionId", this.transactionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentDetailFragmentArgs {
            // Lets the bundle resolve any stored classes with this app's class loader before
            // values are read.
            bundle.setClassLoader(PaymentDetailFragmentArgs::class.java.classLoader)
            val __transactionId : Int
            if (bundle.containsKey("transactionId")) {
                // Read only after containsKey succeeds, because getInt would silently return 0 for
                // an absent key.
                __transactionId = bundle.getInt("transactionId")
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            return PaymentDetailFragmentArgs(__transactionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentDetailFragmentArgs {
            val __transactionId : Int?
            if (savedStateHandle.contains("transactionId")) {
                // The handle can hold an explicit null under a present key, which the non-null Int
                // property cannot accept, hence the separate null check.
                __transactionId = savedStateHandle["transactionId"]
                if (__transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            return PaymentDetailFragmentArgs(__transactionId)
        }
    }
}
