// Written by hand in the form Safe-Args generates from res/xml/splash_navigation.xml.
package com.dorrelio.android.mobileapp.view.tour.details.dialog.select

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import java.io.Serializable

/**
 * Typed holder for the selected tour dialog's one required argument, a BookData under the key
 * "bookData". toBundle and toSavedStateHandle write it, and fromBundle and fromSavedStateHandle
 * read it back under that same key.
 */
data class SelectedTourDialogArgs(
  val bookData: BookData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The dispatch depends on BookData's class, not on the value: Parcelable wins when both
    // interfaces apply, Serializable is used next, and anything else throws on every call.
    if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
      result.putParcelable("bookData", this.bookData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
      result.putSerializable("bookData", this.bookData as Serializable)
    } else {
      throw UnsupportedOperationException(BookData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same dispatch as toBundle, but the target is a new SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
      result.set("bookData", this.bookData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
      result.set("bookData", this.bookData as Serializable)
    } else {
      throw UnsupportedOperationException(BookData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectedTourDialogArgs {
      // The class loader lets the Bundle rebuild the app-defined BookData when the value is read.
      bundle.setClassLoader(SelectedTourDialogArgs::class.java.classLoader)
      val __bookData : BookData?
      if (bundle.containsKey("bookData")) {
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java) ||
            Serializable::class.java.isAssignableFrom(BookData::class.java)) {
          // The untyped Bundle.get result is cast here, so a mismatched value under "bookData"
          // fails at this line.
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
      return SelectedTourDialogArgs(__bookData)
    }

    /**
     * Works like fromBundle with the same rejection order, but reads from a SavedStateHandle and
     * sets no class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectedTourDialogArgs {
      val __bookData : BookData?
      if (savedStateHandle.contains("bookData")) {
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java) ||
            Serializable::class.java.isAssignableFrom(BookData::class.java)) {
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
      return SelectedTourDialogArgs(__bookData)
    }
  }
}
