package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * Every field has a default, so ApiError() builds with code 0 and empty texts.
 */
data class ApiError(
    var code: Int = 0,
    var message: String = "",
    var devMessage: String = "",
) {
    /** A null message (errors whose text the screens pick by code) is kept as "". */
    constructor(code: Int, message: Nothing?, devMessage: String) : this(code, "", devMessage)
}
