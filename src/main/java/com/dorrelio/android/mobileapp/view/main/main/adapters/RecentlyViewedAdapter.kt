/*
 * Shows recently viewed tours in a RecyclerView, and each row shows the tour's image, type, name,
 * price, badge and rating. Row clicks go to a TourClickListener. setData stores the tours together
 * with the CurrencyManager, and onCreateViewHolder stores the parent's Context. setPriceData needs
 * both of them when a row is bound.
 */
package com.dorrelio.android.mobileapp.view.main.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.databinding.ItemRecentlyViewedBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.ViewUtils
import com.dorrelio.android.mobileapp.view.base.setImageByUrl

class RecentlyViewedAdapter(private val clickListener: TourClickListener) :
    RecyclerView.Adapter<RecentlyViewedAdapter.ViewHolder>() {

    private val tours = arrayListOf<Tour>()
    /**
     * Set only by setData; the list is empty and nothing is bound until setData fills it, so this
     * is set before any bind reads it.
     */
    private lateinit var currencyManager: CurrencyManager
    /**
     * Taken from the parent in onCreateViewHolder, which runs before the first bind that reads it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding =
            ItemRecentlyViewedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = tours.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tour = tours[position]
        val binding = holder.binding
        val iv = binding.pictureIv
        iv.setImageByUrl(tour.thumbBig)
        binding.typeTv.text = tour.type
        binding.nameTv.text = tour.name
        setPriceData(tour, binding.priceTv)
        ViewUtils.setBadgeData(binding.badgeTv, tour)
        ViewUtils.setRatingData(
            binding.ratingValue,
            binding.tourRatingRb,
            tour,
            scoreNeeded = true
        )
        binding.tourContainer.setOnClickListener {
            // Reports the position this row had when it was bound.
            clickListener.onTourClicked(tour, position)
        }
    }

    fun setData(data: List<Tour>, currencyManager: CurrencyManager) {
        // The manager is swapped in before the redraw so that the new binds use it.
        this.currencyManager = currencyManager
        tours.clear()
        tours.addAll(data)
        notifyDataSetChanged()
    }

    private fun setPriceData(tour: Tour, priceTv: TextView) {
        // CurrencyManager builds the price text from the context, the price and the tour's
        // pricing; this adapter only places the result.
        val priceText = currencyManager.getTourPriceText(
            context = context,
            price = tour.price,
            pricing = tour.pricing
        )
        priceTv.text = priceText
    }

    interface TourClickListener {
        fun onTourClicked(tour: Tour, position: Int)
    }

    class ViewHolder(val binding: ItemRecentlyViewedBinding) :
        RecyclerView.ViewHolder(binding.root)
}
