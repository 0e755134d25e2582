/*
 * Response whose data key Gson maps to a PaymentPdfData, extending the MainResponse base.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class PaymentPdfResponse(@SerializedName("data") val data: PaymentPdfData) : MainResponse()
