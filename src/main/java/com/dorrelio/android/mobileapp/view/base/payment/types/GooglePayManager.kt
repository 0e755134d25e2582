/*
 * Checks whether Google Pay can be used on the device and, if so, runs a euro card payment sheet
 * and turns its result into a Stripe PaymentMethod. Call init first: it stores the callbacks and
 * reports readiness asynchronously. payWithGoogle then opens the sheet through AutoResolveHelper,
 * whose result returns to the activity under the given request code. That Intent goes to
 * onGooglePayResult, which creates the PaymentMethod and reports the outcome through the stored
 * callbacks.
 */
package com.dorrelio.android.mobileapp.view.base.payment.types

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.dorrelio.android.mobileapp.BuildConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.stripe.android.ApiResultCallback
import com.stripe.android.GooglePayConfig
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "GooglePayManager"

class GooglePayManager(private val activity: Activity, private val stripe: Stripe) {

    /**
     * This initializer calls createPaymentsClient, which reads only activity, already set by the
     * constructor, and none of the JSON fields declared below.
     */
    private val paymentsClient = createPaymentsClient()

    /**
     * Google Pay API version 2.0 header that both request builders start from.
     */
    private val baseRequest = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    private val allowedCardNetworks = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("INTERAC")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")

    private val allowedCardAuthMethods = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")

    /**
     * Card rules shared by the readiness and payment requests; tokenization is added to the
     * wrapper object, not to this one.
     */
    private val paymentParams: JSONObject = JSONObject()
        .put("allowedAuthMethods", allowedCardAuthMethods)
        .put("allowedCardNetworks", allowedCardNetworks)

    private val merchantInfo = JSONObject().put("merchantName", "Dorrelio")

    /**
     * Set by init; while null, results from onGooglePayResult are dropped without notice.
     */
    private var callbacks: GooglePayManagerCallbacks? = null

    private fun createPaymentsClient(): PaymentsClient {
        // Only the release build type uses the production wallet; every other build type uses the
        // test environment.
        val environment = if (BuildConfig.BUILD_TYPE == "release") {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
        return Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder()
                .setEnvironment(environment)
                .build()
        )
    }

    fun init(callbacks: GooglePayManagerCallbacks) {
        this.callbacks = callbacks

        // A failed task, a null result and a false result are all reported as false, so the host
        // gets one boolean for each init call.
        paymentsClient.isReadyToPay(createIsReadyToPayRequest())
            .addOnCompleteListener { completedTask: Task<Boolean> ->
                callbacks.readyToPayWithGoogle(completedTask.isSuccessful && completedTask.result == true)
            }
    }

    /**
     * Builds a new wrapper on each call, so adding tokenization to it leaves the readiness request
     * unchanged; both wrappers share paymentParams.
     */
    private fun createCardPaymentMethod(): JSONObject = JSONObject()
        .put("type", "CARD")
        .put("parameters", paymentParams)

    private fun createIsReadyToPayRequest(): IsReadyToPayRequest {
        // Works on a copy parsed from baseRequest's text, so the allowedPaymentMethods added here
        // is not written into the shared field.
        return IsReadyToPayRequest.fromJson(
            JSONObject(baseRequest.toString())
                .put("allowedPaymentMethods", JSONArray().put(createCardPaymentMethod()))
                .toString()
        )
    }

    private fun createPaymentDataRequest(amount: Double): PaymentDataRequest {
        // Stripe's GooglePayConfig supplies the tokenization that lets onGooglePayResult turn the
        // returned data into a Stripe PaymentMethod.
        val tokenizationSpecification = GooglePayConfig(activity).tokenizationSpecification
        val cardPaymentMethod = createCardPaymentMethod()
            .put("tokenizationSpecification", tokenizationSpecification)

        return PaymentDataRequest.fromJson(
            baseRequest
                .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
                .put("transactionInfo", getTransactionInfo(amount))
                .put("merchantInfo", merchantInfo)
                .toString()
        )
    }

    /**
     * The amount is sent as the Double's string form, for example 12.5 becomes "12.5", marked
     * FINAL in EUR.
     */
    private fun getTransactionInfo(price: Double): JSONObject {
        return JSONObject()
            .put("totalPrice", price.toString())
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", "EUR")
    }

    fun payWithGoogle(requestCode: Int, amount: Double) {
        Log.d(TAG, "Start GooglePay Task")
        // The outcome is not returned here; AutoResolveHelper delivers it to the activity with
        // requestCode, and it must then be routed to onGooglePayResult.
        val task = paymentsClient.loadPaymentData(createPaymentDataRequest(amount))
        AutoResolveHelper.resolveTask(
            task,
            activity,
            requestCode
        )
    }

    fun onGooglePayResult(data: Intent) {
        Log.d(TAG, "OnGooglePayResult")
        // An Intent without PaymentData ends the call with no callback.
        val paymentData: PaymentData = PaymentData.getFromIntent(data) ?: return
        val params = PaymentMethodCreateParams.createFromGooglePay(
            JSONObject(paymentData.toJson())
        )

        stripe.createPaymentMethod(params, callback = object: ApiResultCallback<PaymentMethod> {
            override fun onSuccess(result: PaymentMethod) {
                Log.d(TAG, "OnCreated PaymentMethod - $result")
                callbacks?.onPaymentReadyToCharge(result)
            }

            override fun onError(e: Exception) {
                Log.d(TAG, "OnCreated PaymentMethod Error - $e")
                // No error code exists here, so the code is empty, and a null exception message
                // also becomes an empty string.
                callbacks?.onError("", e.message ?: "")
            }
        })
    }

    /**
     * Implemented by the host: readiness comes from init, and either a PaymentMethod or an error
     * comes from onGooglePayResult.
     */
    interface GooglePayManagerCallbacks {
        fun readyToPayWithGoogle(googlePayEnabled: Boolean)
        fun onError(errorCode: String, errorMessage: String)
        fun onPaymentReadyToCharge(paymentMethod: PaymentMethod)
    }
}
