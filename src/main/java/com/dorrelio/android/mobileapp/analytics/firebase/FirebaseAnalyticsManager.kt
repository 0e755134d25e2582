/*
 * Turns app actions into Firebase Analytics events and user attributes. Each method gets the
 * FirebaseAnalytics instance for the given context, builds a Bundle of parameters (for tours and
 * bookings mostly through AnalyticsDataConverter), and then logs an event or sets user data. The
 * object keeps no state of its own, so calls are independent and can come in any order.
 */
package com.dorrelio.android.mobileapp.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.dorrelio.android.mobileapp.analytics.AnalyticsDataConverter
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsBookData
import com.dorrelio.android.mobileapp.data.datasource.model.BaseTour
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsManager {

    fun setUserProperties(
        context: Context,
        email: String,
        phone: String
    ) {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setUserProperty("email", email)
        analytics.setUserProperty("phone", phone)

    }


    fun viewItemList(context: Context, itemList: List<BaseTour>, city: City) {
        val analytics = FirebaseAnalytics.getInstance(context)
        // The converter receives every tour together with the city name, and its array result goes
        // under ITEMS below.
        val itemsBundle = AnalyticsDataConverter.tourListToFirebaseBundle(itemList, city.name)

        val paramsBundle = Bundle().apply {
            // The list id is the city's numeric id written as text, so the same city always gets
            // the same list id even if its name changes.
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, city.id.toString())
            // take(100) keeps at most the first 100 characters. A 120-character name is cut to
            // 100, and a shorter name passes through unchanged.
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, city.name.take(100))
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsBundle)
        }

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, paramsBundle)
    }

    fun selectItem(context: Context, item: BaseTour, city: City) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = AnalyticsDataConverter.tourToFirebaseBundle(item, city.name)
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)

    }

    fun selectItemRecently(context: Context, item: BaseTour) {
        val analytics = FirebaseAnalytics.getInstance(context)
        // Logs the same SELECT_ITEM event as selectItem, but no city is known here, so an empty
        // string goes in as the city name.
        val bundle = AnalyticsDataConverter.tourToFirebaseBundle(item, "")
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)

    }

    fun addToWishlist(context: Context, item: BaseTour, cityName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = AnalyticsDataConverter.tourToFirebaseBundle(item, cityName)
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)

    }

    fun viewItem(context: Context, item: BaseTour, cityName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = AnalyticsDataConverter.tourToFirebaseBundle(item, cityName)
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

    }

    fun login(context: Context, method: String, fistTime: Boolean) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle().apply {
            // The custom "first_time" flag is sent alongside the standard METHOD parameter, so one
            // LOGIN event carries both values.
            putBoolean("first_time", fistTime)
            putString(FirebaseAnalytics.Param.METHOD, method)
        }
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun addToCart(context: Context, item: BaseTour, language: String, cityName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        // apply adds "language" on top of the tour fields in the bundle the converter returned.
        val bundle = AnalyticsDataConverter.tourToFirebaseBundle(item, cityName).apply {
            putString("language", language)
        }
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }


    fun deleteAccount(context: Context) {
        // Custom event names are logged with a null bundle, so the event carries no parameters.
        FirebaseAnalytics.getInstance(context).logEvent("delete_account", null)
    }

    fun contactForm(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("contact_form", null)
    }

    fun setUserId(context: Context, userId: Long) {
        // The numeric id is sent as its decimal string, for example 42L becomes "42".
        FirebaseAnalytics.getInstance(context).apply { setUserId(userId.toString()) }
    }


    fun purchase(context: Context, analyticsData: AnalyticsBookData, bookData: BookData) {
        val analytics = FirebaseAnalytics.getInstance(context)
        // Booking fields from bookData are added to the converter's bundle. The same bookType
        // string is written under both "book_type" and "type".
        val bundle = AnalyticsDataConverter.analyticsBookToFirebaseBundle(analyticsData).apply {
            putDouble("paid_value", bookData.payablePrice)
            putInt("guests", bookData.persons)
            putString("language", bookData.selectedLanguage)
            putString("payment_type", analyticsData.paymentVariant)
            putString("book_type", bookData.bookType.toString())
            putString("type", bookData.bookType.toString())
        }
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    fun beginCheckout(context: Context, tour: BaseTour, cityName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = AnalyticsDataConverter.tourToFirebaseBundle(tour, cityName)
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    fun addPaymentInfo(context: Context) {
        val analytics = FirebaseAnalytics.getInstance(context)
        // Logged with no parameters, so nothing about the payment itself is sent.
        analytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, null)
    }


}
