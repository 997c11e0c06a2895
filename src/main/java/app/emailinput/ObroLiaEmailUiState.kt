/*
 * Holds the entered email and the configuration of the next button.
 */
package app.emailinput

import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel

data class ObroLiaEmailUiState(
    val email: String,
    val nextButtonState: ButtonModel.Config
)
