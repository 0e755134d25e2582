/*
 * Gson model of a guide with nullable name and logo strings; as a plain class it compares by
 * identity.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

class GuideData (
    @SerializedName("name")
    val name: String?,
    @SerializedName("logo")
    val logo: String?,
)
