/*
 * Derives a Joda DateTime for a booking by joining its date and time strings.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

val BookingDetailsInfo.dateTime: DateTime
get() {
    val stringTime = "$tourDate $tourTime"
    // The US locale fixes AM/PM parsing, and text that does not match the pattern throws
    // IllegalArgumentException.
    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd h:mm aa").withLocale(Locale.US)
    return formatter.parseDateTime(stringTime)
}
