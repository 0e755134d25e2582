/*
 * Lists InfoItem title and description pairs as rows whose description opens and closes when the
 * title is tapped. Binding resets every row to closed. The tap handler then reads the
 * description's current height to choose between the expand and collapse helpers, and turns the
 * arrow to match.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.databinding.ItemRvAdditionalInfoBinding
import com.dorrelio.android.mobileapp.view.base.collapse
import com.dorrelio.android.mobileapp.view.base.expand

class AdditionalInfoAdapter(private val data: List<InfoItem>) :
    RecyclerView.Adapter<AdditionalInfoAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRvAdditionalInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemRvAdditionalInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        with(holder.binding) {
            titleTv.text = item.title
            descriptionTv.text = item.description
            // A reused row starts closed, with the arrow at 0°.
            descriptionTv.clearAnimation()
            // Height 0 is the closed state that the click handler tests for. Assigning
            // layoutParams again makes the view lay itself out at that height.
            descriptionTv.layoutParams = descriptionTv.layoutParams.apply { height = 0 }
            arrowIv.animate().cancel()
            arrowIv.rotation = 0f
            titleLayout.setOnClickListener {
                // A height of 0 or 1 pixel counts as closed, so a row left at 1 pixel still opens.
                // Any other height collapses the row.
                if (descriptionTv.height == 0 || descriptionTv.height == 1) {
                    descriptionTv.expand(null)
                    // The arrow turns to 180° over 100 ms while the row is open. The cancel() call
                    // on rebind stops this animation from finishing on a reused row.
                    arrowIv.animate().rotation(180f).setDuration(100).start()
                } else {
                    descriptionTv.collapse(null)
                    arrowIv.animate().rotation(0f).setDuration(100).start()
                }
            }
        }

    }

}
