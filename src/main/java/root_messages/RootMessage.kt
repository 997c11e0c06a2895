package root_messages

import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint

/**
 * A message the profile root shows once.
 */
sealed interface RootMessage {

    /**
     * A snackbar with the text of [stringRes] and its icon tinted by [addonTint].
     */
    data class Snackbar(
        val stringRes: Int,
        val addonTint: SnackbarIconAddonTint,
    ) : RootMessage
}
