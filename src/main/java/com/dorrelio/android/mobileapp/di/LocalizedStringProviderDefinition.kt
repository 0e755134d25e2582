/*
 * Builds a LocalizedStringProvider for Koin by reading the Resources object of the scope's Android
 * context and passing it on as localizedResources. Parameters given at resolution are ignored.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.datasource.local.localization.LocalizedStringProvider

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalizedStringProviderDefinition
  : Function2<Scope, ParametersHolder, LocalizedStringProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LocalizedStringProvider {
    val context = scope.androidContext()
    val resources = context.resources
    return LocalizedStringProvider(localizedResources = resources)
  }
}
