/*
 * Shortens its text to a set number of lines ending in dots and a clickable more label, and swaps
 * to the full text with a clickable less label when tapped; tapping less collapses it again.
 * mainText holds the full text, taken from XML at inflation or from setShowingLine, and
 * saveState.isCollapse records which form is showing. setShowingLine is the entry point: it sets
 * maxLines and then either builds the expanded text at once or registers a one-shot layout
 * listener that builds the collapsed text. The collapsed text waits for layout because it needs
 * lineCount and the line ends.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dorrelio.android.mobileapp.R

class ShowMoreTextView : AppCompatTextView {
    /**
     * Once true, the layout listener stops replacing mainText with the view's current text, which
     * may already carry an appended label.
     */
    private var isAlreadySet = false
    private var mainText: String? = null
    /**
     * Read by setShowingLine and set by both the collapse and expand paths; it starts collapsed,
     * so the first setShowingLine call collapses the text.
     */
    private var saveState = SaveState()
    private lateinit var showMore: String
    private lateinit var showLess: String
    private var showingLine = 5
    private val dots = "..."
    /**
     * Margin of characters removed on top of the dots and label length before the suffix is
     * appended.
     */
    private val SPARE_CHARACTERS = 5
    private var showMoreTextColor = 0
    private var showLessTextColor: Int = 0

    /**
     * Both constructors load the labels and colours from resources, and in either case the
     * collapsed line count starts at 5.
     */
    constructor(context: Context) : super(context) {
        showMore = context.getString(R.string.app_more)
        showLess = context.getString(R.string.app_less)
        showingLine = 5
        showMoreTextColor = context.getColor(R.color.textColorShowMore)
        showLessTextColor = context.getColor(R.color.textColorShowMore)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        showMore = context.getString(R.string.app_more)
        showLess = context.getString(R.string.app_less)
        showingLine = 5
        showMoreTextColor = context.getColor(R.color.textColorShowMore)
        showLessTextColor = context.getColor(R.color.textColorShowMore)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Takes the text set in XML as the full text before any label is appended.
        mainText = text.toString()
    }

    /**
     * Waits for the next layout pass, because lineCount and layout only reflect the new maxLines
     * after the view has been measured again.
     */
    private fun addShowMore() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    val text = text.toString()
                    //  Keep the full text the first time only
                    if (!isAlreadySet) {
                        mainText = text
                        isAlreadySet = true
                    }
                    var displayText = ""
                    //  Collapse only when the text has more lines than should be shown
                    if (showingLine < lineCount) {
                        val lineIndex = showingLine
                        var startIndex = 0

                        // Get String Till DesignatedIndex & adding to Display Text
                        for (i in 0 until lineIndex) {
                            // getLineEnd gives the offset just past line i, newline included, so
                            // joining the pieces yields the text from 0 to the end of the last
                            // kept line.
                            val endIndex = layout.getLineEnd(i)
                            displayText += text.substring(startIndex, endIndex)
                            startIndex = endIndex
                        }
                        // For example, if the kept lines hold 200 characters and the more label
                        // were 4 characters long, endIndex is 200 - (3 + 4 + 5) = 188, and the
                        // result is 188 characters plus a 7-character suffix, 195 in all;
                        // coerceAtLeast sets endIndex to 0 when the kept lines are shorter than
                        // the suffix plus margin.
                        val fullText = displayText
                        // Leave room for the dots, the "show more" label and some spare characters
                        val endIndex =
                            (displayText.length - (dots.length + showMore.length + SPARE_CHARACTERS)).coerceAtLeast(0)
                        // Get Text from start to endIndex
                        displayText = displayText.substring(0, endIndex)
                        Log.d(TAG, "Text: $displayText")
                        Log.d(TAG, "Text: $fullText")
                        // adding Show More
                        displayText += dots + showMore
                        // Marked collapsed so that a later setShowingLine call rebuilds the
                        // collapsed form.
                        saveState.isCollapse = true
                        // setting text
                        setText(displayText)
                        // Must run after setText, because it places its spans on the last
                        // characters of the text just set.
                        setShowMoreColoringAndClickable()
                    } else {
                        // Reached when the text already fits in showingLine lines; nothing is
                        // shortened, isCollapse keeps its old value and only an error is logged.
                        try {
                            throw Exception("Line Number cannot be exceed total line count")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "Error: " + e.message)
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // Removing the listener in finally means it runs for a single layout pass even
                    // when building the text throws; each addShowMore call adds a fresh listener.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun setShowMoreColoringAndClickable() {
        val ss = SpannableString(text)
        Log.d(TAG, "Text: $text")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The line limit is lifted before the full text is restored, so the full text lays
                // out uncollapsed.
                maxLines = Int.MAX_VALUE
                text = mainText
                saveState.isCollapse = false
                // Runs after the full text is set, because it appends the less label to whatever
                // text the view holds.
                showLessButton()
                Log.d(TAG, "Item clicked: $mainText")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Both spans cover the last dots.length + showMore.length characters, for example 188 to
        // 195 in the 195-character text above, so the dots are tappable and coloured together with
        // the label.
        ss.setSpan(
            clickableSpan,
            text.length - (dots.length + showMore.length),
            text.length,
            0
        )
        ss.setSpan(
            ForegroundColorSpan(showMoreTextColor),
            text.length - (dots.length + showMore.length),
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it, onClick
        // would not fire.
        movementMethod = LinkMovementMethod.getInstance()
        setText(ss, TextView.BufferType.SPANNABLE)
    }

    private fun showLessButton() {
        val displayText = text.toString() + dots + showLess
        val ss = SpannableString(displayText)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Restores the line limit and schedules the collapse for the next layout; the
                // listener leaves mainText alone while isAlreadySet is true.
                maxLines = showingLine
                addShowMore()
                Log.d(TAG, "Item clicked: ")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        ss.setSpan(
            clickableSpan,
            displayText.length - (dots.length + showLess.length),
            displayText.length,
            0
        )
        ss.setSpan(
            ForegroundColorSpan(showLessTextColor),
            displayText.length - (dots.length + showLess.length),
            displayText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        movementMethod = LinkMovementMethod.getInstance()
        setText(ss, TextView.BufferType.SPANNABLE)
    }

    /**
     * Call this Method to set Number of line to be displayed in View.
     *
     * @param lineNumber Number of Line to be shown before show more.
     */
    fun setShowingLine(lineNumber: Int) {
        // A count of 0 is rejected with a printed stack trace only, and every field stays
        // unchanged.
        if (lineNumber != 0) {
            showingLine = lineNumber
            val currentText = text.toString()
            // Only text without an appended label becomes the new full text, so calling this while
            // collapsed or expanded keeps the full text stored earlier.
            if (!currentText.endsWith(dots + showMore) && !currentText.endsWith(dots + showLess)) {
                mainText = currentText
                isAlreadySet = true
            }
            maxLines = showingLine
            if (saveState.isCollapse) {
                addShowMore()
            } else {
                // In the expanded state, the limit set above is lifted again and the less label is
                // appended to the current text.
                maxLines = Int.MAX_VALUE
                showLessButton()
            }
        } else {
            try {
                throw Exception("Line Number cannot be 0")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class SaveState {
        var isCollapse = true
    }

    companion object {
        private val TAG = ShowMoreTextView::class.java.name
    }
}
