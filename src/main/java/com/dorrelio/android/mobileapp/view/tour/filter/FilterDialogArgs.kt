/*
 * Holds the two arguments of the filter dialog and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "filterParams" and "categoriesRequired", which writers and
 * readers must share. filterParams is required and non-null, so both readers throw
 * IllegalArgumentException when it is absent or null. categoriesRequired falls back to true when
 * absent, matching the constructor default. Every conversion path throws
 * UnsupportedOperationException if FilterParams implements neither Parcelable nor Serializable.
 */
package com.dorrelio.android.mobileapp.view.tour.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FilterDialogArgs(
    val filterParams: FilterParams,
    val categoriesRequired: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the FilterParams class, not the instance, so the branch is fixed by the
        // type's interfaces; Parcelable is chosen when the type implements both.
        if (Parcelable::class.java.isAssignableFrom(FilterParams::class.java)) {
            result.putParcelable("filterParams", this.filterParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterParams::class.java)) {
            result.putSerializable("filterParams", this.filterParams as Serializable)
        } else {
            // Reached only when FilterParams implements neither interface, in which case no Bundle
            // can be built.
            throw UnsupportedOperationException(FilterParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("categoriesRequired", this.categoriesRequired)
        return result
    }

    /**
     * Mirrors toBundle but stores into a SavedStateHandle, with the same keys and the same
     * Parcelable-first choice.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FilterParams::class.java)) {
            result.set("filterParams", this.filterParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterParams::class.java)) {
            result.set("filterParams", this.filterParams as Serializable)
        } else {
            throw UnsupportedOperationException(FilterParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("categoriesRequired", this.categoriesRequired)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterDialogArgs {
            // Sets the class loader before any read, so that the parceled FilterParams can be
            // rebuilt with this app's classes.
            bundle.classLoader = FilterDialogArgs::class.java.classLoader
            if (!bundle.containsKey("filterParams")) {
                throw IllegalArgumentException("Required argument \"filterParams\" is missing and does not have an android:defaultValue")
            } else {
                val filterParams: FilterParams?
                if (!Parcelable::class.java.isAssignableFrom(FilterParams::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FilterParams::class.java)) {
                    throw UnsupportedOperationException(FilterParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The check above only rejects unsupported types; the stored value itself is
                    // cast, so a value of another type under this key throws ClassCastException.
                    filterParams = bundle.get("filterParams") as FilterParams?
                    if (filterParams == null) {
                        throw IllegalArgumentException("Argument \"filterParams\" is marked as non-null but was passed a null value.")
                    } else {
                        val categoriesRequired: Boolean
                        // An absent key yields true; for example, a Bundle holding only
                        // filterParams gives FilterDialogArgs(params, true).
                        if (bundle.containsKey("categoriesRequired")) {
                            categoriesRequired = bundle.getBoolean("categoriesRequired")
                        } else {
                            categoriesRequired = true
                        }

                        return FilterDialogArgs(filterParams, categoriesRequired)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterDialogArgs {
            // Checks only that the key exists, so a key stored with a null value passes here and
            // is then rejected by the null check below.
            if (!savedStateHandle.contains("filterParams")) {
                throw IllegalArgumentException("Required argument \"filterParams\" is missing and does not have an android:defaultValue")
            } else {
                val filterParams: FilterParams?
                if (!Parcelable::class.java.isAssignableFrom(FilterParams::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FilterParams::class.java)) {
                    throw UnsupportedOperationException(FilterParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    filterParams = savedStateHandle.get<FilterParams?>("filterParams")
                    if (filterParams == null) {
                        throw IllegalArgumentException("Argument \"filterParams\" is marked as non-null but was passed a null value")
                    } else {
                        val categoriesRequired: Boolean
                        if (savedStateHandle.contains("categoriesRequired")) {
                            // A categoriesRequired key stored with a null value throws here
                            // instead of falling back to the default true.
                            categoriesRequired = savedStateHandle.get<Boolean>("categoriesRequired")
                                ?: throw IllegalArgumentException("Argument \"categoriesRequired\" of type boolean does not support null values")
                        } else {
                            categoriesRequired = true
                        }

                        return FilterDialogArgs(filterParams, categoriesRequired)
                    }
                }
            }
        }
    }
}
