/*
 * Coordinate pair with optional geocoded country code and admin area, plus map and text forms of
 * it.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.location

import com.google.android.gms.maps.model.LatLng

data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val countryCode: String? = null,
    val adminArea: String = ""
) {
    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    val latLngString: String
        /**
         * For example, 51.5 and -0.12 give "51.5,-0.12".
         */
        inline get() = "$latitude,$longitude"

}
