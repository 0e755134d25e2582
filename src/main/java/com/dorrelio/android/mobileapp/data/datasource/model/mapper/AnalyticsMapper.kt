package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsCancelData
import com.dorrelio.android.mobileapp.data.datasource.model.response.AnalyticsCancelResponseData

object AnalyticsMapper {

    /**
     * A null response or null field never throws: tourId becomes 0 and every text field, including
     * price and guest count, becomes an empty string.
     */
    fun mapAnalyticsCancelResponse(analytics: AnalyticsCancelResponseData?): AnalyticsCancelData{
       return AnalyticsCancelData(
            tourId = analytics?.bookId ?: 0,
            tourName = analytics?.tourName ?: "",
            tourPrice = analytics?.tourPrice ?: "",
            tourCategory = analytics?.tourCategory ?: "",
            providerName = analytics?.providerName ?: "",
            tourCity = analytics?.tourCity ?: "",
           tourLanguage = analytics?.tourLanguage ?: "",
           guestCount = analytics?.guestCount ?: "",
           refNumber = analytics?.refNumber ?: ""
        )
    }
}
