package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * Wraps one event id in a value object with data-class equality.
 */
data class DeleteEventReservationRequest(
    val eventId: Long,
)
