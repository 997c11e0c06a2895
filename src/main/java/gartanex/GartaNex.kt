/*
 * Base RecyclerView cell that shows Compose content in a shared layout: each bind reuses or
 * creates the ComposeCellBinding, then gives its ComposeView to the subclass via renderContent.
 */
package gartanex

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import viewbinding.ViewBindingHolder
import composecell.ComposeCellBinding
import resources.CellLayouts

abstract class GartaNex : BaseCell() {

    override fun getLayoutId(): Int {
        return CellLayouts.composeCell
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast throws if the adapter supplies any other holder type.
        val holder = viewHolder as ViewBindingHolder
        // The binding is cached on the holder, so a recycled holder does not bind the view again.
        val cellBinding = holder.binding as? ComposeCellBinding ?: ComposeCellBinding.bind(viewHolder.itemView).also {
            holder.binding = it
        }
        cellBinding.viewComposeRoot.getChildAt(0)?.requestLayout()
        renderContent(cellBinding.viewComposeRoot)
    }

    abstract fun renderContent(view: ComposeView)
}
