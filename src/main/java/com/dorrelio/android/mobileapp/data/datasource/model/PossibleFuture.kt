/*
 * Four constants, ordered from TODAY through FUTURE to NEVER.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

enum class PossibleFuture {
    TODAY,
    TOMORROW,
    FUTURE,
    NEVER
}
