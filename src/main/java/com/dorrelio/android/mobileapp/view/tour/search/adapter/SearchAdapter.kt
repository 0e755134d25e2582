/*
 * Shows a replaceable list of cities and rebinds every row whenever updateData swaps the list.
 * Each bind sets a fresh click listener that captures that row's City, so a recycled row reports
 * the city it now shows.
 */
package com.dorrelio.android.mobileapp.view.tour.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.databinding.ItemRvSearchCityBinding

/**
 * Rows of cities (name and country); a tap hands the city to clickHandler.
 */
class SearchAdapter(private val clickHandler: (City) -> Unit) :
    RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    /**
     * The list is empty until updateData is called, so no rows show before then.
     */
    private var cities = listOf<City>()

    class ViewHolder(val binding: ItemRvSearchCityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemRvSearchCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = cities.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = cities[position]
        with(holder.binding) {
            cityName.text = city.name
            countryName.text = city.country
            root.setOnClickListener { clickHandler(city) }
        }
    }

    fun updateData(data: List<City>) {
        // Keeps the passed list as it is, without copying it, and redraws every row without
        // diffing.
        cities = data
        notifyDataSetChanged()
    }
}
