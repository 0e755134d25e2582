/*
 * Pairs a list of Tour items with a Filter value.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class TourList(val dataItem: List<Tour>, val filter: Filter)
