/*
 * Pulls the list of date strings out of a BookingEditDatesResponse.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditDatesResponse

object BookingEditDatesMapper : (BookingEditDatesResponse) -> List<String> {
    override fun invoke(responseData: BookingEditDatesResponse): List<String> {
        // Null data or null dates yields an empty list.
        return responseData.data?.dates ?: listOf()
    }
}
