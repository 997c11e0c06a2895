/*
 * One-off courses screen effects: show a snackbar, or open the sort selection sheet.
 */
package courses.ui

import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec

internal sealed interface CoursesEffect {
    data class ShowSnackMessage(val snackbarSpec: SnackbarSpec) : CoursesEffect

    data object ShowSortSelectBottomSheet : CoursesEffect
}
