/*
 * Changes LinearSnapHelper so that a fling moves at most one item from the item nearest the snap
 * point, and the sign of the velocity picks the direction.
 */
package taltelin.mlplank.helpers

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewFullPage : LinearSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val centerView: View? = findSnapView(layoutManager)
        // If no view is found to snap to, NO_POSITION is returned and no snap happens.
        if (centerView == null) return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(centerView)
        var targetPosition = -1
        if (layoutManager.canScrollHorizontally()) {
            // A velocity of zero counts as forward.
            targetPosition = if (velocityX < 0) {
                position - 1
            } else {
                position + 1
            }
        }
        // When both axes can scroll, the vertical result replaces the horizontal one.
        if (layoutManager.canScrollVertically()) {
            targetPosition = if (velocityY < 0) {
                position - 1
            } else {
                position + 1
            }
        }

        val firstItem = 0
        val lastItem: Int = layoutManager.getItemCount() - 1
        // The target is kept within range: with 5 items, a forward fling from item 4 gives 5,
        // which is clamped back to 4.
        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem))
        return targetPosition
    }
}
