/*
 * One-off effects for the resume profile; the only one shows an error snackbar.
 */
package profilebuilder

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

internal sealed interface ResumeProfileEffect {
    data class ShowSnackErrorMessage(val message: TextRes) : ResumeProfileEffect
}
