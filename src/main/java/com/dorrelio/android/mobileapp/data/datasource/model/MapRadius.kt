/*
 * Holds a map radius range in kilometres plus its current value.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class MapRadius (val minKm: Int, val maxKm: Int, val currentKm: Int)
