/*
 * Extracts the time strings from a BookingEditTimesResponse.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditTimesResponse

object BookingEditTimesMapper : (BookingEditTimesResponse) -> List<String> {
    override fun invoke(responseData: BookingEditTimesResponse): List<String> {
        // Null data or null times yields an empty list.
        return responseData.data?.times ?: listOf()
    }
}
