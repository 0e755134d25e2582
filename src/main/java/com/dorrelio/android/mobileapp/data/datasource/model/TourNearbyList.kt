/*
 * Groups nearby regular and live tours with an optional map radius.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class TourNearbyList(
    val regularTours: List<NearbyTour>,
    val liveTours: List<NearbyTour>,
    val radius: MapRadius?
)
