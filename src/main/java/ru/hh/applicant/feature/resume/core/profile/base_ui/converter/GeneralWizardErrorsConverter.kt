package ru.hh.applicant.feature.resume.core.profile.base_ui.converter

import ru.hh.applicant.feature.resume.core.network.exception.ConditionsException

/**
 * The message a wizard's step shows when the server refused its resume for broken conditions.
 */
class GeneralWizardErrorsConverter {

    fun convert(error: ConditionsException): String = error.message.orEmpty()
}
