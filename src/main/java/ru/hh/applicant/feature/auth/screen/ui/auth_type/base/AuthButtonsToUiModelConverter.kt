/*
 * Turns sign-in types into button models, keeping the input's order and any repeats, and titles
 * each one with the string that ResourceSource returns for the type's AuthStrings id.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import resources.AuthStrings
import ru.hh.applicant.feature.auth.screen.data.model.AuthButtonsType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The sign-in types as the screen's buttons, each with its title.
 */
@InjectConstructor
class AuthButtonsToUiModelConverter(private val resourceSource: ResourceSource) {

    /**
     * An empty list gives an empty list; for example, [VK, PHONE] gives two models, with VK's
     * first.
     */
    fun convert(buttons: List<AuthButtonsType>): List<AuthButtonUiModel> =
        buttons.map { type -> AuthButtonUiModel(type, resourceSource.getString(titleOf(type))) }

    /**
     * The when has no else branch and covers every type, so a new AuthButtonsType constant won't
     * compile until it gets a title here.
     */
    private fun titleOf(type: AuthButtonsType): Int = when (type) {
        AuthButtonsType.VK -> AuthStrings.buttonVk
        AuthButtonsType.OK -> AuthStrings.buttonOk
        AuthButtonsType.MAIL -> AuthStrings.buttonMail
        AuthButtonsType.ESIA -> AuthStrings.buttonEsia
        AuthButtonsType.GPLUS -> AuthStrings.buttonGoogle
        AuthButtonsType.PHONE_OR_EMAIL -> AuthStrings.buttonPhoneOrEmail
        AuthButtonsType.PHONE -> AuthStrings.buttonPhone
        AuthButtonsType.EMAIL -> AuthStrings.buttonEmail
        AuthButtonsType.FIND_EMPLOYERS -> AuthStrings.buttonFindEmployers
        AuthButtonsType.MORE -> AuthStrings.buttonMore
    }
}
