/*
 * Converts a nearby filters response into the NearbyFilter model by passing its data payload to
 * NearbyFilterMapper; like the other mappers here, it is a stateless function object.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.NearbyFilter
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.NearbyFilterMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourNearbyFiltersResponse

internal object NearbyFiltersResponseMapper : (TourNearbyFiltersResponse) -> NearbyFilter {
    override fun invoke(response: TourNearbyFiltersResponse): NearbyFilter =
        NearbyFilterMapper.mapResponseToNearbyFilters(response.data)
}
