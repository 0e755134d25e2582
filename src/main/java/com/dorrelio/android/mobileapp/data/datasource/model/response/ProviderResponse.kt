/*
 * Provider response whose data key maps to a ProviderData, which may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

class ProviderResponse(@SerializedName("data") val data: ProviderData?) : MainResponse()
