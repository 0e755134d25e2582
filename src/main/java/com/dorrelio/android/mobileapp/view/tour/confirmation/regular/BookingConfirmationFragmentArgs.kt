/*
 * Holds the three navigation arguments of the confirmation screen and converts them to and from a
 * Bundle or a SavedStateHandle. They are stored under the keys "bookData", "refNumber" and
 * "isAuth". When writing, bookData is stored as Parcelable if BookData implements it, else as
 * Serializable, and otherwise the method throws. When reading, all three keys must be present and
 * non-null, or an IllegalArgumentException is thrown instead of a default being supplied. The
 * fragment obtains an instance through navArgs from its arguments bundle.
 */
package com.dorrelio.android.mobileapp.view.tour.confirmation.regular

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import java.io.Serializable

data class BookingConfirmationFragmentArgs(
  val bookData: BookData,
  val refNumber: String,
  val isAuth: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime object, so every instance takes the same
    // branch, and Parcelable wins when BookData implements both.
    if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
      result.putParcelable("bookData", this.bookData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
      result.putSerializable("bookData", this.bookData as Serializable)
    } else {
      throw UnsupportedOperationException(BookData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // refNumber is non-null here, which matches the null check that fromBundle applies when
    // reading it back.
    result.putString("refNumber", this.refNumber)
    result.putBoolean("isAuth", this.isAuth)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same type dispatch as toBundle, so both forms keep the same kind of value
    // under the same key.
    if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
      result.set("bookData", this.bookData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
      result.set("bookData", this.bookData as Serializable)
    } else {
      throw UnsupportedOperationException(BookData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("refNumber", this.refNumber)
    result.set("isAuth", this.isAuth)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingConfirmationFragmentArgs {
      // Setting the class loader lets a Parcelable or Serializable BookData be rebuilt from the
      // bundle using the app's own classes.
      bundle.classLoader = BookingConfirmationFragmentArgs::class.java.classLoader
      val __bookData : BookData?
      if (bundle.containsKey("bookData")) {
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java) ||
            Serializable::class.java.isAssignableFrom(BookData::class.java)) {
          // The type check only decides whether reading is allowed at all, and the stored value is
          // then cast to BookData.
          __bookData = bundle.get("bookData") as BookData?
        } else {
          throw UnsupportedOperationException(BookData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookData == null) {
          throw IllegalArgumentException("Argument \"bookData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookData\" is missing and does not have an android:defaultValue")
      }
      val __refNumber : String?
      if (bundle.containsKey("refNumber")) {
        __refNumber = bundle.getString("refNumber")
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      val __isAuth : Boolean
      if (bundle.containsKey("isAuth")) {
        // getBoolean runs only after containsKey has succeeded, so its false default for absent
        // keys never applies here.
        __isAuth = bundle.getBoolean("isAuth")
      } else {
        throw IllegalArgumentException("Required argument \"isAuth\" is missing and does not have an android:defaultValue")
      }
      return BookingConfirmationFragmentArgs(__bookData, __refNumber, __isAuth)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BookingConfirmationFragmentArgs {
      val __bookData : BookData?
      if (savedStateHandle.contains("bookData")) {
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java) ||
            Serializable::class.java.isAssignableFrom(BookData::class.java)) {
          // This reads back the value that toSavedStateHandle stored, under the same key.
          __bookData = savedStateHandle.get<BookData?>("bookData")
        } else {
          throw UnsupportedOperationException(BookData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookData == null) {
          throw IllegalArgumentException("Argument \"bookData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookData\" is missing and does not have an android:defaultValue")
      }
      val __refNumber : String?
      if (savedStateHandle.contains("refNumber")) {
        __refNumber = savedStateHandle["refNumber"]
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, the handle hands back a nullable Boolean, so a stored null must be
      // rejected explicitly.
      val __isAuth : Boolean?
      if (savedStateHandle.contains("isAuth")) {
        __isAuth = savedStateHandle["isAuth"]
        if (__isAuth == null) {
          throw IllegalArgumentException("Argument \"isAuth\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isAuth\" is missing and does not have an android:defaultValue")
      }
      return BookingConfirmationFragmentArgs(__bookData, __refNumber, __isAuth)
    }
  }
}
