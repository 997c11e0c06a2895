package ru.hh.shared.core.ui.alrorix.component.suggestions.suggest

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec

/**
 * The cell a suggest entry shows ([content], its right part, alignment, paddings and divider) and
 * the model it stands for.
 */
@Immutable
class SuggestCellSpec<out DataModel : Parcelable>(
    val infoModel: DataModel,
    val content: CellSpec.Content,
    val right: CellSpec.Right? = null,
    val align: CellSpec.Align = CellSpec.Align.Center,
    val paddings: CellSpec.Paddings = CellSpec.Paddings.All,
    val showDivider: Boolean = false,
) {
    val cellSpec: CellSpec
        get() = CellSpec(content = content, right = right, align = align, paddings = paddings, hasSeparator = showDivider)
}
