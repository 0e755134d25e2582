/*
 * Mutable nearby-tour query; every field defaults to empty or zero, except priceMax, which is
 * unbounded at Int.MAX_VALUE.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class ToursNearbyRequest(
    var latLng: String = "",
    var countryCode: String = "",
    var radiusKm: Int = 0,
    var priceMin: Int = 0,
    var priceMax: Int = Int.MAX_VALUE,
    var languages: String = "",
    var categories: String = ""
)
