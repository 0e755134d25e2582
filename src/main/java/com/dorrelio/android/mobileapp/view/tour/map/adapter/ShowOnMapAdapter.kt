/*
 * Shows a fixed list of tours as cards in a RecyclerView, each with a picture, type, name, price
 * and rating, and reports a tapped card to the caller through the callback with the tour and its
 * position. The context captured when a holder is created is read later by the price formatting,
 * so binding relies on holder creation happening first, which RecyclerView does.
 */
package com.dorrelio.android.mobileapp.view.tour.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.databinding.ItemRvShowOnMapBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.ViewUtils
import com.dorrelio.android.mobileapp.view.base.setImageByUrl

class ShowOnMapAdapter(private val tours: List<Tour>,
                       private val cityName: String,
                       private val currencyManager: CurrencyManager,
                       private val onTourClicked: (Tour, Int) -> Unit)
    : RecyclerView.Adapter<ShowOnMapAdapter.ViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder; because it is lateinit, reading it before
     * any holder exists would throw.
     */
    private lateinit var context: Context

    class ViewHolder(val binding: ItemRvShowOnMapBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ItemRvShowOnMapBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            .also { context = parent.context }


    override fun getItemCount() = tours.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tour = tours[position]
        with(holder.binding) {
            pictureIv.setImageByUrl(tour.thumbBig)
            typeTv.text = tour.type
            nameTv.text = tour.name
            priceTv.setPriceData(tour)
            ViewUtils.setRatingData(ratingTv, tourRatingRb, tour, 16)
            // The position is captured when this holder is bound, so the callback receives the
            // index from the last bind, not a fresh lookup.
            tourCard.setOnClickListener { onTourClicked(tour, position) }
        }
    }


    private fun TextView.setPriceData(tour: Tour) {
        // Formatting goes through the currency manager with the tour's price and pricing, using
        // the context captured in onCreateViewHolder.
        text = currencyManager.getTourPriceText(context, tour.price, tour.pricing)
    }
}
