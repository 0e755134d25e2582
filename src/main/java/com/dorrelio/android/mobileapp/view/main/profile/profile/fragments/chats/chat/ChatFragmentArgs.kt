/*
 * Carries the one required chat reference string to and from a Bundle or a SavedStateHandle,
 * always under the key "refNumber". The two writers and the two readers must use that same key.
 * Both readers reject a missing key or a null value with IllegalArgumentException instead of
 * falling back to a default.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
    val refNumber: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("refNumber", this.refNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Sets the bundle's class loader to this class's own before reading, so any parceled
            // values in the bundle are resolved against the app's classes.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __refNumber : String?
            if (bundle.containsKey("refNumber")) {
                __refNumber = bundle.getString("refNumber")
                // containsKey is also true when the key was stored with a null value, so a
                // present-but-null entry needs this separate check.
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(__refNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
            val __refNumber : String?
            if (savedStateHandle.contains("refNumber")) {
                __refNumber = savedStateHandle["refNumber"]
                // Same reason as in fromBundle: contains only proves the key exists, and the
                // stored value may still be null.
                if (__refNumber == null) {
                    throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(__refNumber)
        }
    }
}
