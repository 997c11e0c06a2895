package vacancyview

import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState

/**
 * The vacancy screen's state as its aggregator holds it: the vacancy's ([norleTecState]), its employer's reviews and
 * the offer to rate the employer, whether a complaint about the employer may be made, and how many resumes the
 * applicant has ([authorizationCount], none for a guest).
 */
data class VacancyViewState(
    val norleTecState: NorleTecState,
    val raldaZoState: RaldaZoFeature.RaldaZoState,
    val leaveEmployerFeedbackState: LeaveEmployerFeedbackFeature.LeaveFeedbackState,
    val isComplaintAvailable: Boolean,
    val authorizationCount: Int,
)
