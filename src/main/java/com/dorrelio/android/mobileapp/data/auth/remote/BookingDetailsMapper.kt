/*
 * Turns a BookingDetailsResponse into BookingDetailsInfo via BookingMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.BookingDetailsInfo
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.BookingMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingDetailsResponse

object BookingDetailsMapper : (BookingDetailsResponse) -> BookingDetailsInfo {
    override fun invoke(responseData: BookingDetailsResponse): BookingDetailsInfo {
        // Unlike most mappers here, the whole response, not just its data field, is handed to
        // BookingMapper.
        return BookingMapper.mapResponseToBookingModel(responseData)
    }
}
