/*
 * Lets Toothpick build NorleTecContentBottomCellsConverter. createInstance asks the scope from
 * getTargetScope for the recommended-list converter and then the reviews-feedback converter, and
 * passes them to the constructor as named arguments. All annotation flags report false.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyEmployersReviewsAddFeedbackCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyRecommendedListCellConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for NorleTecContentBottomCellsConverter. Both cell converters are looked up in the
 * scope passed to createInstance.
 */
public class NorleTecContentBottomCellsConverter__Factory : Factory<NorleTecContentBottomCellsConverter> {
  override fun createInstance(scope: Scope): NorleTecContentBottomCellsConverter {
    val targetScope = getTargetScope(scope)
    // param1 becomes recommendedListCellConverter and param2 becomes
    // reviewsAddFeedbackCellConverter. Named arguments keep that pairing even if the constructor's
    // parameter order changes.
    val param1 = targetScope.getInstance(VacancyRecommendedListCellConverter::class.java)
    val param2 = targetScope.getInstance(VacancyEmployersReviewsAddFeedbackCellConverter::class.java)
    return NorleTecContentBottomCellsConverter(
        recommendedListCellConverter = param1,
        reviewsAddFeedbackCellConverter = param2,
    )
  }

  /**
   * Identity, so resolution happens in the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
