/*
 * Maps an InboxNoShowResponse to an InboxNoShow model via InboxMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.InboxNoShow
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.InboxMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxNoShowResponse

object InboxNoShowMapper : (InboxNoShowResponse) -> InboxNoShow {
    override fun invoke(responseData: InboxNoShowResponse): InboxNoShow {
        // Only the data payload is forwarded, and mapResponseToInboxNoShowModel decides how its
        // fields become the model.
        return InboxMapper.mapResponseToInboxNoShowModel(responseData.data)
    }
}
