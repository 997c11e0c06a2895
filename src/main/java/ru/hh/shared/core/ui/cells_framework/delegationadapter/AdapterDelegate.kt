package ru.hh.shared.core.ui.cells_framework.delegationadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import viewbinding.ViewBindingHolder

/**
 * Shows one kind of the items of a [DelegationAdapter]: its rows have the layout
 * [getItemViewType] (also their view type) and hold the binding the delegate made for them.
 */
abstract class AdapterDelegate<T : AdapterItem> : AdapterPart {

    abstract fun getItemViewType(): Int

    abstract fun isForViewType(item: AdapterItem): Boolean

    abstract fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder)

    /** The view type of [item]'s row; every row of a delegate has the same one unless it says otherwise. */
    open fun viewTypeOf(item: AdapterItem): Int = getItemViewType()

    open fun onCreateViewHolder(item: AdapterItem, parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(viewTypeOf(item), parent, false))

    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = Unit

    @Suppress("UNCHECKED_CAST")
    internal fun bind(item: AdapterItem, holder: RecyclerView.ViewHolder) = onBindViewHolder(item as T, holder)

    /** A row that keeps the bindings made for its view. */
    class Holder(view: View) : RecyclerView.ViewHolder(view), ViewBindingHolder {
        override var bindings: Map<KClass<out ViewBinding>, ViewBinding>? = null
        override var binding: ViewBinding? = null
    }
}
