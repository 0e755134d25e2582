/*
 * Holds the string Gson reads from the JSON key pdf.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class PaymentPdfData(@SerializedName("pdf") val pdf: String)
