package ru.hh.applicant.core.model.resume.resume_profile

import java.io.Serializable

/**
 * One step of the resume wizard: a screen the app knows ([Static]), or one the server describes
 * ([Dynamic]). [id] tells the steps apart.
 */
sealed class ResumeCompletionStep : Serializable {

    abstract val id: String

    /** A known screen of [type], showing the fields of [fieldOptions], with the moderator's notes on it. */
    data class Static(
        val type: StaticStepType,
        val fieldOptions: FieldOptions,
        val bubbles: List<ModerationNote>,
    ) : ResumeCompletionStep() {
        override val id: String get() = type.id
    }

    /** A screen the server describes under [id], with its [title] and what it shows. */
    data class Dynamic(
        override val id: String,
        val title: String?,
        val stepContent: DynamicStepContent,
    ) : ResumeCompletionStep()

    companion object {
        private const val serialVersionUID = 1L
    }
}
