/*
 * Holds the two navigation arguments of the review screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "bookId" and "bookTitle". Neither argument has a default
 * value. Both readers therefore throw IllegalArgumentException when a key is missing or when the
 * title is null. toBundle is what PostReviewFragment's companion puts into its Intent extras.
 */
package com.dorrelio.android.mobileapp.view.tour.review.post

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostReviewFragmentArgs(
    val bookId: Long,
    val bookTitle: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("bookId", this.bookId)
        result.putString("bookTitle", this.bookTitle)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bookId", this.bookId)
        result.set("bookTitle", this.bookTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostReviewFragmentArgs {
            bundle.classLoader = PostReviewFragmentArgs::class.java.classLoader
            val __bookId : Long
            // The presence check comes first because getLong returns 0 for an absent key, and that
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getLong("bookId")
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __bookTitle : String?
            if (bundle.containsKey("bookTitle")) {
                __bookTitle = bundle.getString("bookTitle")
                // The key can be present with a null value, so presence alone does not prove the
                // non-null title.
                if (__bookTitle == null) {
                    throw IllegalArgumentException("Argument \"bookTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookTitle\" is missing and does not have an android:defaultValue")
            }
            return PostReviewFragmentArgs(__bookId, __bookTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostReviewFragmentArgs {
            val __bookId : Long?
            if (savedStateHandle.contains("bookId")) {
                // The value is read as a nullable Long because the handle stores boxed values, and
                // a null is rejected since bookId is a non-null Long.
                __bookId = savedStateHandle["bookId"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __bookTitle : String?
            if (savedStateHandle.contains("bookTitle")) {
                __bookTitle = savedStateHandle["bookTitle"]
                if (__bookTitle == null) {
                    throw IllegalArgumentException("Argument \"bookTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookTitle\" is missing and does not have an android:defaultValue")
            }
            // By this point both locals are smart-cast to non-null, because every null or missing
            // case has already thrown.
            return PostReviewFragmentArgs(__bookId, __bookTitle)
        }
    }
}
