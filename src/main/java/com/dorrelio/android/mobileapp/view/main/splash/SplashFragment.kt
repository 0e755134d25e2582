/*
 * Hosts the splash layout and reacts to two signals from SplashViewModel, which starts its first
 * sync as soon as it is created. A finished sync moves on to the main navigation graph. An error
 * message shows a retry dialog whose action runs sync again. Both observers are tied to
 * viewLifecycleOwner, so they stop when this view is destroyed and are attached again if it is
 * recreated.
 */
package com.dorrelio.android.mobileapp.view.main.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentSplashBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * First screen: waits for the first sync, then opens the main tab; a failed sync offers a retry.
 */
class SplashFragment : CommonFragment<FragmentSplashBinding>() {

    /**
     * The Koin delegate is lazy, so the view model is first created at the observe call in
     * onViewCreated, and its init block starts the sync at that moment.
     */
    private val viewModel: SplashViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding
        get() = FragmentSplashBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeSyncDone().observe(viewLifecycleOwner) {
            // Runs once for each successful sync; SplashViewModel only signals here after all
            // three repository updates have returned true.
            findNavController().safeNavigate(SplashFragmentDirections.actionSplashFragmentToMainNavigation())
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            // A force-update answer has already left the splash for the update screen.
            if (findNavController().currentDestination?.id != R.id.splashFragment) return@observe
            // The dialog is built fresh for each error. Retry calls sync again, which can post
            // another error and bring the dialog back.
            DialogBuilder.createRetryDialog(it.message, false)
                .addRetryAction { viewModel.sync() }
                .show(requireContext())
        }
    }
}
