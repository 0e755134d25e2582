package com.dorrelio.android.mobileapp.view.base.payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.view.base.dpToPx
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.invisible
import com.dorrelio.android.mobileapp.view.base.visible
import com.stripe.android.model.PaymentMethod

/**
 * The selected payment method as one tappable line: the card's brand and last digits, Google Pay,
 * or a prompt to choose one. A spinner replaces the line while Stripe is busy.
 */
class PaymentMethodCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val methodTv = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.textColorRegular))
        textSize = 16f
        gravity = Gravity.CENTER_VERTICAL
    }
    private val progressBar = ProgressBar(context)

    init {
        val padding = 16.dpToPx(context)
        setPadding(padding, padding, padding, padding)
        isClickable = true
        addView(methodTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressBar.gone()
        setUp(null to false)
    }

    /**
     * first: the method, or null when none is chosen; second: true when it came from Google Pay.
     */
    fun setUp(data: Pair<PaymentMethod?, Boolean>) {
        val method = data.first
        val card = method?.card
        methodTv.text = when {
            method == null -> context.getString(R.string.layout_select_payment_method)
            data.second -> context.getString(R.string.layout_google_pay)
            card != null -> "${card.brand.displayName} \u2022\u2022\u2022\u2022 ${card.last4.orEmpty()}"
            else -> method.type?.code.orEmpty()
        }
    }

    fun onLoading(loading: Boolean) {
        isEnabled = !loading
        if (loading) {
            methodTv.invisible()
            progressBar.visible()
        } else {
            progressBar.gone()
            methodTv.visible()
        }
    }
}
