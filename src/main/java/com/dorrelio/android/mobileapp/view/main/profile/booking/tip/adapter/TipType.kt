/*
 * Lists the two tip choices, recommended and custom.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.adapter

enum class TipType {
    RECOMMENDED, CUSTOM;
}
