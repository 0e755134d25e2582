/*
 * Builds preconfigured Glide requests for images. Both public builders load the given source with
 * automatic disk caching and use the placeholder resource as the error image. While loading, they
 * show either an animated accent-coloured spinner from getProgressBar or that same resource.
 * @GlideModule registers the class with Glide's annotation processor as the app-wide module.
 */
package com.dorrelio.android.mobileapp.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.dorrelio.android.mobileapp.R

@GlideModule
class ImageGlideModule : AppGlideModule() {
    companion object {
        fun <T> getDefaultGlideRequestBuilder(
            context: Context,
            placeholder: Int,
            image: T,
            showProgressBar: Boolean = true
        ): RequestBuilder<Drawable> {
            return Glide.with(context)
                    .load(image)
                    .apply(
                            RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .let { if(showProgressBar) it.placeholder(getProgressBar(context)) else it.placeholder(placeholder) }
                                    .error(placeholder)
                    )
        }

        fun <T> getDefaultGlideRequestBuilderBitmap(
            context: Context,
            placeholder: Int,
            image: T,
            progressWidth: Float = 13.0f,
            progressHeight: Float = 55.0f
        ): RequestBuilder<Bitmap> {
            // Decodes as a Bitmap and always uses the spinner, sized by progressWidth and
            // progressHeight.
            return Glide.with(context)
                .asBitmap()
                .load(image)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(getProgressBar(context, progressWidth, progressHeight))
                        .error(placeholder)
                )
        }

        private fun getProgressBar(
            context: Context,
            width: Float = 13.0f,
            height: Float = 55.0f
        ): CircularProgressDrawable {
            // Each call creates a new drawable: width becomes the stroke width and height the
            // centre radius, both in pixels, and start() makes it spin while shown.
            return CircularProgressDrawable(context).apply {
                strokeWidth = width
                centerRadius = height
                setColorSchemeColors(context.resources.getColor(R.color.colorAccent, context.theme))
                start()
            }
        }
    }
}
