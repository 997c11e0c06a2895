package ru.hh.shared.core.ui.cells_framework.delegationadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cells.base.Actionable
import cells.base.CellLayout
import cells.base.ViewHolderListener

/**
 * A list adapter of cells: each cell gives its layout, makes its view holder and binds it, and
 * compares itself with the cell that takes its place when a new list is submitted.
 */
open class DelegationAdapter<T : AdapterItem> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<T> = emptyList()
        private set

    /** Shows [newItems] at once, without comparing them with the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<T>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    /** Shows [newItems], updating only the cells that changed. */
    fun submitList(newItems: List<T>) {
        val oldItems = items
        items = newItems.toList()
        DiffUtil.calculateDiff(ItemsDiff(oldItems, items)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = (items[position] as CellLayout).getLayoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        items.first { (it as CellLayout).getLayoutId() == viewType }
            .let { it as CellLayout }
            .createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (items[position] as? ViewHolderListener)?.onBindViewHolder(holder, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        listenerOf(holder)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        listenerOf(holder)?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        listenerOf(holder)?.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        listenerOf(holder)?.onFailedToRecycleView(holder) ?: false

    private fun listenerOf(holder: RecyclerView.ViewHolder): ViewHolderListener? =
        items.getOrNull(holder.bindingAdapterPosition) as? ViewHolderListener

    private class ItemsDiff(
        private val oldItems: List<AdapterItem>,
        private val newItems: List<AdapterItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return (old as? Actionable)?.getActions()?.areItemsTheSame(new) ?: (old == new)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return (old as? Actionable)?.getActions()?.areContentsTheSame(new) ?: (old == new)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            (oldItems[oldItemPosition] as? Actionable)?.getActions()?.getChangePayload(newItems[newItemPosition])
    }
}
