package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit

import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.model.Level

/**
 * The skills levels section as it shows: loading, failed, or the skills with their levels and whether they are
 * being saved.
 */
sealed interface EvriVoSectionUiState {

    data object Loading : EvriVoSectionUiState

    data class Error(val error: Throwable) : EvriVoSectionUiState

    data class Content(val skills: List<Skill>, val isSaving: Boolean) : EvriVoSectionUiState

    /** A skill, its chosen [level] (none yet) and whether that level is a verified one. */
    data class Skill(val id: String, val name: String, val level: Level?, val isVerified: Boolean)
}
