package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.dorrelio.android.mobileapp.data.datasource.network.gson.RawJsonGsonAdapter
import com.google.gson.annotations.JsonAdapter

// Keeps the raw JSON of "data" as a string
data class EphemeralResponse(
    @JsonAdapter(RawJsonGsonAdapter::class)
    val data: String?
) : MainResponse()
