/*
 * Converts tour list responses into the TourList and TourNearbyList domain models, replacing each
 * missing value with 0, an empty string, false or an empty collection. The two public overloads of
 * mapResponseToToursList each walk their response's tour items through a per-item mapper. Both
 * item mappers share mapToTourPricing, so a tour's pricing is the one field that can stay null.
 * The plain list overload also maps filter data, and the nearby overload also maps live events and
 * a search radius.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.Filter
import com.dorrelio.android.mobileapp.data.datasource.model.LiveEvent
import com.dorrelio.android.mobileapp.data.datasource.model.MapRadius
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import com.dorrelio.android.mobileapp.data.datasource.model.Pricing
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.TourList
import com.dorrelio.android.mobileapp.data.datasource.model.TourNearbyList
import com.dorrelio.android.mobileapp.data.datasource.model.response.FilterData
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourDataItem
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourListResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourNearbyResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourPricing

internal object ListMapper {

    /**
     * A null data list gives an empty tour list. Filter data is mapped even when it is absent, so
     * the result always carries a Filter.
     */
    fun mapResponseToToursList(it: TourListResponse): TourList = TourList(
        dataItem = it.data?.map { item -> mapToTourItems(item) } ?: emptyList(),
        filter = mapToTourFilterData(it.filterData)
    )

    /**
     * Every nullable field falls back to 0, "", or false, except pricing, which stays null when
     * the item has none. cityId is set to 0 whatever the response holds.
     */
    private fun mapToTourItems(dataItem: TourDataItem): Tour = Tour(
        id = dataItem.tourId ?: 0,
        score = dataItem.tourScore ?: "",
        reviewsCount = dataItem.reviewsCount ?: 0,
        name = dataItem.tourName ?: "",
        type = dataItem.tourType ?: "",
        coordinates = dataItem.coordinates ?: "",
        price = dataItem.tourPrice ?: "",
        pricing = mapToTourPricing(dataItem.tourPricing),
        providerId = dataItem.providerId ?: 0,
        providerLogo = dataItem.providerLogo ?: "",
        providerName = dataItem.providerName ?: "",
        featured = dataItem.featured ?: false,
        languages = dataItem.languages ?: "",
        weekdays = dataItem.weekdays ?: "",
        length = dataItem.tourLength ?: "",
        tourLengthFormatted = dataItem.tourLengthFormatted ?: "",
        thumbBig = dataItem.tourThumbBig ?: "",
        rec = dataItem.tourRec ?: 0,
        startTime = dataItem.startTime ?: "",
        cityId = 0
    )

    /**
     * The regular and live lists each default to empty on their own. radius stays null when
     * absent; otherwise its min, max and current values are passed to MapRadius in that order.
     */
    fun mapResponseToToursList(it: TourNearbyResponse): TourNearbyList = TourNearbyList(
        regularTours = it.data.regularTours?.map { item -> mapToTourNearbyItems(item) } ?: emptyList(),
        liveTours = it.data.liveTours?.map { item -> mapToTourNearbyItems(item) } ?: emptyList(),
        radius = it.data.radius?.let { radius -> MapRadius(radius.min, radius.max, radius.current) },
    )

    /**
     * Uses the same defaults as mapToTourItems, plus availabilityStatus defaulting to 0. refNumber
     * is passed through unchanged, and liveEvent is built only when the item has one.
     */
    private fun mapToTourNearbyItems(dataItem: TourDataItem) = NearbyTour(
        id = dataItem.tourId ?: 0,
        score = dataItem.tourScore ?: "",
        reviewsCount = dataItem.reviewsCount ?: 0,
        name = dataItem.tourName ?: "",
        type = dataItem.tourType ?: "",
        coordinates = dataItem.coordinates ?: "",
        price = dataItem.tourPrice ?: "",
        pricing = mapToTourPricing(dataItem.tourPricing),
        providerId = dataItem.providerId ?: 0,
        providerLogo = dataItem.providerLogo ?: "",
        providerName = dataItem.providerName ?: "",
        featured = dataItem.featured ?: false,
        languages = dataItem.languages ?: "",
        weekdays = dataItem.weekdays ?: "",
        length = dataItem.tourLength ?: "",
        tourLengthFormatted = dataItem.tourLengthFormatted ?: "",
        thumbBig = dataItem.tourThumbBig ?: "",
        rec = dataItem.tourRec ?: 0,
        availabilityStatus = dataItem.availabilityStatus ?: 0,
        refNumber = dataItem.refNumber,
        startTime = dataItem.startTime ?: "",
        liveEvent = dataItem.liveEvent?.let {
            // Here it is the item's live event. A missing event id or missing seconds left become
            // 0, and a missing language becomes an empty string.
            LiveEvent(it.eventId ?: 0, it.tourLengthLeftSec ?: 0, it.language ?: "")
        },
    )

    /**
     * Returns null when the response has no pricing block. A present block with a missing type or
     * a missing list still gives a Pricing, with "" or an empty list.
     */
    fun mapToTourPricing(tourPricing: TourPricing?): Pricing? {
        tourPricing ?: return null

        return Pricing(
            type = tourPricing.type ?: "",
            pricing = tourPricing.pricing ?: emptyList()
        )
    }

    private fun mapToTourFilterData(filterData: FilterData?): Filter {
        // Null filter data gives a Filter built from its own constructor defaults.
        if (filterData == null) return Filter()

        // The language and category maps default to empty hash maps, and the other three fields
        // default to empty lists.
        return Filter(
            sortingTypes = filterData.sortingTypes ?: emptyList(),
            languages = filterData.languages ?: hashMapOf(),
            rating = filterData.rating ?: emptyList(),
            categories = filterData.categories ?: hashMapOf(),
            budget = filterData.budget ?: emptyList()
        )
    }
}
