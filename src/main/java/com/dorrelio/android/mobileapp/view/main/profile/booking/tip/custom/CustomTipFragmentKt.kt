/*
 * Holds the lower and upper tip bounds that CustomTipFragment uses.
 */
@file:JvmName("CustomTipFragmentKt")

package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.custom

const val MIN_VALUE = 1.0
const val MAX_VALUE = 999.0
