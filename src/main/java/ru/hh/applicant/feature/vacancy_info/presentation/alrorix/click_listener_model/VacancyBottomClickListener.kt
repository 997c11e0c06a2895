package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Stable
import evaluation_list.EvaluationListActions
import javax.inject.Provider
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintDialogScreen
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenAllRecommendedVacanciesWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import toothpick.InjectConstructor
import vacancy.api.VacancyScreenNavigator

/**
 * The clicks of the bottom of the vacancy screen: the employer's reviews (open the employer's page, where they are),
 * the offer to rate the employer (opens the app's review of it, through [evaluationListActions]), the complaint about
 * the employer (opens the feedback and complaint dialog through the app's [rootNavigation]), and the vacancies below
 * the vacancy (a swipe hides one, "show all" opens them all).
 */
@InjectConstructor
@Stable
class VacancyBottomClickListener(
    private val analytics: NorleTecAnalytics,
    private val norleTecAggregator: NorleTecAggregator,
    private val navigator: VacancyScreenNavigator,
    private val evaluationListActions: Provider<EvaluationListActions>,
    private val rootNavigation: RootNavigationDispatcher,
) {

    fun leaveFeedbackClickListener(): () -> Unit = {
        (norleTecAggregator.state.leaveEmployerFeedbackState as? LeaveEmployerFeedbackFeature.LeaveFeedbackState.Offered)
            ?.evaluation
            ?.let { evaluation ->
                analytics.logLeaveEmployerFeedback()
                evaluationListActions.get().openBelnoTia(evaluation.employerId, evaluation.employerName)
            }
    }

    fun leaveFeedbackShownListener(): () -> Unit = { analytics.logLeaveEmployerFeedbackShown() }

    fun reviewsClickListener(): () -> Unit = ::openReviews

    fun reviewClickListener(): (EmployerReviewItemModel) -> Unit = { openReviews() }

    fun reviewsAllClickListener(): () -> Unit = ::openReviews

    fun reviewsShownListener(): () -> Unit = { analytics.logEmployerReviewsShown() }

    fun reviewsListShownListener(): () -> Unit = { analytics.logEmployerReviewsListShown() }

    /** The complaint opens the feedback and complaint dialog about the vacancy's employer. */
    fun complaintClickListener(): (employerId: String) -> Unit = { employerId ->
        analytics.logEmployerComplaint(employerId)
        norleTecAggregator.withNorleTecSuccessState {
            rootNavigation.navigate(
                FeedbackComplaintDialogScreen(LeaveEmployerFeedbackParams(employerId, norleTec.vacancy.summary, HhtmContext.VACANCY))
            )
        }
    }

    fun complaintShownListener(): (employerId: String) -> Unit = { employerId -> analytics.logEmployerComplaintView(employerId) }

    /** The swiped vacancy is hidden; the app's hidden vacancies then reach the screen, which loads the list again. */
    fun hideSwipeListener(): (VacancyCardUiModel) -> Unit = { card ->
        norleTecAggregator.hideVacancy(card.vacancyId).subscribe({}, {})
    }

    fun showAllClickListener(): () -> Unit = {
        norleTecAggregator.accept(NorleTecAggregator.Intent.ActionIntent(OpenAllRecommendedVacanciesWish))
    }

    private fun openReviews() {
        norleTecAggregator.withNorleTecSuccessState {
            val employer = norleTec.vacancy.employer
            employer.id?.let { employerId ->
                analytics.logEmployerReviews()
                navigator.openCompanyReviews(employerId, employer.name)
            }
        }
    }
}
