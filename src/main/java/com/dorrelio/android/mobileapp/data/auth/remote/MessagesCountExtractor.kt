/*
 * Returns the data field of a messages count response unchanged, so callers receive the
 * MessagesCountData object itself with no conversion step.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.MessagesCountData
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessagesCountResponse

internal object MessagesCountExtractor : (MessagesCountResponse) -> MessagesCountData {
    override fun invoke(response: MessagesCountResponse): MessagesCountData = response.data
}
