package ru.hh.shared.core.ui.alrorix.component.snackbar

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a snackbar shows: its text, an optional icon before it and an optional action after it.
 */
@Immutable
data class SnackbarSpec(
    val text: TextRes,
    val addon: SnackbarIconAddon? = null,
    val action: SnackbarAction? = null,
)
