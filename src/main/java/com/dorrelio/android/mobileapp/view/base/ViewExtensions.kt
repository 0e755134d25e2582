/*
 * Extension functions for Android views, images, text, navigation, fragments and time formatting,
 * each acting on its receiver and keeping no shared state between calls. A few build on each
 * other: dpToPx converts sizes for setMargins and scrollToBottom, and createBitmapWithBorder draws
 * the ring for setImageRoundedByUrl. getTabPositionByDescription finds the index that
 * removeTabByDescription deletes, and the private hoursMinutesToFormatString renders the output of
 * both time converters. expand and collapse animate layout height frame by frame and report
 * completion through the given callback. setNavigationResult and getNavigationResult are a pair
 * that pass a value between back stack entries under a shared key.
 */
package com.dorrelio.android.mobileapp.view.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ViewTarget
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.internal.Callback
import com.dorrelio.android.mobileapp.internal.ImageGlideModule
import com.dorrelio.android.mobileapp.internal.getDefaultInterpolator
import com.google.android.material.tabs.TabLayout

/**
 * The focused view supplies the window token the input method needs, so with no focused view
 * nothing happens.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
/**
 * Passing this group as the parent lets the layout root's XML layout params be resolved; with
 * attachToRoot false the inflated view is returned unattached.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns the ViewTarget that Glide's into produces for this view.
 */
fun <T> ImageView.setImageByUrl(image: T, showProgressBar: Boolean = true): ViewTarget<ImageView, Drawable> {
    return ImageGlideModule.getDefaultGlideRequestBuilder(
            context,
            R.drawable.ic_placeholder_tour,
            image,
            showProgressBar
    ).into(this)
}


/**
 * The loaded bitmap is circle-cropped, optionally given a ring of borderSize pixels, and then
 * shown as a circular RoundedBitmapDrawable.
 */
fun <T> ImageView.setImageRoundedByUrl(
        image: T,
        borderSize: Float = 0f,
        borderColor: Int = Color.WHITE
) {
    ImageGlideModule.getDefaultGlideRequestBuilderBitmap(
            context,
            R.drawable.provider_logo_round_placeholder,
            image,
            7f,
            20f
    )
            .apply(RequestOptions.circleCropTransform())
            .into(object : BitmapImageViewTarget(this) {
                override fun setResource(resource: Bitmap?) {
                    // A null resource clears the image instead of leaving an old picture in place.
                    if (resource != null) {
                        val bitmapResult =
                                if (borderSize > 0) resource.createBitmapWithBorder(
                                        borderSize,
                                        borderColor
                                ) else resource
                        val circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(
                                        resources,
                                        bitmapResult
                                )
                        circularBitmapDrawable.isCircular = true
                        setImageDrawable(circularBitmapDrawable)
                    } else {
                        setImageDrawable(null)
                    }
                }
            })
}

/**
 * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image with a
 * radius of roundCorners pixels.
 */
fun ImageView.setImageByUrlRoundedCorners(
        image: String,
        roundCorners: Int = 20
) {
    ImageGlideModule.getDefaultGlideRequestBuilder(
            context,
            R.drawable.provider_logo_rounded_corners_placeholder,
            image
    ).transform(
            CenterCrop(),
            RoundedCorners(roundCorners)
    ).into(this)
}

/**
 * Output grows by borderSize on every side. For a 100x80 bitmap with borderSize 4, the canvas is
 * 108x88, the radius is min(50, 40) = 40, and the centre is (54, 44).
 */
