package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view

import audit.ResumeAuditData

/**
 * A click on the resume's statistics block: its main button ([Main], with the item it names) or
 * one of its other parts ([Secondary]); [viewAction] is the part clicked.
 */
sealed class StatisticsAction {

    abstract val viewAction: StatisticsViewAction

    data class Main(
        val itemType: String,
        val itemId: String,
        override val viewAction: StatisticsViewAction,
    ) : StatisticsAction()

    data class Secondary(override val viewAction: StatisticsViewAction) : StatisticsAction()

    companion object {
        /**
         * The click the statistics block's cells report ([ResumeStatisticsAction]) as the part it
         * stands for; null for a click that asks nothing.
         */
        fun of(action: ResumeStatisticsAction): StatisticsAction? {
            val viewAction = when (action) {
                is ResumeStatisticsAction.DorvaDexAction -> StatisticsViewAction.SimilarVacancies
                is ResumeStatisticsAction.OpenForResultAction,
                is ResumeStatisticsAction.ShowHistoryAction -> StatisticsViewAction.Views
                is ResumeStatisticsAction.OpenScreenAction -> StatisticsViewAction.Negotiations
                is ResumeStatisticsAction.RaiseInSearchAction -> StatisticsViewAction.UpdatePublishDate
                is ResumeStatisticsAction.CompleteResumeAction,
                is ResumeStatisticsAction.FixRemarksAction -> StatisticsViewAction.Completion
                is ResumeStatisticsAction.AuditAction ->
                    StatisticsViewAction.ResumeAudit(ResumeAuditData(action.auditData.resumeHash.orEmpty()))
                is ResumeStatisticsAction.ChoosePhoto -> StatisticsViewAction.ChoosePhoto
                is ResumeStatisticsAction.NavigateAction -> StatisticsViewAction.Info
                ResumeStatisticsAction.NoAction -> return null
            }
            return Secondary(viewAction)
        }
    }
}
