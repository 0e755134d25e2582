/*
 * A two-valued flag saying whether a limit applies, either HAS_LIMIT or NO_LIMIT.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

enum class LimitStatus {
    HAS_LIMIT,
    NO_LIMIT,
}