fun Bitmap.createBitmapWithBorder(
        borderSize: Float,
        borderColor: Int = Color.WHITE
): Bitmap {
    val realBorderSize = (2 * borderSize).toInt()
    val spaceXDiv2 = width / 2
    val spaceYDiv2 = height / 2
    val radius = Math.min(spaceXDiv2, spaceYDiv2).toFloat()
    val circleX = spaceXDiv2.toFloat() + borderSize
    val circleY = spaceYDiv2.toFloat() + borderSize
    val paint = Paint()
    val output =
            Bitmap.createBitmap(width + realBorderSize, height + realBorderSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    // Clears the canvas to fully transparent, so only the circle and ring end up opaque.
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    canvas.drawCircle(
            circleX,
            circleY,
            radius,
            paint
    )
    // SRC_IN keeps bitmap pixels only where the filled circle was drawn, which clips the image to
    // that circle.
    paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(
            this,
            borderSize,
            borderSize,
            paint
    )
    // The ring is stroked on the same radius with width borderSize, so half of it overlaps the
    // image edge and half lies in the added margin.
    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderSize
    canvas.drawCircle(
            circleX,
            circleY,
            radius,
            paint
    )
    return output
}

fun ImageView.image(@DrawableRes drawableRes: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
}

fun View.backgroundColor(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Each argument is in dp, and null leaves that margin unchanged. Both checks run for
 * ConstraintLayout params because they are also margin params; the second block then sets start
 * and end instead of left and right.
 */
fun View.setMargins(
        leftMarginDp: Int? = null,
        topMarginDp: Int? = null,
        rightMarginDp: Int? = null,
        bottomMarginDp: Int? = null
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        leftMarginDp?.let { p.leftMargin = it.dpToPx(context) }
        topMarginDp?.let { p.topMargin = it.dpToPx(context) }
        rightMarginDp?.let { p.rightMargin = it.dpToPx(context) }
        bottomMarginDp?.let { p.bottomMargin = it.dpToPx(context) }
        requestLayout()
    }
    if (layoutParams is ConstraintLayout.LayoutParams) {
        val p = layoutParams as ConstraintLayout.LayoutParams
        leftMarginDp?.let { p.marginStart = it.dpToPx(context) }
        topMarginDp?.let { p.topMargin = it.dpToPx(context) }
        rightMarginDp?.let { p.marginEnd = it.dpToPx(context) }
        bottomMarginDp?.let { p.bottomMargin = it.dpToPx(context) }
        requestLayout()
    }
}

/**
 * The result is truncated toward zero, so 16dp at density 2.625 gives 42.0 and then 42.
 */
fun Int.dpToPx(context: Context): Int {
    val sizeDp = this.toFloat()
    val r = context.resources
    val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            sizeDp,
            r.displayMetrics
    )
    return px.toInt()
}

