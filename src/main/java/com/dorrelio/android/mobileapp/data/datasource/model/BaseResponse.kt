package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * api response. general
 */
sealed class BaseResponse<T>(open val apiCode: Int)
