/*
 * UI model for one vacancy sort option: its id, label text and icon, marked immutable for Compose.
 */
package app.vacancy.sort

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
internal data class VacancySortOrderUiModel(
    val sortOrderId: String,
    val sortOrderLabel: TextRes,
    val sortOrderIcon: IconRes,
)
