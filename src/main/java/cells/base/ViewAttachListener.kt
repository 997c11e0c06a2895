/*
 * Callbacks for when a holder's view is attached to or detached from the window.
 */
package cells.base

import androidx.recyclerview.widget.RecyclerView

interface ViewAttachListener {
    fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder)
    fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder)
}
