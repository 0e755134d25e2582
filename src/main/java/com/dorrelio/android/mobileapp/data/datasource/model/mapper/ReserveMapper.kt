/*
 * Converts reservation response data into domain objects through two overloads of
 * mapTourAvailableReserve. One overload maps availability limits and the other maps a reserve
 * count, and both set missing numbers to 0.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.AvailableTourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.LimitStatus
import com.dorrelio.android.mobileapp.data.datasource.model.TourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourAvailableReserveData
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourReserveData

internal object ReserveMapper {

    /**
     * A null data still gives a result, with every number at 0. hasLimit counts as a limit only
     * when it equals 1; 0, any other value or null gives NO_LIMIT.
     */
    fun mapTourAvailableReserve(data: TourAvailableReserveData?): AvailableTourReserve =
        AvailableTourReserve(
            eventId = data?.eventId ?: 0,
            limitStatus = if (data?.hasLimit == 1) LimitStatus.HAS_LIMIT else LimitStatus.NO_LIMIT,
            limit = data?.limit ?: 0,
            paxLimit = data?.paxLimit ?: 0
        )

    /**
     * Takes non-null data; a missing event id or count becomes 0.
     */
    fun mapTourAvailableReserve(data: TourReserveData): TourReserve = TourReserve(
        eventId = data.eventId ?: 0,
        count = data.count ?: 0
    )
}
