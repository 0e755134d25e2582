/*
 * Converts a running tour booking response into a RunningTourBooking model by passing the whole
 * response, rather than its data field, to BookingMapper; the object keeps no state.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.RunningTourBooking
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.BookingMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.RunningTourBookingResponse

internal object RunningBookingResponseMapper : (RunningTourBookingResponse) -> RunningTourBooking {
    override fun invoke(
        response: RunningTourBookingResponse
    ): RunningTourBooking = BookingMapper.mapResponseToRunningBooking(response)
}
