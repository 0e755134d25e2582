/*
 * Error body shape: the inherited status field plus a nested ErrorData under data.
 */
package com.dorrelio.android.mobileapp.data.datasource.network

import com.google.gson.annotations.SerializedName

class ErrorDataResponse(@SerializedName("data") val data: ErrorData = ErrorData()) : MainResponse()
