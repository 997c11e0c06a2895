package ru.hh.shared.core.ui.alrorix.component.form_helper

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The text under a form field: its description, or its error while the field is invalid.
 */
@Immutable
data class FormHelperSpec(
    val description: TextRes,
    val errorText: TextRes,
    val state: State,
) {
    enum class State { Default, Invalid, Disabled }
}
