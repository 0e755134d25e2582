/*
 * Holds a tour list reply: the entries under data and the filter options under filter_data, either
 * of which may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class TourListResponse(

    @SerializedName("data")
    val data: List<TourDataItem>?,

    @SerializedName("filter_data")
    val filterData: FilterData?,

    ) : OldMainResponse()
