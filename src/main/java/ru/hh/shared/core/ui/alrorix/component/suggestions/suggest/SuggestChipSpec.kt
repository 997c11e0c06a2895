package ru.hh.shared.core.ui.alrorix.component.suggestions.suggest

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A chip of a suggest's chip row: the model it stands for, its id and its label.
 */
@Immutable
class SuggestChipSpec<out DataModel : Parcelable>(
    val infoModel: DataModel,
    val id: String,
    val text: TextRes,
) {
    val chipSpec: DataChipSpec<DataModel> get() = DataChipSpec(id, text, infoModel)
}
