/*
 * Wraps a currency list in the OldMainResponse envelope instead of MainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

data class CurrencyListResponse(
    val data: List<Currency>
) : OldMainResponse()
