/*
 * Converts an AnalyticsCancelBookResponse into AnalyticsCancelData by passing its data payload to
 * AnalyticsMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsCancelData
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.AnalyticsMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.AnalyticsCancelBookResponse

object CancelBookMapper : (AnalyticsCancelBookResponse) -> AnalyticsCancelData {
    override fun invoke(responseData: AnalyticsCancelBookResponse): AnalyticsCancelData {
        // Goes through AnalyticsMapper rather than BookingMapper, unlike CancellationInfoMapper,
        // which handles CancelBookResponse.
        return AnalyticsMapper.mapAnalyticsCancelResponse(responseData.data)
    }
}
