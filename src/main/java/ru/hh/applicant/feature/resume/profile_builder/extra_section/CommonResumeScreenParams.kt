package ru.hh.applicant.feature.resume.profile_builder.extra_section

import java.io.Serializable
import ru.hh.applicant.feature.resume.profile_builder.base.element.EditProfileFeatureParams
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo

/**
 * Where a resume section's screen is shown: in a step of the wizard, or in the profile's editing with its field options.
 */
sealed class CommonResumeScreenParams : Serializable {

    data class Wizard(val stepInfo: WizardStepInfo) : CommonResumeScreenParams()

    data class Profile(val params: EditProfileFeatureParams) : CommonResumeScreenParams()

    companion object {
        private const val serialVersionUID = 1L
    }
}
