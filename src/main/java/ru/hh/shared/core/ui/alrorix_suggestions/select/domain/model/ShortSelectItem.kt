package ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model

import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A row a select delegate found for a query: an item that can be chosen, or a section heading
 * between items.
 */
sealed interface ShortSelectItem {

    val isEnabled: Boolean

    /**
     * [model] is what is handed back when the item is chosen; [cellSpec] is how its row looks.
     */
    data class Item(
        val model: SelectItemData,
        val cellSpec: SelectCellSpec,
        override val isEnabled: Boolean = true,
    ) : ShortSelectItem

    data class Section(
        val id: String,
        val text: TextRes.NonCustomizableTextRes,
        override val isEnabled: Boolean = true,
    ) : ShortSelectItem
}
