package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view

import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation

/**
 * A click in a resume's statistics block: its main button, which carries the recommendation it
 * shows, or another button.
 */
sealed class ResumeStatisticsClick {

    abstract val action: ResumeStatisticsAction

    data class Main(
        val resumeId: String,
        val recommendation: ResumeRecommendation,
        override val action: ResumeStatisticsAction,
    ) : ResumeStatisticsClick()

    data class Secondary(override val action: ResumeStatisticsAction) : ResumeStatisticsClick()
}
