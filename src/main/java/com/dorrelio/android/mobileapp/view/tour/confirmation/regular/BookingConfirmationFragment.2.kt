package com.dorrelio.android.mobileapp.view.tour.confirmation.regular

import android.Manifest

private const val RC_PERMISSION = 101
/**
 * Read and write calendar permissions are requested together as one array.
 */
internal val REQUIRED_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_CALENDAR,
    Manifest.permission.READ_CALENDAR
)
