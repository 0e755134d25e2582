/*
 * Maps a PaymentIntentResponse to a StripePaymentIntent through StripeMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.StripePaymentIntent
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.StripeMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentIntentResponse

object CompleteTipPaymentMapper : (PaymentIntentResponse) -> StripePaymentIntent {
    override fun invoke(responseData: PaymentIntentResponse): StripePaymentIntent {
        // The entire response, not only its data field, goes to mapStripeIntentResponse, which
        // does all field conversion.
        return StripeMapper.mapStripeIntentResponse(responseData)
    }
}
