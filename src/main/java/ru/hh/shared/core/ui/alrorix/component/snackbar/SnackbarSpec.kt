package ru.hh.shared.core.ui.alrorix.component.snackbar

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a snackbar shows: its text and an optional icon before it.
 */
@Immutable
data class SnackbarSpec(
    val text: TextRes,
    val addon: SnackbarIconAddon? = null,
)
