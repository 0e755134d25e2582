/*
 * Converts a payments response into a list of Payment models, one per entry in its data.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Payment
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.DetailsMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentsResponse

internal object PaymentsResponseMapper : (PaymentsResponse) -> List<Payment> {
    override fun invoke(response: PaymentsResponse): List<Payment> {
        // Each entry goes through DetailsMapper on its own, so order is preserved and an empty
        // data list yields an empty result.
        return response.data.map { paymentsData ->
            DetailsMapper.mapPaymentsData(paymentsData)
        }
    }
}
