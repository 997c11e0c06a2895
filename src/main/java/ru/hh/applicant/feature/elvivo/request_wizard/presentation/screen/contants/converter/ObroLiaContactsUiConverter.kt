/*
 * Turns the wizard state into the contacts screen's state. The fields echo the request's phone and
 * email, the button's label follows the mode, and the button's active flag is the validator's
 * verdict on both contacts.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.converter

import request.wizard.contacts.ObroLiaContactsUiState
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaModel
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.utils.ObroLiaContactsValidator
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import wizardresources.ObroLiaStrings

/**
 * The request's phone and email, and the next button, which goes on only once both are valid (a save in an edit).
 */
@InjectConstructor
class ObroLiaContactsUiConverter(
    private val resourceSource: ResourceSource,
    private val contactsValidator: ObroLiaContactsValidator,
) {
    /**
     * Example: phone "+7 (999) 123-45-67" has 11 digits and only allowed signs, so with a valid
     * email the button is active. An empty phone has 0 digits, so the button stays inactive. The
     * button is always visible.
     */
    fun convert(state: ObroLiaFeature.State): ObroLiaContactsUiState {
        val request = state.request
        return ObroLiaContactsUiState(
            phone = request.phone,
            email = request.email,
            nextButtonState = ButtonModel.Config(
                textString = resourceSource.getString(
                    if (state.mode == ObroLiaModel.EDIT) ObroLiaStrings.save else ObroLiaStrings.next
                ),
                isActive = contactsValidator.isPhoneValid(request.phone) && contactsValidator.isEmailValid(request.email),
                isVisible = true,
            ),
        )
    }
}
