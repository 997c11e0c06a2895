package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What the any-job screen is told once: a message, an error, the snackbar's hiding, its closing
 * and the resume the positions were made for.
 */
sealed interface AnyJobScreenEvent {
    data class MessageEvent(val message: TextRes) : AnyJobScreenEvent
    data class ErrorEvent(val error: Throwable) : AnyJobScreenEvent
    data object HideSnackbarEvent : AnyJobScreenEvent
    data object CloseEvent : AnyJobScreenEvent
    data class ResumeSelectedEvent(val resumeId: String) : AnyJobScreenEvent
}
