package ru.hh.applicant.feature.resume.profile_builder.wizard.step

import java.io.Serializable
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep

/**
 * The wizard's step that a section of the resume builder is shown in; a section edited outside the wizard has none.
 */
data class WizardStepInfo(
    val step: ResumeCompletionStep?,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
