/*
 * Filter selections for nearby search, holding the chosen language and category strings.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class NearbyFilter(
        val languages: List<String>,
        val categories: List<String>
)
