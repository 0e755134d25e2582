/*
 * Drives payment of a tip for the booking named by refNumber, on top of BasePaymentViewModel,
 * which supplies amount, the selected payment method, loading and message state, and the Stripe
 * manager. completePayment asks the backend to charge the tip. An intent that has already
 * succeeded signals success at once, and any other status passes its client secret to the Stripe
 * manager. onReCompletePayment confirms an intent by id with the backend, and success from any
 * path is posted to paymentSucceeded for the screen to observe.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.StripePaymentIntent
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.payment.BasePaymentViewModel
import com.dorrelio.android.mobileapp.view.base.payment.PaymentMode
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.provider.TipEphemeralKeyProvider
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.launch

class BookTipPayViewModel(
  context: Context,
  private val repositoryApi: AuthRepository,
  tourRepository: TourRepository,
  private val refNumber: String
) : BasePaymentViewModel(context, PaymentMode.FREE) {

  private val paymentSucceeded = SingleLiveEvent<Boolean>()

  override fun onReCompletePayment(intentId: String) = reCompletePayment(intentId)

  override fun onPaymentFinished() = paymentSucceeded.postValue(true)

  val currencyManager = tourRepository.currencyManager

  /**
   * State changes go through postValue because the work runs inside backgroundScope, and on the
   * success paths loading is not reset here.
   */
  override fun completePayment() {
    backgroundScope.launch {
      loadingState.postValue(true)
      val completeResponse = repositoryApi.completeTipPayment(
        refNumber,
        amount.toInt(),
        paymentMethodSelected.value.first?.id.orEmpty()
      )
      when (completeResponse) {
        is DataResponse<StripePaymentIntent> -> {
          val paymentIntent = completeResponse.data
          when (paymentIntent.status) {
            // Compares the status string with Stripe's Succeeded code; any other status goes to
            // handleNextAction, and if stripePayManager is null nothing further happens in this
            // call.
            StripeIntent.Status.Succeeded.code -> paymentSucceeded.postValue(true)
            else -> stripePayManager?.handleNextAction(paymentIntent.clientSecret)
          }
        }
        is ErrorResponse -> {
          messageState.postValue(handleDefaultError(completeResponse))
          loadingState.postValue(false)
        }
      }
    }
  }

  /**
   * The key provider is bound to this booking's refNumber and to the same repositoryApi used for
   * the payment calls.
   */
  override val ephemeralKeyProvider: EphemeralKeyProvider = TipEphemeralKeyProvider(repositoryApi, refNumber)

  private fun reCompletePayment(paymentId: String) {
    backgroundScope.launch {
      loadingState.postValue(true)
      val responseReComplete = repositoryApi.reCompletePayment(
        refNumber,
        paymentId
      )
      when (responseReComplete) {
        is DataResponse<*> -> paymentSucceeded.postValue(true)
        is ErrorResponse -> {
          messageState.postValue(handleDefaultError(responseReComplete))
          loadingState.postValue(false)
        }
      }
    }
  }

  fun observePaymentSucceeded(): LiveData<Boolean> = paymentSucceeded

  /**
   * The callback runs on both success and failure, so the caller continues whether or not the
   * notification was sent, and a failure is only logged, never posted to messageState.
   */
  fun sendMessage(message: String, callback: () -> Unit) {
    backgroundScope.launch {
      loadingState.postValue(true)
      val response = repositoryApi.sendTippingNotification(refNumber, amount, message)
      when (response) {
        is DataResponse<*> -> {
          callback.invoke()
          loadingState.postValue(false)
        }
        is ErrorResponse -> {
          callback.invoke()
          Log.e("BookTip", handleDefaultError(response).message)
          loadingState.postValue(false)
        }
      }
    }
  }
}
