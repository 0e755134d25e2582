package com.dorrelio.android.mobileapp.view.base.payment

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.dorrelio.android.mobileapp.view.base.payment.types.GooglePayManager
import com.dorrelio.android.mobileapp.view.base.payment.types.StripePayManager
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Joins Stripe's payment-method picker (StripePayManager) and Google Pay (GooglePayManager) for a
 * screen that pays [amount] in euro. Subclasses supply the ephemeral key provider and complete
 * the payment with their own backend call.
 */
abstract class BasePaymentViewModel(context: Context, private val mode: PaymentMode) : CommonViewModel(),
    StripePayManager.StripeTipManagerCallbacks {

    abstract val ephemeralKeyProvider: EphemeralKeyProvider

    private val stripe: Stripe

    var stripePayManager: StripePayManager? = null
        private set
    private var googlePayManager: GooglePayManager? = null
    private var googlePayEnabled = false

    var amount = 0.0
        private set

    /**
     * first: the chosen method (null until one is chosen); second: true when Google Pay gave it.
     */
    val paymentMethodSelected = MutableStateFlow<Pair<PaymentMethod?, Boolean>>(null to false)
    private val paymentMethodLoading = MutableLiveData<Boolean>()
    private val payWithGoogle = SingleLiveEvent<Unit>()
    private val paymentFlowInitialized = MutableLiveData(false)

    init {
        val appContext = context.applicationContext
        // The publishable key is not part of the sources: a stand-in test key, so every call to
        // Stripe's servers fails and no payment is ever made.
        PaymentConfiguration.init(appContext, STRIPE_PUBLISHABLE_KEY)
        stripe = Stripe(appContext, STRIPE_PUBLISHABLE_KEY)
    }

    fun observePaymentMethodSelected(): LiveData<Pair<PaymentMethod?, Boolean>> = paymentMethodSelected.asLiveData()
    fun observePaymentMethodLoading(): LiveData<Boolean> = paymentMethodLoading
    fun observePayWithGoogle(): LiveData<Unit> = payWithGoogle
    fun observePaymentFlowInitialized(): LiveData<Boolean> = paymentFlowInitialized

    fun onAmountChanged(amount: Double) {
        this.amount = amount
    }

    /**
     * Builds both managers on this fragment (again on each call, as the fragment may be new).
     * Activity results must come back through handlePaymentData/handleGooglePayData.
     */
    fun initPaymentFlow(fragment: Fragment) {
        googlePayManager = GooglePayManager(fragment.requireActivity(), stripe).apply { init(googlePayCallbacks) }
        stripePayManager = StripePayManager(fragment, stripe, ephemeralKeyProvider, googlePayEnabled).apply {
            init(this@BasePaymentViewModel)
        }
        paymentFlowInitialized.postValue(true)
    }

    fun startSelectPaymentMethod() {
        stripePayManager?.startSelectPaymentMethod()
    }

    fun startSelectGooglePaymentMethod(requestCode: Int) {
        googlePayManager?.payWithGoogle(requestCode, amount)
    }

    fun handlePaymentData(requestCode: Int, resultCode: Int, data: Intent) {
        stripePayManager?.handlePaymentData(requestCode, resultCode, data)
    }

    fun handleGooglePayData(data: Intent) {
        googlePayManager?.onGooglePayResult(data)
    }

    /** Sends the selected method to the backend. */
    abstract fun completePayment()

    /** The payment intent needs confirming again after Stripe's next action. */
    abstract fun onReCompletePayment(intentId: String)

    /** Stripe reports the payment intent as succeeded. */
    abstract fun onPaymentFinished()

    private val googlePayCallbacks = object : GooglePayManager.GooglePayManagerCallbacks {
        override fun readyToPayWithGoogle(googlePayEnabled: Boolean) {
            this@BasePaymentViewModel.googlePayEnabled = googlePayEnabled
        }

        override fun onError(errorCode: String, errorMessage: String) = this@BasePaymentViewModel.onError(errorCode, errorMessage)

        override fun onPaymentReadyToCharge(paymentMethod: PaymentMethod) {
            // Flagged so the booking screen's card line keeps the card; a PAID screen charges at once.
            paymentMethodSelected.value = paymentMethod to true
            if (mode == PaymentMode.PAID) {
                completePayment()
            }
        }
    }

    override fun payWithGoogle() {
        payWithGoogle.postValue(Unit)
    }

    override fun loading(loading: Boolean) {
        paymentMethodLoading.postValue(loading)
    }

    override fun onError(errorCode: String, errorMessage: String) {
        loadingState.postValue(false)
        paymentMethodLoading.postValue(false)
        messageState.postValue(MessageInfo(errorMessage.ifEmpty { handleDefaultError().message }))
    }

    override fun onPaymentReadyToCharge(paymentMethod: PaymentMethod) {
        paymentMethodSelected.value = paymentMethod to false
    }

    override fun onConfirmation(intentId: String) {
        onReCompletePayment(intentId)
    }

    override fun onPaymentSucceeded() {
        onPaymentFinished()
    }

    override fun onRequiresPaymentMethod() {
        loadingState.postValue(false)
        messageState.postValue(handleDefaultError())
    }

    private companion object {
        const val STRIPE_PUBLISHABLE_KEY = "pk_test_stand_in"
    }
}