fun TextView.textColor(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.leftDrawable(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

/**
 * Every UnderlineSpan already in the text gets a ClickableSpan over the same range. The listener
 * receives that span's index in the order getSpans returned them, for example 0 for the first
 * underlined link.
 */
fun CharSequence.makeUnderlineClickable(listener: (position: Int) -> Unit): SpannableString {
    return SpannableString(this).apply {
        getSpans(
            0,
            this@makeUnderlineClickable.length,
            UnderlineSpan::class.java
        )?.forEachIndexed { position, unit ->
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.invoke(position)
                }

                // Keeps the underline but leaves the text colour from the paint unchanged, because
                // only isUnderlineText is set.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, getSpanStart(unit), getSpanEnd(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * Only afterTextChanged forwards the text, so the listener gets the full new string once per edit.
 */
fun EditText.setOnTextChangeListener(textChangeListener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            textChangeListener.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * setText runs only when the text differs. An equal value causes no text-watcher callbacks and no
 * cursor reset, but a different value still triggers them.
 */
fun EditText.setTextSilently(text: String) {
    if (this.text.toString() != text) {
        setText(text)
    }
}

fun SearchView.addQueryTextChangeListener(textChangeListener: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning false leaves submission to the SearchView's default handling.
        override fun onQueryTextSubmit(query: String?) = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null query is passed on as an empty string.
            textChangeListener.invoke(newText ?: "")
            return true
        }
    })
}

/**
 * Any exception thrown by navigate is caught and printed, so a failed navigation leaves the
 * current destination in place.
 */
fun NavController.safeNavigate(id: Int, bundle: Bundle?) {
    try {
        this.navigate(id, bundle)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A null argument makes this a no-op.
 */
fun NavController.safeNavigate(navDirections: NavDirections? = null) {
    navDirections?.let {
        try {
            this.navigate(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Reads from the current entry what setNavigationResult wrote into the previous entry, matched by
 * the same key. Returns null when there is no entry.
 */
fun <T> Fragment.getNavigationResult(key: String = "result") =
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

fun <T> Fragment.setNavigationResult(key: String = "result", result: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * The transaction is not added to the back stack.
 */
fun FragmentManager.showFragment(containerResId: Int, fragment: Fragment) {
    beginTransaction().replace(containerResId, fragment).commit()
}

fun FragmentManager.showFragmentWithAnim(containerResId: Int, fragment: Fragment) {
    // The arguments are enter, exit, pop-enter and pop-exit animations in that order; 0 means the
    // outgoing fragment has no exit animation.
    beginTransaction().setCustomAnimations(
            R.anim.slide_from_left_to_right,
            0,
            R.anim.slide_from_left_to_right,
            R.anim.slide_from_right_to_left
    ).replace(containerResId, fragment).commit()
}

/**
 * Measures the view at the parent's exact width with unbounded height to get its full height. It
 * then grows the view from 1px to that height, and switches to WRAP_CONTENT on the final frame so
 * later content changes can resize it.
 */
fun View.expand(endAnimCallback: Callback<Boolean>?) {
    val parentWidth = (parent as? View)?.width ?: 0
    measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight

    // Starting at 1 rather than 0 keeps the view laid out while it is being made visible.
    layoutParams.height = 1
    visible()
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height = if (interpolatedTime == 1f) {
                endAnimCallback?.callback(true)
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Expansion speed of 1dp/ms
    a.duration =
            ((targetHeight / context.resources.displayMetrics.density).toInt() * 1).toLong()
    a.interpolator = getDefaultInterpolator()
    startAnimation(a)
}

/**
 * Uses the current measuredHeight as the starting point, so the view must already be laid out. On
 * the final frame the view is set to GONE, not to height 0, and the callback fires.
 */
fun View.collapse(endAnimCallback: Callback<Boolean>?) {
    val initialHeight = measuredHeight
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                this@collapse.gone()
                endAnimCallback?.callback(true)
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Collapse speed of 1dp per 1.8ms
    a.duration =
            ((initialHeight / context.resources.displayMetrics.density).toInt() * 1.8).toLong()
    a.interpolator = getDefaultInterpolator()
    startAnimation(a)
}

/**
 * On every move gesture, this reports whether the given child's bottom is still below the top of
 * this view's visible drawing rect. Returning false leaves the touch unconsumed, so scrolling
 * still works. The Rect is reused across events.
 */
fun View.setChildViewOnScreenListener(view: View, action: (visible: Boolean) -> Unit) {
    val visibleScreen = Rect()
    setOnTouchListener { _, event ->
        if (event?.action == MotionEvent.ACTION_MOVE) {
            getDrawingRect(visibleScreen)
            action.invoke(visibleScreen.top < view.bottom)
        }
        false
    }
}

/**
 * Only the top edge is checked, so a view far below the visible area also counts as visible.
 */
fun NestedScrollView.isViewVisible(view: View): Boolean {
    val scrollBounds = Rect()
    getDrawingRect(scrollBounds)

    val top = view.y

    return scrollBounds.top < (top + view.height)
}

/**
 * The first scroll makes the last item laid out. After layout, the posted block sets offset = list
 * height - item height - margin. For example, an 800px list, a 120px item and 16dp at density 2
 * give 800 - 120 - 32 = 648, so the item's bottom sits 32px above the list's bottom. This requires
 * a non-null adapter and a LinearLayoutManager.
 */
fun RecyclerView.scrollToBottom(additionalBottomMarginDp: Int) {
    val bottomMarginPx = additionalBottomMarginDp.dpToPx(context)
    val layoutManager = layoutManager as LinearLayoutManager
    val lastItemPosition = adapter!!.itemCount - 1
    layoutManager.scrollToPositionWithOffset(lastItemPosition, 0)
    // findViewByPosition only finds views that are laid out, so the lookup waits for the next
    // frame.
    post {
        val lastItemView = layoutManager.findViewByPosition(lastItemPosition)
        if (null != lastItemView) {
            val offset = measuredHeight - lastItemView.measuredHeight - bottomMarginPx
            layoutManager.scrollToPositionWithOffset(
                    lastItemPosition,
                    offset
            )
        }
    }
}

/**
 * Checks the visibility flag of the last item's view, not its on-screen position. Returns false
 * when that view is not laid out, when the list is empty, or when any exception occurs, such as a
 * null adapter.
 */
fun RecyclerView.isBottomViewVisible(): Boolean {
    try {
        val lastItemPosition = adapter!!.itemCount - 1
        val visibility =
                layoutManager?.findViewByPosition(lastItemPosition)?.visibility
        return (visibility == View.VISIBLE)
    } catch (e: Exception) {
        //no action
    }
    return false
}

fun Activity.openGooglePlay() {
    val appPackageName = packageName
    try {
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
        )
        // The market URI is tried first. If no app handles it, the https store page is opened, and
        // that second call is not guarded.
        intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
        )
    }
}

/**
 * The new view takes the old view's id, layout params and child index. Nothing happens when this
 * view has no parent.
 */
fun View.replaceViewBy(newView: View) {
    parent?.let {
        val id = id
        val layoutParams = layoutParams
        val parent = parent as ViewGroup
        val index = parent.indexOfChild(this)
        parent.removeViewAt(index)

        newView.id = id
        newView.layoutParams = layoutParams

        parent.addView(newView, index)
    }
}

fun View.getMeasurements(): Pair<Int, Int> {
    // Both zero specs are UNSPECIFIED, so this returns the view's unconstrained size and
    // overwrites its measured size until the next layout pass.
    measure(0, 0)
    return this.measuredWidth to this.measuredHeight
}

fun TabLayout.removeTabByDescription(description: String) {
    val position = getTabPositionByDescription(description)
    // Rechecked because the lookup returns 0 when nothing matches, and tab 0 must not be removed
    // by mistake.
    if (getTabAt(position)?.contentDescription == description) {
        removeTabAt(position)
    }
}

/**
 * @return TabLayout.Tab position
 */
fun TabLayout.getTabPositionByDescription(description: String): Int {
    // Returns the first matching position when several tabs share a description.
    repeat(tabCount) { position ->
        if (getTabAt(position)?.contentDescription == description) {
            return position
        }
    }
    // When no tab matches this returns 0.
    return 0
}

fun TextView.setTimeLeft(lengthLeftSec: Int) {
    text = "${context.getString(R.string.app_left)}: ${lengthLeftSec.secToTimeFormatString(context)}"
}

/**
 * @return time format string in context locale ("HH:mm hours" or "mm minutes")
 */
fun Int.secToTimeFormatString(context: Context): String {
    // Zero or negative seconds become 0:00. For 3725 seconds, hours is 1 and minutes is 62 % 60 =
    // 2.
    val hours = if (this > 0) this / 3600 else 0
    val minutes = if (this > 0) this % 3600 / 60 else 0
    return hoursMinutesToFormatString(context, hours, minutes)
}

/**
 * @return time format string in context locale ("HH:mm hours" or "mm minutes")
 */
fun String.apiHoursMinutesToFormatString(context: Context): String {
    // Expects "hours:minutes", so "2:30" gives 2 and 30. Any parse failure falls back to the
    // zero-hour, zero-minute result.
    try {
        val hours = this.substringBefore(":").toInt()
        val minutes = this.substringAfter(":").toInt()
        return hoursMinutesToFormatString(context, hours, minutes)
    } catch (e: Exception) {
        //do nothing
    }
    return hoursMinutesToFormatString(context, 0, 0)
}

/**
 * @return time format string in context locale ("HH:mm hours" or "mm minutes")
 */
private fun hoursMinutesToFormatString(context: Context, hours: Int, minutes: Int) =
        if (hours == 0) {
            val minStringRes = context.getString(R.string.app_minutes)
            String.format("%2d $minStringRes", minutes)
        } else {
            val hourStringRes =
                    if (hours < 2) context.getString(R.string.app_hour) else context.getString(R.string.app_hours)
            String.format("%2d:%02d $hourStringRes", hours, minutes)
        }
