package com.dorrelio.android.mobileapp.view.tour.details.dialog.select

/**
 * A paid booking; showAdditionalPriceInfo is true when only part of the total is payable now.
 */
class PaidTour(val showAdditionalPriceInfo: Boolean)
