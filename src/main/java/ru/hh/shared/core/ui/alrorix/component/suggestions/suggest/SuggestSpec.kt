package ru.hh.shared.core.ui.alrorix.component.suggestions.suggest

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * What a suggest sheet shows under its search field, and the space between its rows.
 */
@Immutable
data class SuggestSpec<DataModel : Parcelable>(
    val state: State<DataModel>,
    val spacing: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X,
) {
    @Immutable
    sealed interface State<DataModel : Parcelable> {
        /** Nothing typed yet, or nothing found. */
        class Empty<DataModel : Parcelable> : State<DataModel>

        class Loading<DataModel : Parcelable> : State<DataModel>

        data class Data<DataModel : Parcelable>(val dataItems: List<SuggestItem<DataModel>>) : State<DataModel>
    }
}
