package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The skills levels section's analytics: its events carry the section's source (the resume or the
 * key skills editor).
 */
@InjectConstructor
class EvriVoSectionAnalytics(
    private val params: EvriVoSectionParams,
) : ScreenAnalytics(HhtmContext.RESUME_KEY_SKILL) {

    override val commonParams: Map<String, String>
        get() = mapOf("source" to params.source.name.lowercase())

    /** The levels chosen were saved. */
    fun trackLevelsSaved() = trackEvent("skills_levels_saved")
}
