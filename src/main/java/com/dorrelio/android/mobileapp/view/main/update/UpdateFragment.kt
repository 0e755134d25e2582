package com.dorrelio.android.mobileapp.view.main.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrelio.android.mobileapp.databinding.FragmentUpdateBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.openGooglePlay

/**
 * Shown when the backend demands a newer app (HTTP 303): the only way on is the store page.
 */
class UpdateFragment : CommonFragment<FragmentUpdateBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateBinding
        get() = FragmentUpdateBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.updateBt?.setOnClickListener { requireActivity().openGooglePlay() }
    }
}
