/*
 * Runs a tip payment screen. It reads the amount and reference number from navigation arguments,
 * passes the amount to a view model, starts the payment flow, and then shows either a free-tip or
 * a suggested-tip layout. Taps start Google Pay with request code 101 or open a payment-method
 * picker. A finished slide on the confirm control asks the view model to complete the payment.
 * Observers turn view-model events into loader, card, slider and error-dialog updates, and a
 * success sends the typed comment before navigating to the thank-you screen.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.databinding.FragmentBookTipPayBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.ProgressLoadingDialog
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.slider.ISlideListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BookTipPayFragment : CommonFragment<FragmentBookTipPayBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookTipPayBinding
        get() = FragmentBookTipPayBinding::inflate

    private val localStorage: LocalStorage by inject()

    private val args: BookTipPayFragmentArgs by navArgs()
    /**
     * The view model is keyed by the booking reference number. The lambda runs on first access,
     * which happens in onViewCreated, where the arguments already exist.
     */
    private val viewModel: BookTipPayViewModel by viewModel { parametersOf(args.payData.refNumber) }

    private var loadingDialog: ProgressLoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppActivity)?.payFragment = this
        // The amount must be set before initViews, because the suggested title, the euro texts and
        // the slider text all read viewModel.amount.
        viewModel.onAmountChanged(args.payData.value)
        viewModel.initPaymentFlow(this)
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        // The reference is cleared only if it still points here, so a newer fragment that has
        // registered itself keeps its place.
        if (activity is AppActivity && (activity as AppActivity).payFragment == this) {
            (activity as AppActivity).payFragment = null
        }
        super.onDestroyView()
    }

    private fun initViews() {
        // A new dialog is made for each view. handleLoading does nothing until this runs, because
        // the dialog is still null.
        loadingDialog = DialogBuilder.createLoadingDialog()
        binding?.apply {

            if (args.payData.isSuggested) {
                tipGroup.gone()
                tipSuggestionGroup.visible()
                tipsSuggestTitleIv.text = (getString(R.string.suggested_tip) +
                    " " + localStorage.currencyManager.convertPriceToCurrency(viewModel.amount))
            } else {
                tipGroup.visible()
                tipSuggestionGroup.gone()
            }

            payButton.setOnClickListener {
                // Request code 101 is the one that onActivityResult sends to handleGooglePayData.
                viewModel.startSelectGooglePaymentMethod(101)
            }

            paymentMethodCard.setOnClickListener {
                viewModel.startSelectPaymentMethod()
            }

            confirmSTC.setSlideListener(object : ISlideListener {
                override fun onSlideCancel() {
                    //empty
                }

                // Only a finished slide triggers payment; cancel, move and start are ignored.
                override fun onSlideDone() {
                    viewModel.completePayment()
                }

                override fun onSlideMove(percent: Float) {
                    //empty
                }

                override fun onSlideStart() {
                    //empty
                }

            })
            // Amounts are held in euro; show the euro value when another currency is selected
            val isMainCurrency = viewModel.currencyManager.currentCurrency.code.equals("eur", true)
            // The euro figure is truncated, not rounded. For example, an amount of 12.7 with
            // another currency selected shows "€12" in the free-tip layout, or the main-currency
            // label with ": €12" in the suggested layout.
            if (!isMainCurrency) {
                if (tipGroup.isVisible) {
                    mainPriceCurrencyTv.text = "\u20ac" + viewModel.amount.toInt()
                    mainPriceTv.visible()
                    mainPriceCurrencyTv.visible()
                } else {
                    tipsSuggestSubtitleIv.text = (getString(R.string.main_currency_text) +
                        ": \u20ac" + viewModel.amount.toInt())
                    tipsSuggestSubtitleIv.visible()
                }
            } else {
                tipsSuggestSubtitleIv.gone()
                mainPriceTv.gone()
                mainPriceCurrencyTv.gone()
            }
            // The slider label shows the amount converted to the selected currency.
            changeAmountBtnText(viewModel.amount)
        }
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog?.show(requireContext())
        } else {
            loadingDialog?.cancel()
        }
    }

    private fun initObservers() {
        // Each event from this source starts the same Google Pay selection as the pay button does.
        viewModel.observePayWithGoogle().observe(viewLifecycleOwner) {
            viewModel.startSelectGooglePaymentMethod(101)
        }
        viewModel.observePaymentMethodLoading().observe(viewLifecycleOwner) {
            binding?.paymentMethodCard?.onLoading(it)
        }

        viewModel.observePaymentMethodSelected().observe(viewLifecycleOwner) {
            binding?.apply {
                // A selection whose first element is null is ignored, so the slider stays
                // unprepared and cannot confirm.
                if (it.first != null) {
                    paymentMethodCard.setUp(it)
                    confirmSTC.setPrepared()
                }
            }
        }

        viewModel.observePaymentSucceeded().observe(viewLifecycleOwner) {
            binding?.apply {
                // The comment is read when payment succeeds, so anything typed while paying is
                // included. Navigation waits for sendMessage to call back.
                val comment = commentEt.text.toString()
                viewModel.sendMessage(comment) {
                    onPaymentSucceeded(comment)
                }
            }
        }

        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            binding?.apply {
                // The slider is reset so the user can slide again after an error. The retry action
                // itself does nothing beyond showing the dialog.
                confirmSTC.reset()
            }
            activity?.let { activity ->
                DialogBuilder.createRetryDialog(it.message, false)
                    .addRetryAction {
                        //empty
                    }
                    .show(activity)
            }
        }

        viewModel.observeLoading().observe(viewLifecycleOwner) {
            handleLoading(it)
        }
    }

    private fun changeAmountBtnText(value: Double) {
        val text = (getString(R.string.frag_book_tip_slide_to_pay) +
            " " + localStorage.currencyManager.convertPriceToCurrency(value))
        binding?.confirmSTC?.apply {
            setEngageText(text)
        }
    }

    /**
     * Navigation is posted to the UI thread. If the fragment has no activity, the loader is hidden
     * but no navigation takes place.
     */
    fun onPaymentSucceeded(message: String){
        handleLoading(false)
        val directions = BookTipPayFragmentDirections
            .actionBookTipPayFragmentToTipThankYouFragment(message)
        activity?.runOnUiThread {
            findNavController().safeNavigate(directions)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with null data are dropped. Any other request code goes to handlePaymentData
        // together with its result code.
        data?.let {
            if (requestCode == 101) {
                viewModel.handleGooglePayData(it)
            } else {
                viewModel.handlePaymentData(requestCode, resultCode, it)
            }
        }
    }
}
