/*
 * Shows a confirmation screen after a contact request and lets the user leave it. The base class
 * inflates the layout through bindingInflater, and onViewCreated then wires both the toolbar back
 * action and the back button to pop the navigation back stack.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.databinding.FragmentContactUsThankyouBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

class ContactUsThankYouScreenFragment :
    CommonFragment<FragmentContactUsThankyouBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactUsThankyouBinding
        get() = FragmentContactUsThankyouBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // If binding is null, neither listener is set and the screen has no back handling.
        binding?.toolbarLayout?.setOnBackListener {
            findNavController().popBackStack()
        }

        binding?.backBt?.setOnClickListener {
            findNavController().popBackStack()
        }

    }

}
