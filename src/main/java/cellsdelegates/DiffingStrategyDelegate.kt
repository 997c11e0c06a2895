package cellsdelegates

import cellsframework.CellDiffingStrategy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A cell's diffing strategy from two comparisons of the cell ([T]) with the cell that takes its
 * place: by default cells of the same class are the same item, and equal cells have the same
 * content. A cell of another class is never the same item.
 */
class DiffingStrategyDelegate<T : Any>(
    private val areItemsTheSame: (T, T) -> Boolean = { _, _ -> true },
    private val areContentsTheSame: (T, T) -> Boolean = { old, new -> old == new },
) : ReadOnlyProperty<T, CellDiffingStrategy> {

    override fun getValue(thisRef: T, property: KProperty<*>): CellDiffingStrategy = object : CellDiffingStrategy {

        @Suppress("UNCHECKED_CAST")
        private fun compare(newItem: AdapterItem, comparison: (T, T) -> Boolean): Boolean =
            newItem.javaClass == thisRef.javaClass && comparison(thisRef, newItem as T)

        override fun areItemsTheSame(newItem: AdapterItem): Boolean = compare(newItem, areItemsTheSame)

        override fun areContentsTheSame(newItem: AdapterItem): Boolean = compare(newItem, areContentsTheSame)
    }
}
