/*
 * Lays out a list of image URLs as a vertical collage for a RecyclerView. The constructor's list
 * is grouped once into CollageImage rows by generateCollage. Each row's CollageType picks both the
 * holder layout, which shows one image or a pair, and the bottom margin. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then work only from those rows, so the list shows one
 * item per row, not one per image.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.databinding.ItemRvCollageDoubleBinding
import com.dorrelio.android.mobileapp.databinding.ItemRvCollageSingleBinding
import com.dorrelio.android.mobileapp.view.base.dpToPx
import com.dorrelio.android.mobileapp.view.base.invisible
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.setMargins
import com.dorrelio.android.mobileapp.view.base.visible
import java.util.LinkedList

/**
 * context is used only to turn the fixed dp widths into pixels while binding.
 */
class CollageImagesAdapter(
    private val context: Context,
    private val images: List<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val SINGLE_VIEW_TYPE = 1
        private const val DOUBLE_VIEW_TYPE = 2
    }

    /**
     * Three of the four types share view type 1, so their holders are recycled among one another;
     * margin is a bottom margin in dp passed to setMargins.
     */
    enum class CollageType(val viewType: Int, val margin: Int) {
        FULL_SCREEN(viewType = SINGLE_VIEW_TYPE, margin = 16),
        WIDE(viewType = SINGLE_VIEW_TYPE, margin = 16),
        SQUARE(viewType = SINGLE_VIEW_TYPE, margin = 8),
        DOUBLE_IMAGE(viewType = DOUBLE_VIEW_TYPE, margin = 8);
    }

    /**
     * images holds one URL for the single types and one or two for DOUBLE_IMAGE; a pair row with
     * one URL comes only from the leftover case in generateCollage.
     */
    data class CollageImage(val type: CollageType, val images: List<String>)

    private inner class SingleImageViewHolder(val binding: ItemRvCollageSingleBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class DoubleImageViewHolder(val binding: ItemRvCollageDoubleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Built once during construction, after images is assigned, and never rebuilt afterwards.
     */
    private val collageImages = generateCollage()

    override fun getItemViewType(position: Int) = collageImages[position].type.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SINGLE_VIEW_TYPE -> SingleImageViewHolder(
                ItemRvCollageSingleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> DoubleImageViewHolder(
                ItemRvCollageDoubleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val collageImage = collageImages[position]
        when (holder.itemViewType) {
            SINGLE_VIEW_TYPE -> {
                val singleHolder = holder as SingleImageViewHolder
                // Width is set on every bind because a holder made for one single type may be
                // reused for another; for example, a SQUARE row bound to a holder last used for
                // FULL_SCREEN would otherwise keep MATCH_PARENT.
                val layoutWidth = when (collageImage.type) {
                    CollageType.FULL_SCREEN -> ViewGroup.LayoutParams.MATCH_PARENT
                    CollageType.SQUARE -> 167.dpToPx(context)
                    CollageType.WIDE -> 248.dpToPx(context)
                    else -> 0
                }
                singleHolder.binding.collageIv.apply {
                    setImageByUrl(collageImage.images.first())
                    // Assigning the params back, rather than only changing them, makes the view
                    // apply the new width.
                    layoutParams = layoutParams.apply {
                        width = layoutWidth
                    }
                    setMargins(bottomMarginDp = collageImage.type.margin)
                }
            }
            DOUBLE_VIEW_TYPE -> {
                val doubleHolder = holder as DoubleImageViewHolder
                doubleHolder.binding.apply {
                    collageFirstIv.setImageByUrl(collageImage.images.first())
                    // For a one-URL row, first and last are the same URL, so the second view gets
                    // the first image and is then hidden.
                    collageSecondIv.setImageByUrl(collageImage.images.last())
                    if (collageImage.images.size == 2) {
                        collageSecondIv.visible()
                    } else {
                        collageSecondIv.invisible()
                    }
                    root.setMargins(bottomMarginDp = collageImage.type.margin)
                }
            }
        }
    }

    override fun getItemCount() = collageImages.size

    /**
     * Fixed layouts cover one to five images; for example, 4 images give SQUARE, a pair, then
     * SQUARE. Zero, or six and more, go to the general loop, and zero yields no rows.
     */
    private fun generateCollage(): List<CollageImage> {
        return when (images.size) {
            1 -> listOf(CollageImage(type = CollageType.FULL_SCREEN, images = images))
            2 -> listOf(
                CollageImage(type = CollageType.WIDE, images = listOf(images[0])),
                CollageImage(type = CollageType.WIDE, images = listOf(images[1])),
            )
            3 -> listOf(
                CollageImage(type = CollageType.WIDE, images = listOf(images[0])),
                CollageImage(type = CollageType.DOUBLE_IMAGE, images = listOf(images[1], images[2]))
            )
            4 -> listOf(
                CollageImage(type = CollageType.SQUARE, images = listOf(images[0])),
                CollageImage(type = CollageType.DOUBLE_IMAGE, images = listOf(images[1], images[2])),
                CollageImage(type = CollageType.SQUARE, images = listOf(images[3])),
            )
            5 -> listOf(
                CollageImage(type = CollageType.SQUARE, images = listOf(images[0])),
                CollageImage(type = CollageType.DOUBLE_IMAGE, images = listOf(images[1], images[2])),
                CollageImage(type = CollageType.DOUBLE_IMAGE, images = listOf(images[3], images[4])),
            )
            else -> {
                var row = LinkedList<CollageImage>()
                var i = 0
                var buffer = mutableListOf<String>()
                // Each image whose index is a multiple of 3 gets its own SQUARE row, and the two
                // after it fill a pair; with 7 images, indices 0, 3 and 6 are squares and 1-2 and
                // 4-5 are pairs, giving 5 rows.
                images.forEach { image ->
                    // add single image
                    if (i % 3 == 0) {
                        row.add(CollageImage(type = CollageType.SQUARE, images = listOf(image)))
                    }
                    // add two images
                    else {
                        buffer.add(image)
                        if (buffer.size == 2) {
                            // A copy is stored because buffer is cleared and reused for the next
                            // pair.
                            row.add(CollageImage(type = CollageType.DOUBLE_IMAGE, images = ArrayList(buffer)))
                            buffer.clear()
                        }
                    }
                    i++
                }

                // A half-filled pair remains only when the count is 2 more than a multiple of 3;
                // for example, 8 images leave index 7 alone in a one-image DOUBLE_IMAGE row.
                if (buffer.size != 0) row.add(CollageImage(type = CollageType.DOUBLE_IMAGE, images = buffer))
                row
            }
        }
    }
}
