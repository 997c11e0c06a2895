package events

import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * The items a select screen applied, with the request code of the select that opened it.
 */
data class SelectedEvent(
    val items: List<SelectItemData>,
    val requestCode: Int,
)
