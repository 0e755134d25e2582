// Plain stand-in for play-services-wallet (Google Pay, a billing service; not served by the
// registry): the payments client answers that Google Pay is not available (its tasks fail with an
// ApiException, as without Google Play services), so the app never offers it.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

object Wallet {
    class WalletOptions private constructor() {
        class Builder {
            fun setEnvironment(environment: Int) = this
            fun build() = WalletOptions()
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient()
}

class PaymentsClient internal constructor() {
    private fun <T> unavailable(): Task<T> = Tasks.forException(
        ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available here"))
    )

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = unavailable()

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> = unavailable()
}

class IsReadyToPayRequest private constructor() {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest()
    }
}

class PaymentDataRequest private constructor() {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest()
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        /** No payment data is ever produced here, so there is none to read back. */
        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = null
    }
}

object AutoResolveHelper {
    /** The task has failed already, so there is nothing to resolve and no result is delivered. */
    @JvmStatic
    fun resolveTask(task: Task<*>, activity: Activity, requestCode: Int) {}
}
