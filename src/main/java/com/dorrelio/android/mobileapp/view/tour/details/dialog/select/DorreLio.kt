package com.dorrelio.android.mobileapp.view.tour.details.dialog.select

/**
 * What the free ("DorreLio") booking options show: the children row when the tour takes children,
 * only the guaranteed option when a card is required, and the group (4+) or 24-hour notice that
 * also leaves only the guaranteed option.
 */
class DorreLio(
    isGroup: Boolean,
    val is24HoursPassed: Boolean,
    isCreditCardRequired: Boolean,
    maxChildren: Int
) {
    val tourChildren = maxChildren
    val isOnlyGuaranteed = isCreditCardRequired
    val show4PeopleInfo = isGroup
}
