package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view

import audit.ResumeAuditData

/**
 * What a part of the resume's statistics block stands for when it is clicked: the similar
 * vacancies, the views, the negotiations, the renewal of the publish date and the others.
 */
sealed class StatisticsViewAction {
    object SimilarVacancies : StatisticsViewAction()
    object Views : StatisticsViewAction()
    object Negotiations : StatisticsViewAction()
    object UpdatePublishDate : StatisticsViewAction()
    object VisibilityInfo : StatisticsViewAction()
    data class ResumeAudit(val data: ResumeAuditData) : StatisticsViewAction()
    object Completion : StatisticsViewAction()
    object Info : StatisticsViewAction()
    object Progress : StatisticsViewAction()
    object Hint : StatisticsViewAction()
    object ChoosePhoto : StatisticsViewAction()
}
