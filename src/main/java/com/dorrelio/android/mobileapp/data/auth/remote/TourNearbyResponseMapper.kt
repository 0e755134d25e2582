/*
 * Converts a nearby tours response into a TourNearbyList by passing the complete response, not
 * just its data, to ListMapper, which builds the list model.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.TourNearbyList
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ListMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourNearbyResponse

internal object TourNearbyResponseMapper : (TourNearbyResponse) -> TourNearbyList {
    override fun invoke(
        response: TourNearbyResponse
    ): TourNearbyList = ListMapper.mapResponseToToursList(response)
}
