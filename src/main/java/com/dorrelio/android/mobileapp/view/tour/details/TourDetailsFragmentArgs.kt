/*
 * Carries the two navigation arguments for the tour details screen, a tour and a city name, and
 * converts them to and from a Bundle or a SavedStateHandle. When writing, it chooses Parcelable or
 * Serializable storage for the tour by checking the BaseListTour class at run time. Reading uses
 * the same keys, "tour" and "cityName", to restore both values. Both reading factories throw
 * IllegalArgumentException for a missing key or a null value, so every writer must supply both
 * values as non-null.
 */
package com.dorrelio.android.mobileapp.view.tour.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import java.io.Serializable

data class TourDetailsFragmentArgs(
    val tour: BaseListTour,
    val cityName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance, so every call takes the same
        // branch; the cast to Parcelable is valid only because this check passed.
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.putParcelable("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.putSerializable("tour", this.tour as Serializable)
        } else {
            // This is reached only if BaseListTour implements neither interface; the exception is
            // thrown before anything is returned.
            throw UnsupportedOperationException(BaseListTour::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("cityName", this.cityName)
        return result
    }

    /**
     * Writes the same keys with the same type choice as toBundle, so fromSavedStateHandle can read
     * back what this produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.set("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.set("tour", this.tour as Serializable)
        } else {
            throw UnsupportedOperationException(BaseListTour::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("cityName", this.cityName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TourDetailsFragmentArgs {
            // The class loader is set before any value is read so that the Bundle can rebuild the
            // tour object with this class's loader.
            bundle.setClassLoader(TourDetailsFragmentArgs::class.java.getClassLoader())
            val __tour: BaseListTour?
            if (bundle.containsKey("tour")) {
                if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java) ||
                    Serializable::class.java.isAssignableFrom(BaseListTour::class.java)
                ) {
                    // Bundle.get returns an untyped value; the nullable cast lets the check below
                    // turn a stored null into a named argument error.
                    __tour = bundle.get("tour") as BaseListTour?
                } else {
                    throw UnsupportedOperationException(BaseListTour::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a key that is
                // missing, and each case has its own message.
                if (__tour == null) {
                    throw IllegalArgumentException("Argument \"tour\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tour\" is missing and does not have an android:defaultValue")
            }
            val __cityName: String?
            if (bundle.containsKey("cityName")) {
                // getString returns null when the stored value is null and also when the key holds
                // a non-String value, so both cases fail here.
                __cityName = bundle.getString("cityName")
                if (__cityName == null) {
                    throw IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue")
            }
            return TourDetailsFragmentArgs(__tour, __cityName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TourDetailsFragmentArgs {
            val __tour: BaseListTour?
            if (savedStateHandle.contains("tour")) {
                if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java) ||
                    Serializable::class.java.isAssignableFrom(BaseListTour::class.java)
                ) {
                    __tour = savedStateHandle.get<Any>("tour") as BaseListTour?
                } else {
                    throw UnsupportedOperationException(BaseListTour::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tour == null) {
                    throw IllegalArgumentException("Argument \"tour\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tour\" is missing and does not have an android:defaultValue")
            }
            val __cityName: String?
            if (savedStateHandle.contains("cityName")) {
                // If a stored null gets through the contains check, it is rejected just below.
                __cityName = savedStateHandle.get<String?>("cityName")
                if (__cityName == null) {
                    throw IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every missing-key or null path above throws
            // first.
            return TourDetailsFragmentArgs(__tour, __cityName)
        }
    }
}
