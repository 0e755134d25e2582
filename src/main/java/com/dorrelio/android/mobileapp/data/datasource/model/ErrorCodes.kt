/*
 * Collects error codes as compile-time Int constants.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

object ErrorCodes {
    const val RESPONSE_API_EXPIRED = 303

    const val RESPONSE_API_USER_ERROR = 400

    /**
     * Codes 1024 to 1028 differ from 303 and 400, so equality checks cannot collide.
     */
    const val PARSE_JSON_PROBLEM = 1026
    const val INTERNET_CONNECTION_PROBLEM = 1025
    const val UNKNOWN_ERROR = 1024
    const val REQUEST_PROBLEM_WITH_MESSAGE = 1027
    const val RESPONSE_PROBLEM = 1028
}
