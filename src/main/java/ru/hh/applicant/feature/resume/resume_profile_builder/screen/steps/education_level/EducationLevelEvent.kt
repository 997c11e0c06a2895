package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What the education level step shows once: a message in its snackbar.
 */
sealed interface EducationLevelEvent {
    data class ShowMessage(val text: TextRes) : EducationLevelEvent
}
