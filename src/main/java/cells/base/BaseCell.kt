package cells.base

import androidx.recyclerview.widget.RecyclerView
import cellitem.CellItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * Данный базовый класс можно использовать для реализации
 * класса с поведением однотипным для всех ячеек
 */
abstract class BaseCell : AdapterItem, CellLayout, Stickable, ViewHolderListener, Actionable {
    /**
     * Starts as null until nested items are assigned.
     */
    override var items: List<CellItem>? = null

    /** A disabled cell shows dimmed and takes no clicks; a cell that can be disabled overrides it. */
    open val isDisabled: Boolean = false

    /**
     * Called each time the cell's view is attached to the list, that is shown; withOnShown sets it.
     */
    var shownListener: (() -> Unit)? = null

    /** The listeners run, besides [shownListener], each time the cell is shown, one a key; withOnShownKey sets them. */
    val shownKeyListeners: MutableMap<Int, () -> Unit> = linkedMapOf()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        shownKeyListeners.values.forEach { it.invoke() }
        shownListener?.invoke()
    }

    /** Whether [other] is this cell in a new list, by the cell's own diffing strategy. */
    fun isSameItem(other: AdapterItem): Boolean = getActions().areItemsTheSame(other)

    /** Whether [other] shows the same content as this cell. */
    fun isSameContent(other: AdapterItem): Boolean = getActions().areContentsTheSame(other)

    /** What changed between this cell and [other], for a partial rebind; null rebinds it whole. */
    fun getChangePayload(other: AdapterItem): Any? = getActions().getChangePayload(other)
}
