package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit

/**
 * What the skills levels section tells its screen once.
 */
sealed interface EvriVoSectionEvent {

    /** Some skills leave a verified level: the applicant is asked before they are saved. */
    data object ConfirmNotVerifiedLevels : EvriVoSectionEvent

    data class SaveError(val error: Throwable) : EvriVoSectionEvent

    /** The levels are saved; [showSnack] when something changed. */
    data class Saved(val showSnack: Boolean) : EvriVoSectionEvent
}
