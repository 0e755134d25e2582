/*
 * Turns a BookingsResponse into an AllBookings model by handing the whole response to
 * BookingMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.AllBookings
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.BookingMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingsResponse

object BookingsMapper : (BookingsResponse) -> AllBookings {
    override fun invoke(responseData: BookingsResponse): AllBookings {
        // The wrapper is passed intact, not just its data field.
        return BookingMapper.mapResponseToBookingsModel(responseData)
    }
}
