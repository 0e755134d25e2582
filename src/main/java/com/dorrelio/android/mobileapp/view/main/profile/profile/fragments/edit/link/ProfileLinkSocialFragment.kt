/*
 * Shows a list of social networks that the user can link to or unlink from their profile. It
 * builds one ItemSocial row for each SocialType, and it reacts to view model LiveData by marking
 * rows connected, disabling them while loading and showing dialogs. Tapping a connected row asks
 * the user to confirm a revoke. Tapping an unconnected Google or Facebook row starts the base
 * class sign-in, whose success callback hands the profile to linkSocial. Views are built before
 * the observers are registered, so the rows exist when the linked list is delivered.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.forEach
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentProfileLinkSocialBinding
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthFragment
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.base.social.SocialType
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit.link.item.ItemSocial
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileLinkSocialFragment : SocialAuthFragment<FragmentProfileLinkSocialBinding>() {

    private val viewModel: ProfileLinkSocialViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileLinkSocialBinding
        get() = FragmentProfileLinkSocialBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initObservers: handleSocialNetworksLinked and handleLoading only touch
        // rows that are already in socialsLayout.
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.let {
            initSocial(it.facebookHiddenBt)
            initSocialItems()
        }
    }

    private fun initObservers() {
        viewModel.observeSocialNetworksLinked().observe(viewLifecycleOwner, this::handleSocialNetworksLinked)
        // The emitted value is ignored; any emission shows the revoke-done dialog.
        viewModel.observeUnlinkSuccess().observe(viewLifecycleOwner, { handleUnlinkSuccess() })
        viewModel.observeLoading().observe(viewLifecycleOwner, this::handleLoading)
        viewModel.observeErrorMessage().observe(viewLifecycleOwner, { info ->
            DialogBuilder.createRetryDialog(info.message, false).show(requireContext())
        })
    }

    private fun initSocialItems() {
        // Adds one row for every SocialType in declaration order, including types that the click
        // handler below does nothing for while they are unconnected.
        SocialType.values().forEach {
            val social = ItemSocial(requireContext())
            social.init(it) { connected -> onItemSocialClicked(it, connected) }
            binding?.socialsLayout?.addView(social)
        }
    }

    private fun onItemSocialClicked(type: SocialType, connected: Boolean) {
        if (connected) {
            // viewModel.revokeSocial runs only from the dialog's confirm action, never straight
            // from the tap.
            DialogBuilder.createGeneralDialog(
                getString(R.string.frag_profile_social_link_revoke),
                getString(R.string.frag_profile_social_link_revoke_info),
                getString(R.string.app_yes),
                true
            ) {
                viewModel.revokeSocial(type)
            }.apply { showNoButton() }.show(requireContext())
        } else {
            // Only GOOGLE and FACEBOOK start a sign-in; other unconnected types fall to the empty
            // branch.
            when (type) {
                SocialType.GOOGLE   -> onGoogleSignInClick()
                SocialType.FACEBOOK -> onFacebookSignInClick()
                else -> {}
            }
        }
    }

    private fun handleSocialNetworksLinked(networks: List<String>) {
        // Every child is cast to ItemSocial, so any other view in socialsLayout would throw here.
        // A row is connected when the list holds its apiStringKey; a null socialType never
        // matches.
        binding?.socialsLayout?.forEach {
            (it as ItemSocial).connected(networks.contains(it.socialType?.apiStringKey))
        }
    }

    override fun onGoogleAuthInitError(e: Exception) {
        // Drops only the Google rows and leaves the other rows usable.
        binding?.let { binding ->
            // Collected first so that removing children does not shift the indices being visited
            binding.socialsLayout.children
                .filter { (it as ItemSocial).socialType == SocialType.GOOGLE }
                .toList()
                .forEach { binding.socialsLayout.removeView(it) }
        }
    }

    override fun onSocialAuthSuccess(socialProfile: SocialProfile) {
        // Reached after a sign-in started by onItemSocialClicked succeeds.
        viewModel.linkSocial(socialProfile)
    }

    private fun handleUnlinkSuccess() {
        // The confirm action is empty, so the dialog only informs the user.
        DialogBuilder.createGeneralDialog(
            getString(R.string.frag_profile_social_link_revoke),
            getString(R.string.frag_profile_social_link_revoke_done_info),
            getString(R.string.app_continue),
            true) {
        }.show(requireContext())
    }

    private fun handleLoading(loading: Boolean) {
        // A value of true disables every row and shows the bar; false re-enables the rows and
        // hides the bar with GONE.
        binding?.let { binding ->
            binding.socialsLayout.forEach {
                (it as ItemSocial).enable(!loading)
            }
            binding.loadingPb.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
