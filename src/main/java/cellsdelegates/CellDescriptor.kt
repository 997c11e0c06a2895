package cellsdelegates

import cells.base.Actionable
import cellsframework.CellDiffingStrategy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A cell's diffing strategy from what describes it: cells of the same [type] are the same item,
 * and their content is unchanged while the [payload] is equal. A changed item hands its new
 * payload on as the change.
 */
class CellDescriptor(
    private val type: Any,
    private val payload: Any?,
) : ReadOnlyProperty<Any?, CellDiffingStrategy> {

    private val strategy = Strategy()

    override fun getValue(thisRef: Any?, property: KProperty<*>): CellDiffingStrategy = strategy

    private inner class Strategy : CellDiffingStrategy {

        private fun other(item: AdapterItem): CellDescriptor? =
            ((item as? Actionable)?.getActions() as? CellDescriptor.Strategy)?.descriptor

        val descriptor: CellDescriptor get() = this@CellDescriptor

        override fun areItemsTheSame(newItem: AdapterItem): Boolean = other(newItem)?.type == type

        override fun areContentsTheSame(newItem: AdapterItem): Boolean =
            other(newItem)?.let { it.type == type && it.payload == payload } ?: false

        override fun getChangePayload(newItem: AdapterItem): Any? = other(newItem)?.payload
    }
}
