package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * T extends Any, so data is never null; apiCode defaults to 0.
 */
data class DataResponse<T : Any>(
    override val apiCode: Int = 0,
    var data: T
) : BaseResponse<T>(apiCode)
