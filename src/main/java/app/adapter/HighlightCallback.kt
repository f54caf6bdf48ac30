/*
 * Drives drag-to-reorder for the rows of a LocationAdapter list through ItemTouchHelper, with a
 * background colour fade on the dragged row. When a drag starts, onSelectedChanged fades the row's
 * root2 background from transparent to the selected-row colour over 150 ms. Each onMove asks the
 * adapter to move a location between two adapter positions. When the drag ends, clearView notifies
 * the adapter and fades the colour back out. Both fades share one animator field, and each new
 * fade cancels the one before it so that two animations never write the same background.
 */
package app.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import adapter.LocationAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import pelrano.com.riseset.R

class HighlightCallback(
    private val adapter: LocationAdapter,
    private val context: Context
) : ItemTouchHelper.Callback() {

    /**
     * Holds the fade that is running, if any, so that the next fade can cancel it before it
     * starts.
     */
    private var activeAnimator: ValueAnimator? = null

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        // ItemTouchHelper reports the idle state with a null holder when a drag ends; clearView
        // handles that case, so only a non-idle state starts the fade-in.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            val holder = viewHolder as LocationAdapter.LocationHolder
            activeAnimator?.cancel()
            // ArgbEvaluator blends each colour channel separately, so every update value is a
            // packed ARGB Int that setBackgroundColor accepts.
            activeAnimator = ValueAnimator.ofObject(ArgbEvaluator(), Color.TRANSPARENT, ContextCompat.getColor(context, R.color.selected_row_background)).apply {
                duration = 150
                addUpdateListener { animator ->
                    fadeBackgroundIn(viewHolder, animator)
                }
                start()
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        /* do nothing */
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Runs once per finished drag, after the last onMove of that drag.
        adapter.notifyPositionChanged()

        val holder = viewHolder as LocationAdapter.LocationHolder
        activeAnimator?.cancel()
        activeAnimator = ValueAnimator.ofObject(ArgbEvaluator(), ContextCompat.getColor(context, R.color.selected_row_background), Color.TRANSPARENT).apply {
            duration = 150
            addUpdateListener { animator ->
                fadeBackgroundOut(viewHolder, animator)
            }
            start()
        }
    }

    /**
     * Up and down are allowed for dragging and zero for swiping, so no swipe is ever started.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper that the item now sits at the target position.
        adapter.moveLocation(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    private fun fadeBackgroundOut(viewHolder: RecyclerView.ViewHolder?, animator: ValueAnimator) {
        (viewHolder as LocationAdapter.LocationHolder).root2.setBackgroundColor(animator.animatedValue as Int)
    }

    private fun fadeBackgroundIn(viewHolder: RecyclerView.ViewHolder?, animator: ValueAnimator) {
        (viewHolder as LocationAdapter.LocationHolder).root2.setBackgroundColor(animator.animatedValue as Int)
    }
}
