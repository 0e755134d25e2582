/*
 * Turns a nullable payment-intent response into a StripePaymentIntent and never returns null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.StripePaymentIntent
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentIntentData
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentIntentResponse

object StripeMapper {

    fun mapStripeIntentResponse(response: PaymentIntentResponse?): StripePaymentIntent {
        return mapStripeIntent(response?.data)
    }

    /**
     * A null data object or any missing field becomes an empty string or false, so an empty
     * response yields an intent with a blank id and client secret.
     */
    fun mapStripeIntent(data: PaymentIntentData?): StripePaymentIntent {
        return StripePaymentIntent(
            data?.id ?: "",
            data?.clientSecret ?: "",
            data?.status ?: "",
            data?.isPaymentIntent ?: false
        )
    }

}
