/*
 * Maps a CancelBookResponse to a CancelBookingModel by forwarding its data payload to
 * BookingMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.CancelBookingModel
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.BookingMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.CancelBookResponse

object CancellationInfoMapper : (CancelBookResponse) -> CancelBookingModel {
    override fun invoke(responseData: CancelBookResponse): CancelBookingModel {
        // Field conversion happens inside mapResponseToCancelBookingModel, and this object only
        // unwraps data.
        return BookingMapper.mapResponseToCancelBookingModel(responseData.data)
    }
}
