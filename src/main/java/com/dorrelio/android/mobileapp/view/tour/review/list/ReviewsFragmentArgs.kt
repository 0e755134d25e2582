/*
 * Holds the reviews screen's navigation arguments and converts them to and from a Bundle or
 * SavedStateHandle under the keys "id", "type" and "webUrl". The writers store type as a
 * Parcelable, because ListReviewType implements Parcelable and that check runs first. The readers
 * reject a missing key or a null type with IllegalArgumentException. webUrl may hold null, but its
 * key must still be present.
 */
package com.dorrelio.android.mobileapp.view.tour.review.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReviewsFragmentArgs(
    val id: Long,
    val type: ListReviewType,
    val webUrl: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // Parcelable is checked before Serializable, and an enum is also Serializable, so this
        // order is what makes ListReviewType go in as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ListReviewType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListReviewType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ListReviewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A null webUrl is still written, so the key exists and fromBundle accepts it.
        result.putString("webUrl", this.webUrl)
        return result
    }

    /**
     * Mirrors toBundle with the same keys, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        if (Parcelable::class.java.isAssignableFrom(ListReviewType::class.java)) {
            result["type"] = this.type as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ListReviewType::class.java)) {
            result["type"] = this.type as Serializable
        } else {
            throw UnsupportedOperationException(ListReviewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result["webUrl"] = this.webUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewsFragmentArgs {
            // Uses this class's loader so the parcelled ListReviewType can be rebuilt when the
            // bundle is unparcelled.
            bundle.classLoader = ReviewsFragmentArgs::class.java.classLoader
            val id: Long
            // getLong would return 0 for an absent key, so presence is checked first to fail with
            // an exception instead.
            if (bundle.containsKey("id")) {
                id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }

            val type: ListReviewType?
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(ListReviewType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ListReviewType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ListReviewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The stored Parcelable is cast back to the enum; a key that is present but holds
                // null reaches the null check below.
                type = bundle["type"] as ListReviewType?
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    val webUrl: String?
                    if (bundle.containsKey("webUrl")) {
                        // Only a missing key fails; a present key holding null yields a null
                        // webUrl, which the fragment's isNullOrEmpty check treats like an empty
                        // URL.
                        webUrl = bundle.getString("webUrl")
                    } else {
                        throw IllegalArgumentException("Required argument \"webUrl\" is missing and does not have an android:defaultValue")
                    }

                    return ReviewsFragmentArgs(id, type, webUrl)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewsFragmentArgs {
            // Declared nullable because SavedStateHandle returns nullable values; a stored null is
            // rejected below instead of being unboxed.
            val id: Long?
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle["id"]
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }

            val type: ListReviewType?
            if (!savedStateHandle.contains("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(ListReviewType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ListReviewType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ListReviewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The value comes back as whatever was stored; a present key holding null is
                // rejected by the check below.
                type = savedStateHandle["type"]
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                } else {
                    val webUrl: String?
                    if (savedStateHandle.contains("webUrl")) {
                        webUrl = savedStateHandle["webUrl"]
                    } else {
                        throw IllegalArgumentException("Required argument \"webUrl\" is missing and does not have an android:defaultValue")
                    }

                    // Reached only when all three keys are present and both id and type are
                    // non-null.
                    return ReviewsFragmentArgs(id, type, webUrl)
                }
            }
        }
    }
}
