package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.databinding.FragmentProfileSplashBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.safeNavigate

/**
 * Asks a guest to log in or register before going on; both carry popUpToAction so the flow returns
 * to the screen that asked.
 */
class ProfileSplashFragment : CommonFragment<FragmentProfileSplashBinding>() {

    private val args: ProfileSplashFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileSplashBinding
        get() = FragmentProfileSplashBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The graph's default description is a blank; the layout's own text stays then.
            if (args.description.isNotBlank()) descriptionTv.text = args.description
            loginBt.setOnClickListener {
                findNavController().safeNavigate(
                    ProfileSplashFragmentDirections.actionProfileSplashFragmentToLoginFragment(args.popUpToAction)
                )
            }
            registerBt.setOnClickListener {
                findNavController().safeNavigate(
                    ProfileSplashFragmentDirections.actionProfileSplashFragmentToRegistrationSelectFragment(args.popUpToAction)
                )
            }
        }
    }
}
