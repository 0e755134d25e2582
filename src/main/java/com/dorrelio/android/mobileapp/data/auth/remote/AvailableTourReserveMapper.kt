/*
 * Converts a TourAvailableReserveResponse into an AvailableTourReserve by delegating its data
 * payload to ReserveMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.AvailableTourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ReserveMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourAvailableReserveResponse

object AvailableTourReserveMapper : (TourAvailableReserveResponse) -> AvailableTourReserve {
    override fun invoke(responseData: TourAvailableReserveResponse): AvailableTourReserve {
        // The response wrapper is dropped here, and only data reaches ReserveMapper, which holds
        // all field conversion.
        return ReserveMapper.mapTourAvailableReserve(responseData.data)
    }
}
