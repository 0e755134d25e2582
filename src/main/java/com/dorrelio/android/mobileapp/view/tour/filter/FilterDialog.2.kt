package com.dorrelio.android.mobileapp.view.tour.filter

/**
 * The key's value equals the constant's name; every side must use this same string.
 */
const val RESULT_FILTER_KEY = "RESULT_FILTER_KEY"
