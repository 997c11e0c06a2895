package selectitem

import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem as SelectListItem

/**
 * A row of a select list as the profile's select delegates build it: an item with its cell.
 */
sealed class ShortSelectItem {

    abstract fun toSelectListItem(): SelectListItem

    data class Cell(
        val selectItemData: SelectItemData,
        val cellSpec: SelectCellSpec,
    ) : ShortSelectItem() {

        override fun toSelectListItem(): SelectListItem = SelectListItem.Item(model = selectItemData, cellSpec = cellSpec)
    }
}
