/*
 * Shows two language rows with checkboxes. Observing the view model's selected language ticks one
 * box: ENGLISH ticks English, and any other AppLanguage value ticks Spanish. Tapping a row applies
 * that language code first to the hosting activity and then to the view model.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.databinding.FragmentLanguagesBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguagesFragment : CommonFragment<FragmentLanguagesBinding>() {

    private val viewModel: LanguagesViewModel by viewModel()

    /**
     * Hands the generated FragmentLanguagesBinding inflate function to the base type as its
     * three-argument factory.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguagesBinding
        get() = FragmentLanguagesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Click listeners are attached before the observer starts, and both steps act only while
        // binding is non-null.
        initViews()
        initObservers()
    }

    private fun initObservers() {
        viewModel.observeSelectedLanguage().observe(viewLifecycleOwner) { appLanguage ->
            binding?.apply {
                if (appLanguage == AppLanguage.ENGLISH) {
                    englishCheckBox.isChecked = true
                    spanishCheckbox.isChecked = false
                } else {
                    englishCheckBox.isChecked = false
                    spanishCheckbox.isChecked = true
                }
            }
        }
    }


    private fun initViews() {
        binding?.apply {
            englishLayout.setOnClickListener {
                setApplicationLocale(AppLanguage.ENGLISH.code)
            }

            spanishLayout.setOnClickListener {
                setApplicationLocale(AppLanguage.SPANISH.code)
            }
        }
    }

    /**
     * The activity's language is set before changeLanguage is called; the view model then re-posts
     * the selected language, which updates the checkboxes through the observer.
     */
    private fun setApplicationLocale(locale: String) {
        try {
            (requireActivity() as AppActivity).setLanguage(locale)
            viewModel.changeLanguage(locale)
        } catch (e: Exception) {
        }
    }

}
