/*
 * Immutable request naming a tour by id, with date, time, language and count.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class PlaceEventReservationRequest(val tourId: Long, val date: String, val time: String,
                                        val language: String, val reserveCount: Int)
