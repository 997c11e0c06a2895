package ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a select sheet shows: a loading indicator, an error with a retry button, or its items.
 */
@Immutable
sealed interface SelectSpec<out DataModel : Parcelable> {

    data object Loading : SelectSpec<Nothing>

    data class Error(val errorSpec: SelectErrorSpec) : SelectSpec<Nothing>

    /**
     * The items, how they are picked ([selectType]), the apply button under them (none when null)
     * and the text of how many are picked (none when null).
     */
    data class Data<DataModel : Parcelable>(
        val selectType: SelectType,
        val selectItems: List<SelectItem<out Parcelable>>,
        val buttonFloatingContainerSpec: BottomSheetFloatingContainerSpec,
        val buttonSpec: ButtonSpec?,
        val selectAllState: TextRes? = null,
    ) : SelectSpec<DataModel> {

        enum class SelectType {
            Checkbox,
            Label,
            Radio,
        }
    }
}
