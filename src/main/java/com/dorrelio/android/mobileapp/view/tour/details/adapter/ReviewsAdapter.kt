/*
 * Shows reviews in a RecyclerView, optionally followed by one extra row whose button calls
 * allButtonClick. setData replaces the adapter's own list and redraws every row. getItemCount and
 * getItemViewType both work out the extra row from withAllButton and the list size, so it appears
 * only when there is at least one review. The four star drawables are loaded once at construction,
 * and each row picks a pair by its review type.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.Review
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.databinding.ItemRvReviewAllBinding
import com.dorrelio.android.mobileapp.databinding.ItemRvReviewBinding

@SuppressLint("NotifyDataSetChanged")
class ReviewsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<Review>()

    var allButtonClick: () -> Unit = {}

    private val starFilledRegular: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_star_filled)
    private val starEmptyRegular: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_star_empty)
    private val starFilledTripAdviser: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_star_green_filled)
    private val starEmptyTripAdviser: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_star_green_empty)

    class ViewHolder(val binding: ItemRvReviewBinding) : RecyclerView.ViewHolder(binding.root)
    class AllViewHolder(val binding: ItemRvReviewAllBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This flag is read only when rows are counted or typed, and setting it does not notify the
     * adapter, so setData or a notify call is needed before the extra row appears or disappears.
     */
    var withAllButton: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AllViewHolder(
                ItemRvReviewAllBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ViewHolder(
                ItemRvReviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * For example, 3 reviews with withAllButton set give 4 rows, while 0 reviews give 0 rows even
     * with the flag set.
     */
    override fun getItemCount(): Int = if (withAllButton && data.size > 0) data.size + 1 else data.size

    /**
     * The extra row sits at index data.size, just past the last review, and type 1 makes
     * onCreateViewHolder inflate an AllViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (withAllButton && data.size > 0 && position == data.size) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 1) {
            val allHolder = holder as AllViewHolder
            allHolder.binding.allReviewsBtn.setOnClickListener {
                allButtonClick.invoke()
            }
        } else {
            val content = data[position]
            val dateString = context.getString(R.string.frag_details_reviewed_on_text) + " " + data[position].date
            val vh = holder as ViewHolder
            val binding = vh.binding
            binding.titleTv.text = content.title
            binding.contentTv.setShowingLine(3)
            binding.contentTv.text = content.content
            binding.dateTv.text = dateString
            // TRIPADVISER reviews get the green star pair and every other type keeps the regular
            // pair.
            var starFilled = starFilledRegular
            var starEmpty = starEmptyRegular
            if (data[position].type == ReviewsType.TRIPADVISER) {
                starFilled = starFilledTripAdviser
                starEmpty = starEmptyTripAdviser
            }
            // A null drawable leaves the rating bar's current drawable in place, so a recycled row
            // keeps whatever stars it showed before.
            starEmpty?.let {
                binding.ratingRb.setEmptyDrawable(it)
            }
            starFilled?.let {
                binding.ratingRb.setFilledDrawable(it)
            }
            binding.ratingRb.rating = data[position].rating
        }
    }

    /**
     * The given list's elements are copied into the adapter's own list, so later changes to the
     * caller's list are not shown.
     */
    fun setData(list: List<Review>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
