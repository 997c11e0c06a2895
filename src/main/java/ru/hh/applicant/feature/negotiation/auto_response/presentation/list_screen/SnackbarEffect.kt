/*
 * One-off effect asking the UI to show a snackbar with the given appearance.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance

sealed class SnackbarEffect {
    class ShowSnackbar(val appearance: SnackbarAppearance) : SnackbarEffect()
}
