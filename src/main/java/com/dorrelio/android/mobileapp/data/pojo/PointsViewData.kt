/*
 * Holds a list of tour points and a flag marking them as new.
 */
package com.dorrelio.android.mobileapp.data.pojo

data class PointsViewData(
    val newPoints: Boolean = true,
    val pointsList: List<TourPoint> = listOf()
)
