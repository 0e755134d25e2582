/*
 * Base for response bodies, carrying the JSON status field, which defaults to zero.
 */
package com.dorrelio.android.mobileapp.data.datasource.network

import com.google.gson.annotations.SerializedName

open class MainResponse(@SerializedName("status") val status: Int = 0)
