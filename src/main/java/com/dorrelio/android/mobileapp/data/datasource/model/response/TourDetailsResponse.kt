/*
 * Wraps one tour's detail payload, read from the data key, as FullTourData.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class TourDetailsResponse(
    @SerializedName("data")
    val data: FullTourData,
) : OldMainResponse()
