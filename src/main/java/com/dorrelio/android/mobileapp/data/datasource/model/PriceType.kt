/*
 * Enumerates seven pricing kinds as constants, including an UNDEFINED one.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

enum class PriceType {
    FREE, PAID, PAID_STATIC, RANGES, GROUP, GROUP_STATIC, UNDEFINED
}
