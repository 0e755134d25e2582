/*
 * Shows a fixed list of NearestCity entries as cards with the city's poster and name, and passes
 * the tapped city to onCityClicked.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.NearestCity
import com.dorrelio.android.mobileapp.databinding.ItemRvNearestCitiesBinding
import com.dorrelio.android.mobileapp.view.base.setImageByUrl

class NearestCitiesAdapter(
    private val nearestCities: List<NearestCity>,
    private val onCityClicked: (city: NearestCity) -> Unit
) : RecyclerView.Adapter<NearestCitiesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRvNearestCitiesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRvNearestCitiesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = nearestCities.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = nearestCities[position]
        holder.binding.apply {
            // The listener captures this bind's city and replaces any earlier listener. A reused
            // holder therefore reports the city it was last bound to.
            card.setOnClickListener {
                onCityClicked.invoke(city)
            }
            // Image loading is handed to the setImageByUrl helper with the city's poster value.
            cityLogoIv.setImageByUrl(city.poster)
            cityNameTv.text = city.name

        }
    }

}
