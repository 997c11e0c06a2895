/*
 * Keeps the items as a snapshot. For each item, the first registered delegate whose isForViewType
 * accepts it decides the view type, the holder and the binding. An item no delegate accepts must
 * be a CellLayout, which does those jobs itself. The decorations passed with the delegates are
 * added to and removed from the RecyclerView along with the adapter. Holder lifecycle callbacks go
 * to the item at the holder's position when that item is a ViewHolderListener. submitList diffs
 * through the items' Actionable actions and falls back to equality.
 */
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

    /**
     * Replaced, never changed in place: setItems and submitList copy the incoming list, and
     * removeAt builds a new one.
     */
    var items: List<T> = emptyList()
        private set

    /**
     * Order matters, because delegateOf picks the first delegate that accepts an item.
     */
    private val delegates = mutableListOf<AdapterDelegate<*>>()
    private val decorations = mutableListOf<RecyclerView.ItemDecoration>()

    /**
     * Adds the delegates that show the items that aren't cells, and the decorations of the rows.
     */
    fun addDelegates(vararg parts: AdapterPart) {
        // A part that is both a delegate and a decoration goes into both lists. A part that is
        // neither is ignored.
        parts.forEach { part ->
            if (part is AdapterDelegate<*>) delegates.add(part)
            if (part is RecyclerView.ItemDecoration) decorations.add(part)
        }
    }

    fun getItemAt(position: Int): T = items[position]

    fun removeAt(position: Int) {
        // For example, removing position 1 from [a, b, c] leaves [a, c], and RecyclerView is told
        // only that row 1 left.
        items = items.filterIndexed { index, _ -> index != position }
        notifyItemRemoved(position)
    }

    fun clear() = setItems(emptyList())

    private fun delegateOf(item: AdapterItem): AdapterDelegate<*>? = delegates.firstOrNull { it.isForViewType(item) }

    /**
     * An item with no delegate is cast to CellLayout, and its layout id becomes its view type. A
     * non-CellLayout item without a delegate throws ClassCastException here.
     */
    private fun viewTypeOf(item: AdapterItem): Int = delegateOf(item)?.viewTypeOf(item) ?: (item as CellLayout).getLayoutId()

    /** Shows [newItems] at once, without comparing them with the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<T>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    /** Shows [newItems], updating only the cells that changed. */
    fun submitList(newItems: List<T>) {
        val oldItems = items
        // The items are replaced before the updates are dispatched, so the binds those updates
        // trigger already read the new list.
        items = newItems.toList()
        DiffUtil.calculateDiff(ItemsDiff(oldItems, items)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewTypeOf(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView passes only the view type, so the first current item of that type stands in
        // for it. Every item sharing a view type therefore has to produce a compatible holder.
        val item = items.first { viewTypeOf(it) == viewType }
        return delegateOf(item)?.onCreateViewHolder(item, parent)
            ?: (item as CellLayout).createViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        decorations.forEach(recyclerView::addItemDecoration)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        decorations.forEach(recyclerView::removeItemDecoration)
    }

    /**
     * A full bind, with an empty payload list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        val delegate = delegateOf(item)
        // A delegate binds only items that aren't ViewHolderListeners. A listener item binds
        // itself with the payloads even when a delegate accepts it, so only listener items ever
        // see payloads.
        if (delegate != null && item !is ViewHolderListener) {
            delegate.bind(item, holder)
        } else {
            (item as? ViewHolderListener)?.onBindViewHolder(holder, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        listenerOf(holder)?.onViewAttachedToWindow(holder)
        // The item's delegate is called after the item's own listener. A holder without a position
        // (-1) finds no item, and nothing is called.
        items.getOrNull(holder.bindingAdapterPosition)?.let(::delegateOf)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        listenerOf(holder)?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        listenerOf(holder)?.onViewRecycled(holder)
    }

    /**
     * With no listener the result is false, so RecyclerView does not keep the view.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        listenerOf(holder)?.onFailedToRecycleView(holder) ?: false

    /**
     * The item at the holder's current adapter position, if that item is a ViewHolderListener. An
     * unknown position yields null.
     */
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
            // An Actionable item whose actions are not null decides through them. Otherwise plain
            // equality is used, so for such items "same item" and "same contents" are one check.
            return (old as? Actionable)?.getActions()?.areItemsTheSame(new) ?: (old == new)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return (old as? Actionable)?.getActions()?.areContentsTheSame(new) ?: (old == new)
        }

        /**
         * Null when the old item isn't Actionable or has no actions, so its row is rebound without
         * a payload.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            (oldItems[oldItemPosition] as? Actionable)?.getActions()?.getChangePayload(newItems[newItemPosition])
    }
}
