/*
 * Feeds a RecyclerView of popular cities and inserts one extra "become a guide" card right after
 * the first three cities. setData replaces the CityEntity list, and getItemCount adds one slot for
 * the card once at least three cities exist. getItemViewType and onBindViewHolder use the same
 * fixed index, 3, to pick the card and to shift later positions back onto the list. Clicks go to
 * the PopCitiesClickListener: city rows pass a City built from the entity, and the card calls
 * onBecomeGuideClicked.
 */
package com.dorrelio.android.mobileapp.view.main.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.databinding.ItemRvBecomeALocalGuideBinding
import com.dorrelio.android.mobileapp.databinding.ItemRvPopCityBinding

class PopCitiesAdapter(private val clickListener: PopCitiesClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val POP_CITY_TYPE = 1
        private const val BECOME_LOCALE_GUIDE = 2
    }

    /**
     * Holds the entities in display order, without the card; only setData changes it.
     */
    private var list = arrayListOf<CityEntity>()

    // The "become a guide" card always sits at position 3
    override fun getItemViewType(position: Int) = if (position == 3) BECOME_LOCALE_GUIDE else POP_CITY_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type from getItemViewType decides which binding to inflate; any type other than
        // POP_CITY_TYPE gets the guide card.
        return if (viewType == POP_CITY_TYPE) {
            val binding = ItemRvPopCityBinding.inflate(inflater, parent, false)
            PopCityViewHolder(binding)
        } else {
            val binding = ItemRvBecomeALocalGuideBinding.inflate(inflater, parent, false)
            BecomeAGuideViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == BECOME_LOCALE_GUIDE) {
            (holder as BecomeAGuideViewHolder)
            holder.itemView.setOnClickListener { clickListener.onBecomeGuideClicked() }
        } else {
            (holder as PopCityViewHolder)
            // Skip the extra "become a guide" item when mapping to the data list
            val realPosition = if (position > 3) position - 1 else position
            // With five cities the count is six: position 3 is the card, position 4 reads list[3]
            // and position 5 reads list[4].
            val city = list[realPosition]
            val binding = holder.binding
            binding.popCityBgIv.setImageResource(getProperCityBackground(city.cityId))
            binding.popCityTitleTv.text = city.name
            binding.popCitySubTitle.text = city.country
            holder.itemView.setOnClickListener {
                // The click passes a new City made from the entity's id, name and country, not the
                // entity itself.
                val mCity = City(city.cityId, city.name, city.country)
                clickListener.onCityClicked(mCity)
            }
        }
    }

    fun setData(data: List<CityEntity>) {
        list.clear()
        list.addAll(data)
        // Every row is redrawn because no diff is computed.
        notifyDataSetChanged()
    }

    /**
     * With fewer than three cities there is no position 3, so no card is added; from three cities
     * on, one extra slot holds the card at index 3, e.g. three cities give four items.
     */
    override fun getItemCount() = if (list.size < 3) list.size else list.size + 1

    @DrawableRes
    private fun getProperCityBackground(cityId: Long): Int {
        // Each listed city id picks its own background drawable, and any other id falls back to
        // the placeholder.
        return when (cityId) {
            1776L -> R.drawable.budapest_pop_bg
            1417L -> R.drawable.paris_pop_bg
            3836L -> R.drawable.barcelona_pop_bg
            2058L -> R.drawable.dublin_pop_bg
            1498L -> R.drawable.berlin_pop_bg
            3941L -> R.drawable.madrid_pop_bg
            3058L -> R.drawable.amsterdam_pop_bg
            1093L -> R.drawable.prague_pop_bg
            1600L -> R.drawable.athens_pop_bg
            else -> R.drawable.ic_placeholder_tour
        }
    }

    inner class PopCityViewHolder(val binding: ItemRvPopCityBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class BecomeAGuideViewHolder(val binding: ItemRvBecomeALocalGuideBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface PopCitiesClickListener {
        fun onCityClicked(city: City)
        fun onBecomeGuideClicked()
    }
}
