/*
 * Holds the two required navigation arguments of the notification screen, a booking id and a type
 * string. It converts them to and from a Bundle or a SavedStateHandle under the keys "bookingId"
 * and "type". The to-methods always write both keys. The from-methods read both keys back and
 * throw IllegalArgumentException when a key is absent or holds null, so a round trip through
 * either container yields an equal instance.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationFragmentArgs(
  val bookingId: Long,
  val type: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("bookingId", this.bookingId)
    result.putString("type", this.type)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bookingId", this.bookingId)
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
      // Sets this class's loader before reading, so any unparcelling the bundle does uses it.
      bundle.setClassLoader(NotificationFragmentArgs::class.java.classLoader)
      val __bookingId : Long
      if (bundle.containsKey("bookingId")) {
        // getLong returns a primitive, so only the presence check guards this key. An absent key
        // would otherwise read silently as 0.
        __bookingId = bundle.getLong("bookingId")
      } else {
        throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        // A key that is present but mapped to null is rejected below, just like a missing key.
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return NotificationFragmentArgs(__bookingId, __type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationFragmentArgs {
      // SavedStateHandle holds boxed values, so unlike the Bundle path the id can be null and
      // needs its own null check.
      val __bookingId : Long?
      if (savedStateHandle.contains("bookingId")) {
        __bookingId = savedStateHandle["bookingId"]
        if (__bookingId == null) {
          throw IllegalArgumentException("Argument \"bookingId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null by this point, because every other branch threw.
      return NotificationFragmentArgs(__bookingId, __type)
    }
  }
}
