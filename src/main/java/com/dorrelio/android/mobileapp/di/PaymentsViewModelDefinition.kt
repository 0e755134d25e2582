/*
 * Builds PaymentsViewModel for Koin by resolving AuthRepository and TourRepository from the same
 * scope. Both must already be defined in the graph, or resolution fails when the view model is
 * requested.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments.PaymentsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsViewModelDefinition
  : Function2<Scope, ParametersHolder, PaymentsViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsViewModel {
    return PaymentsViewModel(
      authRepository = scope.get<AuthRepository>(),
      tourRepository = scope.get<TourRepository>()
    )
  }
}
