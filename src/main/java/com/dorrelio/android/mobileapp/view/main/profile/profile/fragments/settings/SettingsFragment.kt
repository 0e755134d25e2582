/*
 * Shows the current currency code and a short language label, and opens the language or currency
 * picker when its button is tapped. The view model loads both values in the background and posts
 * them to LiveData, which this fragment observes with the view lifecycle and writes into text
 * views. Values are reloaded on every resume, so a choice made on a picker screen appears after
 * navigating back.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.databinding.FragmentSettingsBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : CommonFragment<FragmentSettingsBinding>() {

    private val viewModel: SettingsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
    }

    /**
     * Reloading here as well as in the view model's init refreshes the labels on return from a
     * picker, since init runs only once per view model.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkValues()
    }

    /* ---------------------------------------------- Initialization ----------------------------------------------*/

    private fun initViews() {
        binding?.run {

            languageBt.setOnClickListener {
                val action = SettingsFragmentDirections.actionSettingsFragmentToLanguagesFragment()
                findNavController().safeNavigate(action)
            }
            currencyBt.setOnClickListener {
                val action = SettingsFragmentDirections.actionSettingsFragmentToCurrenciesFragment()
                findNavController().safeNavigate(action)
            }
        }
    }

    /* ---------------------------------------------- Observer ----------------------------------------------*/

    private fun initObservers() {
        viewModel.observeSelectedCurrency().observe(viewLifecycleOwner) {
            val selected = it.code
            binding?.currencyValueTv?.text = selected
        }
        viewModel.observeSelectedLanguage().observe(viewLifecycleOwner) {
            // Keeps the first three characters of the localized language name, e.g. "English"
            // becomes "Eng"; a name shorter than three characters would make substring throw.
            val selected = getString(it.langResId).substring(0, 3)
            binding?.languageValueTv?.text = selected
        }
    }

}
