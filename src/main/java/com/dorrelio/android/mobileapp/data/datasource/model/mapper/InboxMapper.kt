/*
 * Turns inbox, no-show and review API responses into app models, putting 0 in place of missing
 * ids, dates and types and an empty string in place of missing text. The notification list is
 * re-sorted newest first by notificationDate. The other functions map one object to one model and
 * do no sorting. persons is passed through unchanged wherever it appears.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.DataForNoShowPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DataForReviewPopup
import com.dorrelio.android.mobileapp.data.datasource.model.InboxEntity
import com.dorrelio.android.mobileapp.data.datasource.model.InboxNoShow
import com.dorrelio.android.mobileapp.data.datasource.model.InboxReview
import com.dorrelio.android.mobileapp.data.datasource.model.response.DataForNoShowPopupData
import com.dorrelio.android.mobileapp.data.datasource.model.response.DataForReviewPopupData
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxData
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxNoShowData
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxReviewData

object InboxMapper {
    fun mapResponseToNotificationsModel(data: List<InboxData>?)
            : List<InboxEntity> {
        val inbox = mutableListOf<InboxEntity>()

        // A null list gives an empty result.
        data?.forEach {
            inbox.add(
                InboxEntity(
                    it.id ?: 0L,
                    it.bookingId ?: 0L,
                    it.notificationDate ?: 0L,
                    it.tourThumbBig ?: "",
                    it.tourName ?: "",
                    it.type ?: ""
                )
            )
        }
        // sortedByDescending is stable, so notifications with equal dates keep their response
        // order. A missing date becomes 0 and sorts after any positive date.
        return inbox.sortedByDescending { inboxModel ->
            inboxModel.notificationDate
        }
    }

    /**
     * persons has no default and reaches the model exactly as the response gave it.
     */
    fun mapResponseToInboxNoShowModel(it: InboxNoShowData): InboxNoShow {
        return InboxNoShow(
            it.bookingId ?: 0L,
            it.ref ?: "",
            it.tourDate ?: "",
            it.tourStartTime ?: "",
            it.providerName ?: "",
            it.providerLogo ?: "",
            it.tourThumbBig ?: "",
            it.tourName ?: "",
            it.persons,
            it.type ?: 0
        )
    }

    fun mapResponseToInboxReviewModel(it: InboxReviewData): InboxReview {
        return InboxReview(
            it.bookingId ?: 0L,
            it.ref ?: "",
            it.tourDate ?: "",
            it.tourStartTime ?: "",
            it.providerName ?: "",
            it.providerLogo ?: "",
            it.tourThumbBig ?: "",
            it.tourName ?: "",
            it.type ?: 0
        )
    }

    fun mapResponseToDataForNoShowPopupModel(it: DataForNoShowPopupData): DataForNoShowPopup {
        return DataForNoShowPopup(
            it.bookingId ?: 0L,
            it.persons
        )
    }

    /**
     * The id comes from bookId, not from a bookingId field as in the other mappers.
     */
    fun mapResponseToDataForReviewPopupModel(it: DataForReviewPopupData): DataForReviewPopup {
        return DataForReviewPopup(
            it.bookId ?: 0L,
            it.tourName ?: "",
            it.providerName ?: ""
        )
    }
}
