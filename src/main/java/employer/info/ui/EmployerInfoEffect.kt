/*
 * Closed set of one-off screen effects: none, sharing text, or showing a snackbar.
 */
package employer.info.ui

import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec

internal sealed interface EmployerInfoEffect {

    /**
     * A plain class, so no two instances compare equal.
     */
    class NoEffect : EmployerInfoEffect

    data class ShareEmployer(val text: String) : EmployerInfoEffect

    data class ShowSnackbar(val snackbarSpec: SnackbarSpec) : EmployerInfoEffect
}
