/*
 * Carries the dialog's single required argument, a PickCalendarDates, into and out of a Bundle or
 * a SavedStateHandle under the key "dates". Writing picks Parcelable storage when the type
 * implements it and Serializable otherwise. Because PickCalendarDates is Parcelable, the
 * Parcelable branch is the one taken. Reading rejects a missing key with IllegalArgumentException
 * and a stored null through requireNotNull, so every instance built here holds a non-null dates.
 */
package com.dorrelio.android.mobileapp.view.tour.list.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PickDatesCalendarDialogArgs(val dates: PickCalendarDates) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PickCalendarDates::class.java)) {
            result.putParcelable("dates", this.dates as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickCalendarDates::class.java)) {
            result.putSerializable("dates", this.dates as Serializable)
        } else {
            throw UnsupportedOperationException(PickCalendarDates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle but stores into a SavedStateHandle under the same key, so
     * fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PickCalendarDates::class.java)) {
            result["dates"] = this.dates as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PickCalendarDates::class.java)) {
            result["dates"] = this.dates as Serializable
        } else {
            throw UnsupportedOperationException(PickCalendarDates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickDatesCalendarDialogArgs {
            // The class loader is set so that the Bundle can rebuild PickCalendarDates, an app
            // class, when the value is read.
            bundle.classLoader = PickDatesCalendarDialogArgs::class.java.classLoader
            // A key that is present but holds null passes this check and is caught by
            // requireNotNull below.
            if (!bundle.containsKey("dates")) {
                throw IllegalArgumentException("Required argument \"dates\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(PickCalendarDates::class.java) && !Serializable::class.java.isAssignableFrom(
                        PickCalendarDates::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PickCalendarDates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast is nullable, so a stored null reaches requireNotNull instead of
                    // failing in the cast.
                    val dates = bundle["dates"] as PickCalendarDates?
                    requireNotNull(dates) { "Argument \"dates\" is marked as non-null but was passed a null value." }
                    return PickDatesCalendarDialogArgs(dates)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickDatesCalendarDialogArgs {
            // contains separates a missing key from a key stored with null; the null case is
            // reported by the requireNotNull below.
            if (!savedStateHandle.contains("dates")) {
                throw IllegalArgumentException("Required argument \"dates\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(PickCalendarDates::class.java) && !Serializable::class.java.isAssignableFrom(
                        PickCalendarDates::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PickCalendarDates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val dates = savedStateHandle.get<PickCalendarDates>("dates")
                    requireNotNull(dates) { "Argument \"dates\" is marked as non-null but was passed a null value" }
                    return PickDatesCalendarDialogArgs(dates)
                }
            }
        }
    }
}
