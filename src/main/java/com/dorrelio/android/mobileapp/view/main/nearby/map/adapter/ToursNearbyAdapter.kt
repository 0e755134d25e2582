/*
 * Binds a list of NearbyTour into one of two row layouts, chosen from each tour's
 * availabilityStatus. The regular card shows a rating and a book button. The live card shows a
 * rounded image, the live event's language and time left, and a join button whose label depends on
 * the status. Both cards format the price through CurrencyManager, using the context captured in
 * onCreateViewHolder, and both send taps to onTourClicked with that row's tour. setTours swaps the
 * whole list and redraws.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import com.dorrelio.android.mobileapp.databinding.ItemRvTourNearbyBinding
import com.dorrelio.android.mobileapp.databinding.ItemRvTourNearbyLiveBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.setTimeLeft
import com.dorrelio.android.mobileapp.view.base.ViewUtils

class ToursNearbyAdapter constructor(
    private val currencyManager: CurrencyManager,
    private val onTourClicked: (tour: NearbyTour) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder. RecyclerView always creates a holder before
     * binding one, so setPriceData finds it set.
     */
    private lateinit var context: Context
    /**
     * Replaced wholesale by setTours. It is never modified in place.
     */
    private var tours : List<NearbyTour> = listOf()

    companion object {
        private const val TOUR_VIEW_HOLDER = 1
        private const val LIVE_TOUR_VIEW_HOLDER = 2
    }

    override fun getItemViewType(position: Int): Int {
        val availabilityStatus = tours[position].availabilityStatus

        // Statuses 2, 3 and 4 use the live layout, all others the regular one
        val viewType = when (availabilityStatus) {
            0 -> TOUR_VIEW_HOLDER
            1 -> TOUR_VIEW_HOLDER
            2 -> LIVE_TOUR_VIEW_HOLDER
            3 -> LIVE_TOUR_VIEW_HOLDER
            4 -> LIVE_TOUR_VIEW_HOLDER
            else -> TOUR_VIEW_HOLDER
        }

        return viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Each new holder overwrites this with the parent's context.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TOUR_VIEW_HOLDER -> {
                val binding = ItemRvTourNearbyBinding.inflate(inflater, parent, false)
                TourViewHolder(binding)
            }
            else -> {
                val binding = ItemRvTourNearbyLiveBinding.inflate(inflater, parent, false)
                LiveTourViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return tours.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val tour = tours[position]

        // itemViewType is the value getItemViewType returned for this holder, so each cast below
        // matches the layout inflated for it.
        when (holder.itemViewType) {
            TOUR_VIEW_HOLDER -> {
                with((holder as TourViewHolder).binding) {
                    pictureIv.setImageByUrl(tour.thumbBig)
                    typeTv.text = tour.type
                    nameTv.text = tour.name
                    setPriceData(tour, priceTv)
                    // Rating text and the rating bar are filled by the shared ViewUtils helper.
                    ViewUtils.setRatingData(ratingTv, tourRatingRb, tour, 16)
                    bookBt.setOnClickListener { onTourClicked(tour) }
                }
            }
            LIVE_TOUR_VIEW_HOLDER -> {
                with((holder as LiveTourViewHolder).binding) {
                    // The live card loads the same big thumbnail, but with rounded corners.
                    pictureIv.setImageByUrlRoundedCorners(tour.thumbBig, 12)
                    nameTv.text = tour.name
                    setPriceData(tour, priceTv)

                    // When liveEvent is null, typeTv shows only the tour type and timeLeftTv is
                    // cleared.
                    tour.liveEvent?.also {
                        typeTv.text = "${it.language} | ${tour.type}"
                        timeLeftTv.setTimeLeft(it.tourLengthLeftSec)
                    } ?: run {
                        typeTv.text = tour.type
                        timeLeftTv.text = ""
                    }

                    // The label follows the status: 4 shows "available later", 3 shows "check
                    // details", and 2 falls to the default join text. Every status triggers the
                    // same onTourClicked callback.
                    joinBt.let { button ->
                        button.setText(
                            when (tour.availabilityStatus) {
                                4 -> R.string.frag_tours_nearby_available_later
                                3 -> R.string.frag_tours_nearby_check_details
                                else -> R.string.app_join_tour
                            }
                        )
                        button.setOnClickListener { onTourClicked(tour) }
                    }
                }
            }
        }
    }

    /**
     * Each holder just carries its binding, which onBindViewHolder reaches after the cast.
     */
    private inner class TourViewHolder(val binding: ItemRvTourNearbyBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class LiveTourViewHolder(val binding: ItemRvTourNearbyLiveBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Formats from the tour's price and pricing fields with the captured context.
     */
    private fun setPriceData(tour: NearbyTour, priceText: TextView) {
        priceText.text = currencyManager.getTourPriceText(context, tour.price, tour.pricing)
    }

    /**
     * Every row is redrawn, with no item-level diff.
     */
    fun setTours(tours : List<NearbyTour>) {
        this.tours = tours
        notifyDataSetChanged()
    }
}
