/*
 * Selects which per-mode styling TourAdapter applies to every bound card.
 */
package com.dorrelio.android.mobileapp.view.base.adapter

enum class TourViewMode {
    SEARCH_LIST_MODE,
    FAVORITE_TOURS_MODE,
    PROVIDER_INFO_MODE
}
