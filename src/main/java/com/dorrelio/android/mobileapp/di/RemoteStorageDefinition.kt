/*
 * Creates a RemoteStorage with no arguments each time it is invoked. The scope and the parameters
 * go unused.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.tour.remote.RemoteStorage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteStorageDefinition : Function2<Scope, ParametersHolder, RemoteStorage> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteStorage {
    return RemoteStorage()
  }
}
