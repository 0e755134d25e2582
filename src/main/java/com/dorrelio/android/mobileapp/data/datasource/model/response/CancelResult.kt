/*
 * The reasons key fills this list; its default leaves the list empty when the key is missing.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class CancelResult(
    @SerializedName("reasons")
    val reasons: ArrayList<CancelReason> = arrayListOf()
)
