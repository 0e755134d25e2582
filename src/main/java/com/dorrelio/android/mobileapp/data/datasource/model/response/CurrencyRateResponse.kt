/*
 * Wraps one CurrencyRate under the data field of the MainResponse envelope.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

data class CurrencyRateResponse(
    val data: CurrencyRate
) : MainResponse()
