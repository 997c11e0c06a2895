package cells.base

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
}
