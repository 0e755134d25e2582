/*
 * Nearby filter options as lists of language and category strings, each null when its key is
 * absent.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class NearbyFilterData(
    @SerializedName("languages")
    val languages: List<String>?,
    @SerializedName("categories")
    val categories: List<String>?
)
