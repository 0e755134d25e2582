/*
 * Converts an InboxResponse into a list of InboxEntity items by passing its data to InboxMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.InboxEntity
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.InboxMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxResponse

object InboxListMapper : (InboxResponse) -> List<InboxEntity> {
    override fun invoke(responseData: InboxResponse): List<InboxEntity> {
        // Uses InboxMapper's notifications mapping function for the inbox list.
        return InboxMapper.mapResponseToNotificationsModel(responseData.data)
    }
}
