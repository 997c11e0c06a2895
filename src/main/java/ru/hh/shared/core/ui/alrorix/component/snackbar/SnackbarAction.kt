package ru.hh.shared.core.ui.alrorix.component.snackbar

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A snackbar's button: its [text], and the [payload] its tap hands back as [SnackbarEvent.ActionClick].
 */
@Immutable
data class SnackbarAction(
    val text: TextRes,
    val payload: Any? = null,
)
