/*
 * Supplies Koin with a Geocoder built from the scope's Android context and fixed to English
 * whatever the device locale. Passed parameters are ignored.
 */
package com.dorrelio.android.mobileapp.di

import android.location.Geocoder

import java.util.Locale

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GeocoderDefinition : Function2<Scope, ParametersHolder, Geocoder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Geocoder {
    return Geocoder(
      scope.androidContext(), Locale.ENGLISH
    )
  }
}
