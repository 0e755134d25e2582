/*
 * Carries the five arguments of the calendar edit dialog and converts them to and from a Bundle or
 * a SavedStateHandle under fixed string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each writer and its reader must use the same
 * keys, or the reader throws for a missing argument. Object-typed values are stored as Parcelable
 * or Serializable, depending on which interface their class implements, checked by reflection at
 * call time. Every argument is required on read, but only date may hold null.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.MonthCalendarInitData
import java.io.Serializable

data class CalendarEditDialogArgs(
  val refNumber: String,
  val initData: MonthCalendarInitData,
  val date: org.joda.time.DateTime?,
  val tourId: Int,
  val languageId: Int
) : NavArgs {
  /**
   * Builds a fresh Bundle with one entry per field; these key strings are the ones fromBundle
   * looks up, so renaming a key on one side alone breaks the round trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("refNumber", this.refNumber)
    // The interface check runs on the class, not the instance, so every call takes the same
    // branch; Parcelable wins when a class implements both, and a class implementing neither
    // throws UnsupportedOperationException before the later fields are written.
    if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
      result.putParcelable("initData", this.initData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
      result.putSerializable("initData", this.initData as Serializable)
    } else {
      throw UnsupportedOperationException(MonthCalendarInitData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // date is nullable, so the cast is to a nullable Parcelable or Serializable and a null date is
    // stored as a present key with a null value, which fromBundle accepts.
    if (Parcelable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java)) {
      result.putParcelable("date", this.date as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java)) {
      result.putSerializable("date", this.date as Serializable?)
    } else {
      throw UnsupportedOperationException(org.joda.time.DateTime::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("tourId", this.tourId)
    result.putInt("languageId", this.languageId)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same interface checks, but stores the values in a
   * SavedStateHandle for fromSavedStateHandle to read back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("refNumber", this.refNumber)
    if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
      result.set("initData", this.initData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
      result.set("initData", this.initData as Serializable)
    } else {
      throw UnsupportedOperationException(MonthCalendarInitData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java)) {
      result.set("date", this.date as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java)) {
      result.set("date", this.date as Serializable?)
    } else {
      throw UnsupportedOperationException(org.joda.time.DateTime::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("tourId", this.tourId)
    result.set("languageId", this.languageId)
    return result
  }

  companion object {
    /**
     * Reads each key in constructor order and throws IllegalArgumentException at the first
     * failure, so a Bundle missing both refNumber and tourId reports only refNumber.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): CalendarEditDialogArgs {
      // Set before any get, so that unparcelling initData and date can resolve this app's classes
      // rather than relying on the Bundle's default loader.
      bundle.classLoader = CalendarEditDialogArgs::class.java.classLoader
      val __refNumber : String?
      if (bundle.containsKey("refNumber")) {
        __refNumber = bundle.getString("refNumber")
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      val __initData : MonthCalendarInitData?
      if (bundle.containsKey("initData")) {
        if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java) ||
            Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
          // The cast is to a nullable type, so a stored null passes through to the null check
          // below instead of failing the cast.
          __initData = bundle.get("initData") as MonthCalendarInitData?
        } else {
          throw UnsupportedOperationException(MonthCalendarInitData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initData == null) {
          throw IllegalArgumentException("Argument \"initData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initData\" is missing and does not have an android:defaultValue")
      }
      val __date : org.joda.time.DateTime?
      if (bundle.containsKey("date")) {
        // Unlike initData, a null date is kept as is; only an absent key is an error.
        if (Parcelable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java) ||
            Serializable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java)) {
          __date = bundle.get("date") as org.joda.time.DateTime?
        } else {
          throw UnsupportedOperationException(org.joda.time.DateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      val __tourId : Int
      // getInt returns 0 for a missing key, so without this containsKey check an absent tourId
      // would silently become 0.
      if (bundle.containsKey("tourId")) {
        __tourId = bundle.getInt("tourId")
      } else {
        throw IllegalArgumentException("Required argument \"tourId\" is missing and does not have an android:defaultValue")
      }
      val __languageId : Int
      if (bundle.containsKey("languageId")) {
        __languageId = bundle.getInt("languageId")
      } else {
        throw IllegalArgumentException("Required argument \"languageId\" is missing and does not have an android:defaultValue")
      }
      return CalendarEditDialogArgs(__refNumber, __initData, __date, __tourId, __languageId)
    }

    /**
     * Same rules as fromBundle, except that the integer arguments are read as nullable Int and a
     * stored null throws, because a SavedStateHandle can hold null under any key.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalendarEditDialogArgs {
      val __refNumber : String?
      if (savedStateHandle.contains("refNumber")) {
        __refNumber = savedStateHandle["refNumber"]
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refNumber\" is missing and does not have an android:defaultValue")
      }
      val __initData : MonthCalendarInitData?
      if (savedStateHandle.contains("initData")) {
        if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java) ||
            Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
          // The indexed get infers MonthCalendarInitData? from the declared type of __initData, so
          // no explicit cast is written.
          __initData = savedStateHandle["initData"]
        } else {
          throw UnsupportedOperationException(MonthCalendarInitData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initData == null) {
          throw IllegalArgumentException("Argument \"initData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initData\" is missing and does not have an android:defaultValue")
      }
      val __date : org.joda.time.DateTime?
      if (savedStateHandle.contains("date")) {
        if (Parcelable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java) ||
            Serializable::class.java.isAssignableFrom(org.joda.time.DateTime::class.java)) {
          __date = savedStateHandle["date"]
        } else {
          throw UnsupportedOperationException(org.joda.time.DateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      val __tourId : Int?
      if (savedStateHandle.contains("tourId")) {
        // A key present with a null value fails here, whereas fromBundle's getInt path can never
        // yield null.
        __tourId = savedStateHandle["tourId"]
        if (__tourId == null) {
          throw IllegalArgumentException("Argument \"tourId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tourId\" is missing and does not have an android:defaultValue")
      }
      val __languageId : Int?
      if (savedStateHandle.contains("languageId")) {
        __languageId = savedStateHandle["languageId"]
        if (__languageId == null) {
          throw IllegalArgumentException("Argument \"languageId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"languageId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when every check above passed; those null checks let Kotlin smart-cast
      // __refNumber, __initData, __tourId and __languageId to the non-null constructor types.
      return CalendarEditDialogArgs(__refNumber, __initData, __date, __tourId, __languageId)
    }
  }
}
