/*
 * Groups an optional label with the cells shown in the dream job section.
 */
package employer.info.ui

import androidx.compose.runtime.Immutable
import cells.base.BaseCell
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
data class DreamJobSectionUiModel(
    val label: TextRes?,
    val dreamJobCells: List<BaseCell>
)
