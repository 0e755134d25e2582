/*
 * Reads the pdf string from a payment PDF response's data and returns it unchanged.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentPdfResponse

internal object PaymentPdfExtractor : (PaymentPdfResponse) -> String {
    override fun invoke(response: PaymentPdfResponse): String = response.data.pdf
}
