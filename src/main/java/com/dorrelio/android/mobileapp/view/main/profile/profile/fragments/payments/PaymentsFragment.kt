/*
 * Lists the user's payments. The fragment attaches a PaymentsAdapter to the RecyclerView, observes
 * loading state and payment LiveData from PaymentsViewModel, and asks the view model to reload
 * payments each time it resumes. Tapping a row navigates to the payment detail screen with that
 * payment's transaction id.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.databinding.FragmentPaymentsBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentsFragment : CommonFragment<FragmentPaymentsBinding>() {

    private val viewModel: PaymentsViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentsBinding
        get() = FragmentPaymentsBinding::inflate

    private val paymentsAdapter = PaymentsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the list refreshes after coming back from the
        // detail screen.
        viewModel.loadPayments()
    }

    override fun onDestroyView() {
        // The adapter field lives longer than the view. It is detached from the old RecyclerView
        // here and attached again in initViews when the view is recreated.
        binding?.paymentsRV?.adapter = null
        super.onDestroyView()
    }

    private fun initViews() = binding?.apply {
        paymentsAdapter.currencyManager = viewModel.currencyManager
        paymentsRV.adapter = paymentsAdapter
        paymentsAdapter.onPaymentClicked = { paymentId: Int ->
            findNavController().safeNavigate(PaymentsFragmentDirections.actionPaymentsFragmentToPaymentDetailsFragment(paymentId))
        }
    }

    private fun initObservers() {

        viewModel.observeLoading().observe(viewLifecycleOwner) {
            binding?.loadingPb?.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.observePayments().observe(viewLifecycleOwner) { payments ->
            if (payments.isNullOrEmpty()) {
                binding?.noPaymentsLayout?.visible()
            } else {
                binding?.noPaymentsLayout?.gone()
            }
            paymentsAdapter.setData(payments)
        }
      }
}
