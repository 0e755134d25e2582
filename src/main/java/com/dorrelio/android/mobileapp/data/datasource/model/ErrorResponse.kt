package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * Pairs an ApiError with apiCode, which defaults to 0; T only parameterizes BaseResponse.
 */
data class ErrorResponse<T>(
    override val apiCode: Int = 0,
    val error: ApiError
) : BaseResponse<T>(apiCode)
