/*
 * Builds Bundles keyed by FirebaseAnalytics.Param constants from tour and booking models. There is
 * one bundle per tour or booking, and the list form also stamps each bundle with its position.
 */
package com.dorrelio.android.mobileapp.analytics

import android.os.Bundle
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsBookData
import com.dorrelio.android.mobileapp.data.datasource.model.BaseTour
import com.google.firebase.analytics.FirebaseAnalytics

/** Turns tours and bookings into the item bundles of Firebase e-commerce events. */
object AnalyticsDataConverter {

    /**
     * Keeps list order: the tour at position 2 gets INDEX 2, so the array lines up with itemList.
     * An empty list yields an empty array.
     */
    fun tourListToFirebaseBundle(itemList: List<BaseTour>, cityName: String): Array<Bundle> =
        itemList.mapIndexed { index, tour ->
            tourToFirebaseBundle(tour, cityName).apply { putLong(FirebaseAnalytics.Param.INDEX, index.toLong()) }
        }.toTypedArray()

    /**
     * Every value is stored as a String, the id through toString and the price exactly as the tour
     * holds it. cityName goes under LOCATION_ID for every tour.
     */
    fun tourToFirebaseBundle(tour: BaseTour, cityName: String) = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, tour.id.toString())
        putString(FirebaseAnalytics.Param.ITEM_NAME, tour.name)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, tour.type)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, tour.providerName)
        putString(FirebaseAnalytics.Param.LOCATION_ID, cityName)
        putString(FirebaseAnalytics.Param.PRICE, tour.price)
    }

    /**
     * Shares the item keys with tourToFirebaseBundle and adds the booking reference as
     * TRANSACTION_ID, the guest count as QUANTITY and a custom "language" key. It sets no
     * ITEM_CATEGORY.
     */
    fun analyticsBookToFirebaseBundle(data: AnalyticsBookData) = Bundle().apply {
        putString(FirebaseAnalytics.Param.TRANSACTION_ID, data.refNumber)
        putString(FirebaseAnalytics.Param.ITEM_ID, data.tourId.toString())
        putString(FirebaseAnalytics.Param.ITEM_NAME, data.tourName)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, data.providerName)
        putString(FirebaseAnalytics.Param.LOCATION_ID, data.city)
        putString(FirebaseAnalytics.Param.PRICE, data.tourPrice)
        putString(FirebaseAnalytics.Param.QUANTITY, data.guestCount)
        putString("language", data.language)
    }
}
