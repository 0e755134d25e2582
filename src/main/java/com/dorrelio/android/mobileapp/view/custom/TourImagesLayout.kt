/*
 * Shows a swipeable row of images loaded from URL strings, with a page indicator attached to the
 * pager. The layout is inflated and attached to this frame in init. initView must then be called
 * to supply the URLs, and as the pager asks for pages the adapter builds one centre-cropped
 * ImageView per URL.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dorrelio.android.mobileapp.databinding.ItemTourImagesBinding
import com.dorrelio.android.mobileapp.view.base.setImageByUrl

class TourImagesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemTourImagesBinding
    /**
     * Set only by initView; reading it earlier throws, since it is lateinit.
     */
    private lateinit var images: List<String>

    init {
        binding = ItemTourImagesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Binds the given image urls to the ViewPager and attaches the page indicator.
     */
    fun initView(imagesData: List<String>) {
        images = imagesData

        binding.run {
            imagesVp.adapter = ImageAdapter(context, images)
            pageIndicator.attachToPager(imagesVp)
        }
    }

    /**
     * Tour images viewPage sub-Adapter class
     */
    private class ImageAdapter(private val context: Context, private val images: List<String>) : PagerAdapter() {
        /**
         * instantiateItem returns the ImageView itself as the page key, so a page matches its key
         * only when both are the same view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return images.count()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = ImageView(context)
            view.run {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageByUrl(images[position])
            }

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the view that instantiateItem added, so it is removed directly.
            container.removeView(`object` as View)
        }
    }
}
