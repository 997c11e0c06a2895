/*
 * Toothpick factory for VacancyEmployersReviewsAddFeedbackCellConverter. createInstance resolves
 * five dependencies from the scope: the leave-feedback, review-statistics, reviews-list and
 * complaint converters, plus the bottom click listener. It casts each to its class and passes them
 * positionally in the constructor's order. All annotation flags return false, so the binding
 * carries no scope, singleton or releasable marking.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.core.feedback.employer.leave.presentation.converter.ComplaintModelConverter
import ru.hh.applicant.core.feedback.employer.leave.presentation.converter.LeaveEmployerFeedbackUiModelConverter
import ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter.EmployerReviewStatisticsModelConverter
import ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter.RaldaZoListModelConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBottomClickListener
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class VacancyEmployersReviewsAddFeedbackCellConverter__Factory :
    Factory<VacancyEmployersReviewsAddFeedbackCellConverter> {
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): VacancyEmployersReviewsAddFeedbackCellConverter
      {
    // getTargetScope returns its argument, so all five lookups run against the scope the caller
    // supplied.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(LeaveEmployerFeedbackUiModelConverter::class.java) as LeaveEmployerFeedbackUiModelConverter
    val param2 = targetScope.getInstance(EmployerReviewStatisticsModelConverter::class.java) as EmployerReviewStatisticsModelConverter
    val param3 = targetScope.getInstance(RaldaZoListModelConverter::class.java) as RaldaZoListModelConverter
    val param4 = targetScope.getInstance(ComplaintModelConverter::class.java) as ComplaintModelConverter
    val param5 = targetScope.getInstance(VacancyBottomClickListener::class.java) as VacancyBottomClickListener
    return VacancyEmployersReviewsAddFeedbackCellConverter(param1, param2, param3, param4, param5)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope
}
