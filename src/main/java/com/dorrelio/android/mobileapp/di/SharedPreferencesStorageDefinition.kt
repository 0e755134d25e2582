/*
 * Creates the SharedPreferencesStorage for Koin and passes it the scope's Android context. Koin
 * must have been started with an androidContext, because androidContext() throws when none was
 * provided.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesStorageDefinition
  : Function2<Scope, ParametersHolder, SharedPreferencesStorage> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferencesStorage {
    return SharedPreferencesStorage(
      context = scope.androidContext()
    )
  }
}
