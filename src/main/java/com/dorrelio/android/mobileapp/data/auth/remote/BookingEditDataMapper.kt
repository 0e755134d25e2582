/*
 * Converts a BookingEditInfoResponse into a BookingEditInfo model through BookingMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.BookingEditInfo
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.BookingMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditInfoResponse

object BookingEditDataMapper : (BookingEditInfoResponse) -> BookingEditInfo {
    override fun invoke(responseData: BookingEditInfoResponse): BookingEditInfo {
        // The full response object is passed, so BookingMapper reads the wrapper and its payload
        // itself.
        return BookingMapper.mapResponseToBookingEditModel(responseData)
    }
}
