package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Any list or map may be absent.
 */
data class FilterData (
    @SerializedName("sorting_types")
    val sortingTypes: List<String>?,
    @SerializedName("languages")
    val languages: HashMap<String, Int>?,
    @SerializedName("rating")
    val rating: List<Float>?,
    @SerializedName("categories")
    val categories: HashMap<String, Int>?,
    @SerializedName("budget")
    val budget: List<Int>?
)
