/*
 * Pairs the full list of cities with a separate list of popular cities given only as Long values.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

class CitiesInfo(
    @SerializedName("cities_list")
    val citiesList : ArrayList<BaseCity>?,

    @SerializedName("popular_cities")
    val popCitiesList : ArrayList<Long>?
) {
}
