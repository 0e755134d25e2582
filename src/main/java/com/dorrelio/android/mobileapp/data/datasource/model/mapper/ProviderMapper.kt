/*
 * Builds a ProviderInfo from provider response data. It hands the provider's tours to
 * DetailsMapper and its reviews to ReviewMapper, and fills the other text, flag and list fields
 * with defaults when they are missing.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.Guide
import com.dorrelio.android.mobileapp.data.datasource.model.ProviderInfo
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.response.GuideData
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProviderData

internal object ProviderMapper {

    /**
     * Null data is still accepted. The nulls are passed on to both delegated mappers, and
     * ReviewMapper turns a null into its empty reviews entity.
     */
    fun mapToProviderInfo(data: ProviderData?): ProviderInfo {
        val tours: List<Tour> = DetailsMapper.mapProviderTours(data?.tours)
        val reviews: ReviewsEntity = ReviewMapper.mapResponseToReviews(data?.reviews)

        return ProviderInfo(
            name = data?.name ?: "",
            logo = data?.logo ?: "",
            cover = data?.cover ?: "",
            verified = data?.verified ?: false,
            tourTypes = data?.tourTypes ?: emptyList(),
            description = data?.description ?: "",
            tours = tours,
            reviews = reviews,
            guide = data?.guide.mapGuide(),
        )
    }

    /**
     * Written as an extension on a nullable receiver, so it can be called straight on data?.guide.
     * A missing guide stays null, while a present guide gets empty strings for a missing name or
     * logo.
     */
    private fun GuideData?.mapGuide(): Guide? =
        this?.let { Guide(name ?: "", logo ?: "") }
}
