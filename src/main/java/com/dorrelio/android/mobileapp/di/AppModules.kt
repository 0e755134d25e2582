package com.dorrelio.android.mobileapp.di

/**
 * The modules the Application starts Koin with: the tour graph and the auth graph, which declare
 * no type twice.
 */
val appModules = listOf(TourDiManager.tourModule, ProfileDiManager.authModule)
