package ru.hh.shared.core.ui.alrorix.component.snackbar.addon

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * The icon before a snackbar's text, tinted by what the message tells.
 */
@Immutable
data class SnackbarIconAddon(
    val icon: IconRes,
    val tint: SnackbarIconAddonTint = SnackbarIconAddonTint.Neutral,
)
