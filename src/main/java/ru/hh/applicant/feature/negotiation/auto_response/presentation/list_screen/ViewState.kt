/*
 * Models what the auto response list screen renders: either a Data state holding list items, a
 * blocking loader flag and the bottom button's look, or a single Error state.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import androidx.compose.runtime.Immutable
import resources.ErrorStrings as Strings
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItem
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed class ViewState {
    @Immutable
    data class Data(
        val items: List<AutoResponseListItem> = emptyList(),
        val showBlockingLoad: Boolean = false,
        val hideButton: Boolean = true,
        val buttonLabel: TextRes = TextRes.fromRes(Strings.autoResponseListButton),
        val buttonStyle: ButtonSpec.Style = ButtonSpec.Style.Accent,
        val buttonMode: ButtonSpec.Mode = ButtonSpec.Mode.Primary
    ) : ViewState()

    @Immutable
    data object Error : ViewState()
}
