package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * data is null only when T is a nullable type; apiCode defaults to 0.
 */
data class DataResponse<T>(
    override val apiCode: Int = 0,
    var data: T
) : BaseResponse<T>(apiCode)
