/*
 * Maps a BookingEditReservationsResponse to a BookingAvailability model by giving its data payload
 * to BookingMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.BookingAvailability
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.BookingMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditReservationsResponse

object BookingEditReservationsMapper : (BookingEditReservationsResponse) -> BookingAvailability {
    override fun invoke(responseData: BookingEditReservationsResponse): BookingAvailability {
        // Only data is forwarded and this object adds no checks, so payload handling lives in
        // mapResponseToBookingAvailabilityModel.
        return BookingMapper.mapResponseToBookingAvailabilityModel(responseData.data)
    }
}
