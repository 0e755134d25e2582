/*
 * Picks the item a fling on a LinearLayoutManager list snaps to, using horizontal velocity only.
 * Above 400 it goes to the last visible item and below 400 to the first visible one, so slow
 * flings and leftward flings both go to the first visible item.
 */
package com.dorrelio.android.mobileapp.view.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperOneByOne : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }
        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstChild = linearLayoutManager.findFirstVisibleItemPosition()
        val lastChild = linearLayoutManager.findLastVisibleItemPosition()
        val currentPosition = layoutManager.getPosition(currentView)
        var targetPos = currentPosition
        // At exactly 400 neither branch runs and the currently snapped item is kept; velocityY is
        // never read.
        if (velocityX > 400) {
            targetPos = lastChild
        }

        // Below the threshold, snap to the first visible item
        if (velocityX < 400) {
            targetPos = firstChild
        }

        // If it's invalid position, return NO_POSITION
        if (targetPos == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }
        return targetPos
    }
}
