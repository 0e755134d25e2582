/*
 * Response whose data key holds a JSON array that Gson maps to a PaymentData list.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class PaymentsResponse(@SerializedName("data") val data: List<PaymentData>) : MainResponse()
