/*
 * Contact form state: the phone and email strings and the next button's config.
 */
package request.wizard.contacts

import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel

data class ObroLiaContactsUiState(
    val phone: String,
    val email: String,
    val nextButtonState: ButtonModel.Config
)
