/*
 * Shows a one-paragraph terms notice in which the terms and privacy labels are HTML anchors parsed
 * into link spans, with a fixed font, size and colour. The init block reads the view type from XML
 * first, then applies styling, then builds the text, so setTermsAndCondition sees the parsed type.
 * Link targets and labels come from string resources.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.view.base.textColor

/**
 * Styled TextView widget for displaying terms and conditions in Login and Registration screens.
 *
 * @param context: The context This TextView is running in.
 * @param attrs: The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr: The default style to apply to this view.
 */
class TermsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Only 1 selects the registration text; any other value gives the login text.
     */
    private companion object {
        @Deprecated("Use this as param in XML")
        const val LOGIN_VIEW_TYPE = 0

        @Deprecated("Use this as param in XML")
        const val REGISTRATION_VIEW_TYPE = 1
    }

    private var viewType = LOGIN_VIEW_TYPE

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TermsTextView,
            0,
            0
        ).run {
            try {
                // Reads index 0 of the TermsTextView styleable array and falls back to 0, the
                // login text, when the attribute is absent; recycle in finally releases the
                // TypedArray even if reading fails.
                viewType = getInteger(0, 0)
            } finally {
                recycle()
            }
        }
        try {
            // If the font cannot be loaded, the default typeface stays in place.
            typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_regular)
        } catch (e: Exception) {
        }
        // setTextSize(float) uses scaled pixels.
        textSize = 13.0f
        setLinkTextColor(ContextCompat.getColor(context, R.color.textColorRegular))
        textColor(R.color.textColorRegular)
        letterSpacing = -0.03f
        setTermsAndCondition()
    }

    /**
     * setTermsAndCondition(): Set terms and condition on TextView
     */
    @Suppress("DEPRECATION")
    private fun setTermsAndCondition() {
        val description = if (viewType == REGISTRATION_VIEW_TYPE)
            context.getString(R.string.tv_terms_register)
        else
            context.getString(R.string.tv_terms_login)
        val termsText = "<a href=\"" +
                context.getString(R.string.link_terms) +
                "\">" +
                context.getString(R.string.app_terms_conditions) +
                "</a> "
        val andText = context.getString(R.string.app_and)
        val privacyText = "<a href=\"" +
                context.getString(R.string.link_security_privacy) +
                "\">" +
                context.getString(R.string.app_privacy_statement) +
                "</a> "
        val htmlText = "$description $termsText $andText $privacyText"
        // The fromHtml overload that takes a flag exists from API 24; older versions use the
        // deprecated overload, whose warning is suppressed above.
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
        movementMethod = LinkMovementMethod.getInstance()
    }
}
