package diffingdelegate

import cellsframework.CellDiffingStrategy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellBase

/**
 * The diffing strategy of a compound cell whose payload is a [T]: a cell of the same class with an
 * equal payload is the same item, and it shows the same content while it is as clickable and has the
 * same separator. The strategy is made once, for the first cell that asks, and kept.
 */
class DiffingStrategyDelegate<T, S : CellDiffingStrategy> : ReadOnlyProperty<CompoundCellBase<*, *, T>, S> {

    private var strategy: S? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: CompoundCellBase<*, *, T>, property: KProperty<*>): S =
        strategy ?: (object : CellDiffingStrategy {

            private fun other(newItem: AdapterItem): CompoundCellBase<*, *, *>? =
                (newItem as? CompoundCellBase<*, *, *>)?.takeIf { it.javaClass == thisRef.javaClass }

            override fun areItemsTheSame(newItem: AdapterItem): Boolean = other(newItem)?.payload == thisRef.payload

            override fun areContentsTheSame(newItem: AdapterItem): Boolean = other(newItem)?.let {
                it.payload == thisRef.payload && it.isClickable == thisRef.isClickable && it.separatorType == thisRef.separatorType
            } ?: false
        } as S).also { strategy = it }
}
