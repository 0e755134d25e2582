/*
 * Shows a fixed list of tours as cards with an image, name, price, rating, languages, duration and
 * an optional start time, and hands the tapped Tour to onTourClicked. Price text comes from the
 * given CurrencyManager using the card's context. The rating views are filled by
 * ViewUtils.setRatingData from the whole tour.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.databinding.ItemRvOrganizedTourBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.ViewUtils
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.visible

/**
 * currencyManager is read only while binding, to build each card's price text.
 */
class OrganizedByAdapter(
    private val tours: List<Tour>,
    private val currencyManager: CurrencyManager,
    private val onTourClicked: (tour: Tour) -> Unit
) : RecyclerView.Adapter<OrganizedByAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRvOrganizedTourBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRvOrganizedTourBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = tours.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tour = tours[position]
        holder.binding.apply {
            // The listener is set on every bind, so the click reports the tour at this position
            // rather than one from an earlier bind of a reused holder.
            card.setOnClickListener {
                onTourClicked(tour)
            }

            tourLogoIv.setImageByUrl(tour.thumbBig)
            tourNameTv.text = tour.name
            // Both tour.price and tour.pricing go to the manager, which returns the whole price
            // string.
            tourPriceTv.text = currencyManager.getTourPriceText(
                card.context,
                tour.price,
                tour.pricing
            )
            ViewUtils.setRatingData(tourRatingTv, tourRatingRb, tour)
            languageTv.text = tour.languages
            durationTv.text = tour.tourLengthFormatted

            // An empty start time hides the start time icon and text. Only a
            // non-empty value sets the text and shows both views.
            if (tour.startTime.isNotEmpty()) {
                startTimeTv.text = tour.startTime
                startTimeIv.visible()
                startTimeTv.visible()
            } else {
                // Both branches set visibility, so a reused card that once showed a start time
                // hides it again.
                startTimeIv.gone()
                startTimeTv.gone()
            }
        }
    }

}
