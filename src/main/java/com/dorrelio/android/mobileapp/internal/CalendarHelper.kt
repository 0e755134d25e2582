/*
 * Inserts an event into the device calendar provider. addCalendar asks getCalendarId for a target
 * calendar, preferring the lowest-id visible primary calendar and otherwise the lowest-id visible
 * one. It writes that id into the caller's values and inserts them. It returns false when no
 * calendar is found or when any exception is thrown.
 */
package com.dorrelio.android.mobileapp.internal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract

private const val TAG = "CalendarHelper"

class CalendarHelper(private val context: Context) {

  /**
   * Mutates the ContentValues passed in by adding CALENDAR_ID, so the caller supplies every other
   * event column.
   */
  fun addCalendar(contentValues: ContentValues) : Boolean {
    try {
      val calendarId = getCalendarId()
      if (calendarId != null) {
        contentValues.put(CalendarContract.Events.CALENDAR_ID, calendarId.toLong())
        context.contentResolver?.insert(
          CalendarContract.Events.CONTENT_URI, contentValues
        )
        debugLog(TAG, "Calendar event inserted")
      } else {
        return false
      }
    } catch (e: Exception) {
      debugLog(TAG, "No calendar found on device")
      return false
    }
    return true
  }

  private fun getCalendarId(): Long? {
    val projection = arrayOf(
      CalendarContract.Calendars._ID,
      CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
    )
    var calCursor: Cursor? = context.contentResolver?.query(
      CalendarContract.Calendars.CONTENT_URI,
      projection,
      (CalendarContract.Calendars.VISIBLE.toString() + " = 1 AND "
        + CalendarContract.Calendars.IS_PRIMARY.toString() + "=1"),
      null,
      CalendarContract.Calendars._ID.toString() + " ASC"
    )
    // No primary calendar: fall back to any visible calendar
    if (calCursor != null && calCursor.count <= 0) {
      calCursor.close()
      calCursor = context.contentResolver?.query(
        CalendarContract.Calendars.CONTENT_URI,
        projection,
        CalendarContract.Calendars.VISIBLE.toString() + " = 1",
        null,
        (CalendarContract.Calendars._ID.toString() + " ASC")
      )
    }
    // Only the first row is read, and because of the ascending order that row has the lowest id.
    // The id column is read as a string and parsed to Long.
    if (calCursor != null && calCursor.moveToFirst()) {
      val displayNameColumn = calCursor.getColumnIndex(projection[1])
      val idColumn = calCursor.getColumnIndex(projection[0])
      val displayName = calCursor.getString(displayNameColumn)
      val id = calCursor.getString(idColumn)
      debugLog(TAG, "Calendar name = $displayName Calendar ID = $id")
      calCursor.close()
      return id.toLong()
    }
    // Closes whichever cursor is still open when both queries found no rows.
    calCursor?.close()
    return null
  }
}
