/*
 * Binds a fixed list of Tour items into RecyclerView cards, styled by the one TourViewMode given
 * at construction. onCreateViewHolder inflates the item layout and keeps the parent's context,
 * which CurrencyManager needs later for price text. onBindViewHolder applies the mode-specific
 * styling first and then fills the fields that every mode shows. Card taps report the tour and its
 * position to onTourClicked. In search list mode, the heart icon flips the tour's favourite flag
 * in place and passes the tour to onFavoriteClicked.
 */
package com.dorrelio.android.mobileapp.view.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.databinding.ItemRvTourBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.ViewUtils
import com.dorrelio.android.mobileapp.view.base.backgroundColor
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.image
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.setMargins
import com.dorrelio.android.mobileapp.view.base.visible
import android.widget.TextView

class TourAdapter(
    private val tours: List<Tour>,
    private val currencyManager: CurrencyManager,
    private val tourViewMode: TourViewMode,
    private val onTourClicked: (Tour, Int) -> Unit,
    private val onFavoriteClicked: ((Tour) -> Unit)? = null
) : RecyclerView.Adapter<TourAdapter.ViewHolder>() {

    /**
     * Assigned on every onCreateViewHolder call, and setPriceData reads it. RecyclerView always
     * creates a holder before binding one, so the value is set before any bind.
     */
    private lateinit var context: Context
    var cityName: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemRvTourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int = tours.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = tours[position]

        // Mode styling runs before the shared fields, so later steps such as setFavoriteStatus
        // work on views whose visibility the mode has already fixed.
        when (tourViewMode) {
            TourViewMode.SEARCH_LIST_MODE -> handleSearchListMode(holder, data)
            TourViewMode.FAVORITE_TOURS_MODE -> handleFavoriteToursMode(holder)
            TourViewMode.PROVIDER_INFO_MODE -> handleProviderInfoMode(holder)
            else -> {}
        }

        holder.binding.apply {
            pictureIv.setImageByUrl(data.thumbBig)
            typeTv.text = data.type
            nameTv.text = data.name

            priceTv.setPriceData(data)
            ViewUtils.setRatingData(ratingTv, tourRatingRb, data)

            providerInfoLayout.providerIv.setImageByUrlRoundedCorners(data.providerLogo)

            providerInfoLayout.providerNameTv.text = data.providerName
            holder.setLanguageData(data.languages)
            holder.setDuration(data.tourLengthFormatted)
            holder.setStartTime(data.startTime)
            // Captures the position at bind time. The listener is replaced on each bind, so a
            // recycled card reports the tour it now shows.
            tourCard.setOnClickListener { onTourClicked(data, position) }
        }
    }

    private fun ViewHolder.setDuration(time: String) {
        binding.providerInfoLayout.providerInfo2Tv.text = time
    }

    private fun ViewHolder.setStartTime(time: String) {
        binding.apply {

            // The text is set even when empty, so a recycled card never keeps the previous tour's
            // start time.
            providerInfoLayout.providerInfo3Tv.text = time
            if (time.isNotEmpty()) {
                // Made visible only for a non-empty start time. Otherwise the view is hidden.
                providerInfoLayout.providerInfo3Tv.visible()
            } else {
                providerInfoLayout.providerInfo3Tv.gone()
            }
        }
    }

    /**
     * Only this mode shows the badge and heart and applies featured styling. The other modes hide
     * the badge and heart and leave featured styling untouched.
     */
    private fun handleSearchListMode(holder: ViewHolder, data: Tour) {
        holder.binding.apply {
            badgeTv.visible()
            favoriteIv.visible()
            ViewUtils.setBadgeData(badgeTv, data)
            setFavoriteStatus(holder, data)
            holder.setFeatured(data.featured)
        }
    }

    private fun handleFavoriteToursMode(holder: ViewHolder) {
        holder.binding.apply {
            badgeTv.gone()
            favoriteIv.gone()
        }
    }

    private fun handleProviderInfoMode(holder: ViewHolder) {
        holder.binding.apply {
            badgeTv.gone()
            favoriteIv.gone()
            // Limits the title to one line and gives tighter side margins (8) than the 16 used by
            // setFeatured.
            nameTv.maxLines = 1
            tourCard.setMargins(8, 16, 8, 16)
        }
    }

    private fun TextView.setPriceData(data: Tour) {
        text = currencyManager.getTourPriceText(this@TourAdapter.context, data.price, data.pricing)
    }

    /**
     * The click handler mutates the Tour held in the adapter's list. Later rebinds of that item
     * therefore show the toggled state without a new list.
     */
    private fun setFavoriteStatus(holder: ViewHolder, data: Tour) {

        holder.setFavoriteStatusIcon(data.isFavorite)

        holder.binding.favoriteIv.setOnClickListener {
            data.isFavorite = !data.isFavorite

            onFavoriteClicked?.invoke(data)
            // Redraws only this holder's icon and does not notify the adapter of a change.
            holder.setFavoriteStatusIcon(data.isFavorite)
        }
    }

    private fun ViewHolder.setFavoriteStatusIcon(status: Boolean) {
        binding.apply {
            if (status) {
                favoriteIv.image(R.drawable.ic_fave_filled)
            } else {
                favoriteIv.image(R.drawable.ic_fave_empty)
            }
        }
    }

    private fun ViewHolder.setFeatured(featured: Boolean) {
        binding.apply {
            val m = 16

            // Both branches set the background, elevation and margins, because a recycled card
            // would otherwise keep the previous tour's featured look.
            if (featured) {
                tourContainer.backgroundColor(R.color.colorPrimaryLight)
                tourCard.cardElevation = 4f.toFloat()

                tourCard.setMargins(m, m, m, m)
            } else {
                tourContainer.backgroundColor(android.R.color.transparent)
                tourCard.cardElevation = 2f.toFloat()

                // Non-featured cards get a bottom margin of 2 instead of 16, which packs them
                // closer together vertically.
                tourCard.setMargins(m, m, m, 2)
            }

        }
    }

    // Shows the first two languages and the number of the remaining ones
    private fun ViewHolder.setLanguageData(languages: String) {
        // The split needs ", " as the separator. For example, "English, German, French, Spanish"
        // gives 4 entries, so extraLangs is 2 and the text becomes "English,German,+2". Input with
        // two or fewer entries, including an empty string, is shown unchanged.
        val languageList = languages.split(", ").map { it.trim() }
        val extraLangs = languageList.size - 2
        var langData = languages

        if (extraLangs > 0) langData = "${languageList[0]},${languageList[1]},+$extraLangs"


        binding.providerInfoLayout.providerInfo1Tv.text = langData
    }

    /**
     * Holds the view binding so the bind helpers can reach child views without lookups.
     */
    class ViewHolder(
        val binding: ItemRvTourBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
