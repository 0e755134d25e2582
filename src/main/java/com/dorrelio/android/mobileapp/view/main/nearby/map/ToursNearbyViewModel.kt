package com.dorrelio.android.mobileapp.view.main.nearby.map

/**
 * These error codes are visible only within this file.
 */
private const val API_ERROR_NO_TOURS_NEARBY = 1
private const val API_ERROR_TOURS_NOT_FOUND_BY_FILTER = 2

/**
 * It is public, unlike the error codes, so other files can read it.
 */
const val INITIAL_ZOOM_KM = 20

const val INITIAL_MAX_ZOOM_KM = 100
