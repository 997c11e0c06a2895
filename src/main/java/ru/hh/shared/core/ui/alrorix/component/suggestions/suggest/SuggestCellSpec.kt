package ru.hh.shared.core.ui.alrorix.component.suggestions.suggest

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec

/**
 * The cell a suggest entry shows ([content]) and the model it stands for.
 */
@Immutable
class SuggestCellSpec<out DataModel : Parcelable>(
    val infoModel: DataModel,
    val content: CellSpec.Content,
) {
    val cellSpec: CellSpec get() = CellSpec(content = content)
}
