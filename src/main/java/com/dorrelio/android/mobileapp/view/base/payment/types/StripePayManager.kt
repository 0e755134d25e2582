/*
 * Runs Stripe's prebuilt card selection flow for a fragment and follows up on the resulting
 * payment intent. Construction sets up the customer session with the given ephemeral key provider,
 * then the PaymentSession, optionally offering Google Pay. init must come next to attach the
 * listener that forwards loading state, errors, a Google Pay choice and a chargeable method. After
 * startSelectPaymentMethod or handleNextAction, activity results go to handlePaymentData, which
 * feeds both the session and Stripe's intent result handling and maps the intent status to one
 * callback.
 */
package com.dorrelio.android.mobileapp.view.base.payment.types

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent

private const val TAG = "StripePayManager"

class StripePayManager(
    private val fragment: Fragment,
    private val stripe: Stripe,
    ephemeralKeyProvider: EphemeralKeyProvider,
    googlePayEnabled: Boolean
) {
    private var paymentSession: PaymentSession

    private var callbacks: StripeTipManagerCallbacks? = null

    init {
        Log.d(TAG, "Initializing")
        // Must run before the PaymentSession is created, because that session works through the
        // current customer session.
        CustomerSession.initCustomerSession(
            fragment.requireContext(),
            ephemeralKeyProvider,
            false
        )

        // Only cards are listed as method types; Google Pay appears as a separate choice only when
        // googlePayEnabled is true.
        paymentSession = PaymentSession(
            fragment,
            PaymentSessionConfig.Builder()
                .setShippingInfoRequired(false)
                .setShippingMethodsRequired(false)
                .setPaymentMethodTypes(listOf(PaymentMethod.Type.Card))
                .setShouldShowGooglePay(googlePayEnabled)
                .build()
        )
    }

    fun init(callbacks: StripeTipManagerCallbacks?) {
        this.callbacks = callbacks

        // The listener keeps the callbacks passed to this call, because the parameter shadows the
        // field inside the object.
        paymentSession.init(object: PaymentSession.PaymentSessionListener {
            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                Log.d(TAG, "Loading $isCommunicating")
                callbacks?.loading(isCommunicating)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.d(TAG, "OnError $errorCode $errorMessage")
                callbacks?.onError(errorCode.toString(), errorMessage)
            }

            override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                Log.d(TAG, "OnPaymentSessionDataChanged - $data")
                val paymentMethod = data.paymentMethod
                // The two checks are independent, so one update can both ask the host to start
                // Google Pay and report a chargeable method.
                if (data.useGooglePay) {
                    callbacks?.payWithGoogle()
                }
                // A method is reported only when Stripe marks the data ready and the method is not
                // null; any other update is only logged.
                if ( data.isPaymentReadyToCharge && paymentMethod != null ) {
                    Log.d(TAG, "PaymentReadyToCharge - $paymentMethod")
                    callbacks?.onPaymentReadyToCharge(paymentMethod)
                }
            }
        })
    }

    fun startSelectPaymentMethod() {
        Log.d(TAG, "StartSelectPaymentMethod")
        paymentSession.presentPaymentMethodSelection()
    }

    fun handlePaymentData(requestCode: Int, resultCode: Int, data: Intent) {
        Log.d(TAG, "HandlePaymentData - $data")

        // Every result goes to both handlers and neither return value is checked; each one acts
        // only on request codes it recognises.
        paymentSession.handlePaymentData(requestCode, resultCode, data)
        stripe.onPaymentResult(
            requestCode,
            data,
            object: ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val intent = result.intent
                    // This holds the intent id, or an empty string when the id is null, and it is
                    // what onConfirmation receives.
                    val clientSecret = intent.id ?: ""

                    val status = intent.status
                    Log.d(TAG, "HandlePaymentData - $status")
                    // Only three statuses have their own callback; any other, such as one still
                    // needing action or processing, becomes an error that names the status.
                    when (status) {
                        StripeIntent.Status.Succeeded -> {
                            callbacks?.onPaymentSucceeded()
                        }
                        StripeIntent.Status.RequiresConfirmation -> {
                            callbacks?.onConfirmation(clientSecret)
                        }
                        StripeIntent.Status.RequiresPaymentMethod -> {
                            callbacks?.onRequiresPaymentMethod()
                        }
                        else -> {
                            callbacks?.onError(
                                "Payment status unknown",
                                "unhandled status: $status"
                            )
                        }
                    }
                }

                override fun onError(e: Exception) {
                    Log.d(TAG, "HandlePaymentData error - $e")
                    callbacks?.onError("Payment failed", e.toString())
                }
            }
        )
    }

    fun handleNextAction(clientSecret: String) {
        Log.d(TAG, "HandleNextAction")
        // Stripe starts the next step, such as authentication, from the fragment; its result later
        // reaches onPaymentResult through handlePaymentData.
        stripe.handleNextActionForPayment(fragment, clientSecret)
    }

    /**
     * Error codes arrive either as a short label or as the session's numeric code turned into
     * text.
     */
    interface StripeTipManagerCallbacks {
        fun payWithGoogle()
        fun loading(loading: Boolean)
        fun onError(errorCode: String, errorMessage: String)

        fun onPaymentReadyToCharge(paymentMethod: PaymentMethod)
        fun onConfirmation(intentId: String)
        fun onPaymentSucceeded()
        fun onRequiresPaymentMethod()
    }
}
