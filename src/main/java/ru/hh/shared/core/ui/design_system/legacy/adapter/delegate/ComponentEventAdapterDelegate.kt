package ru.hh.shared.core.ui.design_system.legacy.adapter.delegate

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.legacy.model.ComponentEvent

/**
 * Shows the components of a list (a block with its title) and hands a tap on one to [onEvent] as a
 * click event carrying the component's data.
 */
class ComponentEventAdapterDelegate(
    private val onEvent: (ComponentEvent.Type, ComponentEvent) -> Unit,
) : AdapterDelegate<ComponentEventAdapterDelegate.ComponentItem>() {

    data class ComponentItem(val component: Any, val title: String) : AdapterItem

    override fun getItemViewType(): Int = R.layout.list_component_item

    override fun isForViewType(item: AdapterItem): Boolean = item is ComponentItem

    override fun onBindViewHolder(item: ComponentItem, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder.itemView as TextView).text = item.title
        viewHolder.itemView.setOnClickListener {
            val event = ComponentEvent(item.component, ComponentEvent.Type.CLICK)
            onEvent(event.type, event)
        }
    }
}
