/*
 * Tour list query whose city, locale, count, rating range and sorting are fixed at creation, while
 * the var filter and paging fields can change between calls.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class ToursListRequest(
    val cityId: Long,
    val cityName: String,
    val locale: String,
    val count: Int = Int.MAX_VALUE,
    val ratingMin: Float = 0f,
    val ratingMax: Float = 9.9f,
    val sorting: String = "default",
    var priceMin: Int = 0,
    var priceMax: Int = Int.MAX_VALUE,
    var languages: String = "",
    var categories: String = "",
    var start: Int = 0,
    var fromDate: String = "",
    var toDate: String = ""
) {
    /**
     * Returns the filters to their defaults; start is not reset, so the paging position survives.
     */
    fun reset() {
        priceMin = 0
        priceMax = Int.MAX_VALUE
        languages = ""
        categories = ""
        fromDate = ""
        toDate = ""
    }
}
