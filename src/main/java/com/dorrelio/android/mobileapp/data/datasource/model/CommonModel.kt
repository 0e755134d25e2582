/*
 * Defines a top-level constant holding a generic error message for reuse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

const val DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again or come back later"
