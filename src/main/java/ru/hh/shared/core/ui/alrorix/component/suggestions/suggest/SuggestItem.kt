package ru.hh.shared.core.ui.alrorix.component.suggestions.suggest

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A row of a suggest sheet, keyed by [id] (unique in its list): an entry, a section title or a
 * row of chips.
 */
@Immutable
sealed class SuggestItem<out DataModel : Parcelable>(val id: String) {

    /** An entry that can be picked: the cell it shows and the model handed on when tapped. */
    class Data<out DataModel : Parcelable>(
        id: String,
        val cellSpec: SuggestCellSpec<DataModel>,
    ) : SuggestItem<DataModel>(id) {
        val infoModel: DataModel get() = cellSpec.infoModel
        val spec get() = cellSpec.cellSpec
    }

    /** A section title, not tappable. */
    class Section<out DataModel : Parcelable>(id: String, val title: TextRes) : SuggestItem<DataModel>(id)

    class Chips<out DataModel : Parcelable>(id: String, val chips: List<SuggestChipSpec<DataModel>>) : SuggestItem<DataModel>(id)
}
