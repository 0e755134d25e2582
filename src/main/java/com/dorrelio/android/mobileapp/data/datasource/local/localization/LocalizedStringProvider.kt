/*
 * Supplies user-facing error messages by looking up string resources in the Resources passed in,
 * so the language follows the configuration those Resources carry.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.localization

import android.content.res.Resources
import com.dorrelio.android.mobileapp.R

/*
 * Purpose:     Provides localized error messages
 * Class-name : LocalizedStringProvider
 */
open class LocalizedStringProvider(
    private val localizedResources: Resources
) {
    /**
     * Each getter looks its string up on every access; nothing is cached.
     */
    val internetUnavailableMessage: String
        get() = localizedResources.getString(R.string.error_no_internet_connection)

    val unknownErrorMessage: String
        get() = localizedResources.getString(R.string.error_unknown)

    val bookingCommonErrorMessage: String
        get() = localizedResources.getString(R.string.error_booking_common)

    val bookingCanceledMessage: String
        get() = localizedResources.getString(R.string.error_booking_canceled)

    /**
     * This getter and the next two return the same error_booking_common text as
     * bookingCommonErrorMessage, so editing that resource changes all four messages.
     */
    val bookingProcessingMessage: String
        get() = localizedResources.getString(R.string.error_booking_common)

    val bookingRequiresConfirmationMessage: String
        get() = localizedResources.getString(R.string.error_booking_common)

    val bookingRequiresPaymentMethodMessage: String
        get() = localizedResources.getString(R.string.error_booking_common)
}
