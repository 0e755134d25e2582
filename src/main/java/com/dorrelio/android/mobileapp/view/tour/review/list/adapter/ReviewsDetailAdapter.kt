/*
 * Shows reviews in a RecyclerView, one row per Review with a quoted title, a "reviewed on" date
 * line, the content and a star rating. setData replaces the whole list and rebinds every row. The
 * context captured in onCreateViewHolder is later used by onBindViewHolder for strings and
 * drawables.
 */
package com.dorrelio.android.mobileapp.view.tour.review.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.Review
import com.dorrelio.android.mobileapp.databinding.ItemRvReviewDetailBinding

class ReviewsDetailAdapter :
    RecyclerView.Adapter<ReviewsDetailAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ItemRvReviewDetailBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is set in onCreateViewHolder, which RecyclerView calls before it binds any holder from
     * this adapter.
     */
    private lateinit var context: Context
    private var data = listOf<Review>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemRvReviewDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        // The title is wrapped in curly quotes; for example, Great becomes “Great”.
        val title = "“${item.title}”"
        // The string resource is followed by one space and then item.date exactly as stored.
        val reviewed = "${context.getString(R.string.frag_details_reviewed_on_text)} ${item.date}"

        with(holder.binding) {
            titleTv.text = title
            dateTv.text = reviewed
            contentTv.text = item.content

            // Both star drawables are resolved with the current theme on every bind. Either may be
            // null, and in that case the rating bar keeps its previous drawable.
            val filledStar = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_star_filled, context.theme)
            val unfilledStar = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_star_empty, context.theme)

            if (unfilledStar != null) {
                ratingRb.setEmptyDrawable(unfilledStar)
            }

            if (filledStar != null) {
                ratingRb.setFilledDrawable(filledStar)
            }

            ratingRb.setRating(item.rating)
        }
    }

    /**
     * The list reference is stored without copying. notifyDataSetChanged redraws every row, and an
     * empty list leaves the view with no items.
     */
    fun setData(reviews: List<Review>) {
        data = reviews
        notifyDataSetChanged()
    }
}
