/*
 * Intent extra keys that mark and describe a navigation request for AppActivity.
 */
@file:JvmName("AppActivityKt")

package com.dorrelio.android.mobileapp.view

const val IS_NAVIGATION_KEY = "PUSH_NAVIGATION_KEY"
const val NAVIGATION_DESTINATION_KEY = "PUSH_DESTINATION_KEY"
const val NAVIGATION_BUNDLE_KEY = "PUSH_BUNDLE_KEY"
