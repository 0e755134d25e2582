/*
 * Converts an inbox review response into the InboxReview model by passing only its data payload to
 * InboxMapper; the object itself holds no state.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.InboxReview
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.InboxMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxReviewResponse

internal object InboxReviewResponseMapper : (InboxReviewResponse) -> InboxReview {
    override fun invoke(response: InboxReviewResponse): InboxReview =
        InboxMapper.mapResponseToInboxReviewModel(response.data)
}
