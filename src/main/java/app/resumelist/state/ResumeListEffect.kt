package app.resumelist.state

import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Sealed, so a when expression over effects can cover all cases without an else branch.
 */
sealed interface ResumeListEffect {
    data class ShowSnack(val message: TextRes, val addon: SnackbarIconAddon) : ResumeListEffect
    data class ScrollToTop(val animate: Boolean = false) : ResumeListEffect
    data class ProgressDialog(val show: Boolean) : ResumeListEffect
    data object ReselectTab : ResumeListEffect
    data class ShowMergeResumeBanner(val isVisible: Boolean) : ResumeListEffect
}
