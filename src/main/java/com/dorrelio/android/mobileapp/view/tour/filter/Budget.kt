/*
 * Budget filter choices, each with a string resource and a minimum and maximum price; FREE spans
 * only zero.
 */
package com.dorrelio.android.mobileapp.view.tour.filter

import androidx.annotation.StringRes
import com.dorrelio.android.mobileapp.R

enum class Budget(@StringRes val nameRes: Int, val priceMin: Int, val priceMax: Int) {
    ANY(R.string.app_any, 0, Int.MAX_VALUE),
    FREE(R.string.app_free, 0, 0),
    PAID(R.string.app_paid, 1, Int.MAX_VALUE)
}
