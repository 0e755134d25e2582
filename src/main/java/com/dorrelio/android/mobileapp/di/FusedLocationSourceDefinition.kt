/*
 * Creates a FusedLocationSource for Koin by resolving a FusedLocationProviderClient from the same
 * scope. That client must be registered in the graph before this definition is resolved.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.datasource.local.location.FusedLocationSource
import com.google.android.gms.location.FusedLocationProviderClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FusedLocationSourceDefinition
  : Function2<Scope, ParametersHolder, FusedLocationSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FusedLocationSource {
    return FusedLocationSource(
      locationProvider = scope.get<FusedLocationProviderClient>()
    )
  }
}
