/*
 * Hosts the currency picker screen: it builds the adapter, wires the search field to it, then
 * feeds it from the view model. Each emitted currency list replaces the adapter's items, each
 * emitted selected code moves the check mark, and row taps go back to the view model through
 * onCurrencySelected. initViews must run before initObservers, because the observers call the
 * lateinit adapter, which would throw if it were still unassigned.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.currencies

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.databinding.FragmentCurrenciesBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class CurrenciesFragment : CommonFragment<FragmentCurrenciesBinding>(), CurrenciesAdapter.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCurrenciesBinding
        get() = FragmentCurrenciesBinding::inflate

    private lateinit var adapter: CurrenciesAdapter
    /**
     * Holds the most recently emitted currency list.
     */
    private lateinit var currencies: List<CurrencyEntity>

    private val viewModel: CurrenciesViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
    }

    /**
     * adapter is assigned only when binding is non-null.
     */
    private fun initViews() = binding?.apply {
        adapter = CurrenciesAdapter(this@CurrenciesFragment)
        currenciesRv.layoutManager = LinearLayoutManager(requireContext())
        currenciesRv.adapter = adapter

        // Every edit re-filters the adapter; clearing the text shows the whole list again, since
        // the adapter treats empty input that way.
        searchEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                adapter.search(s.toString())
            }

        })
    }
    private fun initObservers() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed and resume for a
        // recreated view.
        viewModel.observeCurrencies().observe(viewLifecycleOwner) {
            currencies = it
            // Replaces both the full and the displayed list in the adapter.
            adapter.setNewItems(currencies)
        }
        // Keeps the check mark in line with the view model, including selections made by taps.
        viewModel.observeSelectedCurrencyCode().observe(viewLifecycleOwner) {
            adapter.setCurrencyCode(it)
        }
    }

    /**
     * The adapter has already checked the tapped row itself; this passes the choice on to the view
     * model.
     */
    override fun onCurrencySelected(currency: CurrencyEntity) {
        viewModel.setSelectedCurrency(currency)
    }

    private fun findCurrency(input: String) {
        val filteredCurrencies = mutableListOf<CurrencyEntity>()
        if (input.isNotBlank()) {
            for (currency in currencies) {
                if (currency.title.contains(input, true) || currency.sign.contains(
                        input,
                        true
                    ) || currency.code.contains(input, true)
                ) {
                    filteredCurrencies.add(currency)
                }
            }

            adapter.setNewItems(filteredCurrencies)
        } else {
            adapter.setNewItems(currencies)
        }
    }


}
