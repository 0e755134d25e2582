/*
 * Builds the fused location client for Koin by handing the scope's Android context to
 * LocationServices from Google Play services. The resolution parameters go unused.
 */
package com.dorrelio.android.mobileapp.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FusedLocationProviderClientDefinition
  : Function2<Scope, ParametersHolder, FusedLocationProviderClient> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FusedLocationProviderClient {
    return LocationServices.getFusedLocationProviderClient(scope.androidContext())
  }
}
