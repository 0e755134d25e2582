/*
 * Maps a TourAvailableReserveResponse to an AvailableTourReserve by passing its data payload to
 * ReserveMapper.mapTourAvailableReserve.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.AvailableTourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ReserveMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourAvailableReserveResponse

object AvailableTourReserveLiveEventMapper : (TourAvailableReserveResponse) -> AvailableTourReserve {
    override fun invoke(responseData: TourAvailableReserveResponse): AvailableTourReserve {
        // Same conversion as AvailableTourReserveMapper, since both call the same ReserveMapper
        // function, so a change there affects both.
        return ReserveMapper.mapTourAvailableReserve(responseData.data)
    }
}
