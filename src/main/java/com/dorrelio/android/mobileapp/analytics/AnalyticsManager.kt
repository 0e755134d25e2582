/*
 * Gives screens one analytics entry point, where each function passes its Context and event data
 * straight to the FirebaseAnalyticsManager function of the same purpose and returns its result.
 * The facade adds no logic, so call sites stay the same when the handling behind an event changes.
 */
package com.dorrelio.android.mobileapp.analytics

import android.content.Context
import com.dorrelio.android.mobileapp.analytics.firebase.FirebaseAnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsBookData
import com.dorrelio.android.mobileapp.data.datasource.model.BaseTour
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.City

/**
 * The analytics facade the screens call; every event is handed on to FirebaseAnalyticsManager.
 */
object AnalyticsManager {

    /**
     * Takes the whole City object, while the item events further down take only a city name
     * string.
     */
    fun viewItemList(context: Context, itemList: List<BaseTour>, city: City) =
        FirebaseAnalyticsManager.viewItemList(context, itemList, city)

    fun selectItem(context: Context, item: BaseTour, city: City) =
        FirebaseAnalyticsManager.selectItem(context, item, city)

    /**
     * Unlike selectItem, no city is passed here.
     */
    fun selectItemRecently(context: Context, item: BaseTour) =
        FirebaseAnalyticsManager.selectItemRecently(context, item)

    fun addToWishlist(context: Context, item: BaseTour, cityName: String) =
        FirebaseAnalyticsManager.addToWishlist(context, item, cityName)

    fun viewItem(context: Context, item: BaseTour, cityName: String) =
        FirebaseAnalyticsManager.viewItem(context, item, cityName)

    /**
     * The method string and fistTime flag are forwarded unchanged.
     */
    fun login(context: Context, method: String, fistTime: Boolean) =
        FirebaseAnalyticsManager.login(context, method, fistTime)

    /**
     * The language is passed alongside the tour, so the event can carry the chosen tour language.
     */
    fun addToCart(context: Context, item: BaseTour, language: String, cityName: String) =
        FirebaseAnalyticsManager.addToCart(context, item, language, cityName)

    fun deleteAccount(context: Context) = FirebaseAnalyticsManager.deleteAccount(context)

    fun contactForm(context: Context) = FirebaseAnalyticsManager.contactForm(context)

    /**
     * Needs both the analytics summary and the booking data, and forwards the two together in one
     * call.
     */
    fun purchase(context: Context, analyticsData: AnalyticsBookData, bookData: BookData) =
        FirebaseAnalyticsManager.purchase(context, analyticsData, bookData)

    /**
     * Takes a city name string, like addToWishlist and viewItem, rather than a City.
     */
    fun beginCheckout(context: Context, tour: BaseTour, cityName: String) =
        FirebaseAnalyticsManager.beginCheckout(context, tour, cityName)

    /** Sets the buyer's e-mail and phone as user properties. */
    fun eCommercePurchase(context: Context, email: String, phone: String) =
        FirebaseAnalyticsManager.setUserProperties(context, email, phone)
}
