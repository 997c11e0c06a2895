package items

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A list item that keeps its [id] while its content changes.
 */
interface DisplayableItem : AdapterItem {
    val id: String
}
