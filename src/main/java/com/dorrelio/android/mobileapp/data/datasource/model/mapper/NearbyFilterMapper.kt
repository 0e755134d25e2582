/*
 * Converts nearby filter response data into a NearbyFilter, replacing a missing language or
 * category list with an empty list.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.NearbyFilter
import com.dorrelio.android.mobileapp.data.datasource.model.response.NearbyFilterData

internal object NearbyFilterMapper {

    fun mapResponseToNearbyFilters(data: NearbyFilterData): NearbyFilter {
        val languages = data.languages ?: emptyList()
        val categories = data.categories ?: emptyList()

        return NearbyFilter(languages = languages, categories = categories)
    }
}
