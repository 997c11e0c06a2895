/*
 * Lets Toothpick build NorleTecAlrorixUiStateConverter. createInstance resolves each dependency
 * from the scope returned by getTargetScope and passes them to the constructor by name. The flag
 * methods report no scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import toothpick.Factory
import toothpick.Scope

/**
 * Supplies NorleTecAlrorixUiStateConverter with its five converters, each resolved from the
 * given scope in constructor order.
 */
public class NorleTecAlrorixUiStateConverter__Factory :
    Factory<NorleTecAlrorixUiStateConverter> {
  override fun createInstance(scope: Scope): NorleTecAlrorixUiStateConverter {
    // getTargetScope returns its argument, so every lookup below uses the scope that requested the
    // converter.
    val targetScope = getTargetScope(scope)
    // Lookups run in constructor order; param1 through param5 match the five constructor
    // parameters.
    val param1 = targetScope.getInstance(VacancyNavigationBarConverter::class.java)
    val param2 = targetScope.getInstance(NorleTecContentCellsConverter::class.java)
    val param3 = targetScope.getInstance(NorleTecApplicantUiStateConverter::class.java)
    val param4 = targetScope.getInstance(VacancyResponseBarConverter::class.java)
    val param5 = targetScope.getInstance(VacancyErrorConverter::class.java)
    return NorleTecAlrorixUiStateConverter(
        vacancyNavigationBarConverter = param1,
        vacancyContentCellsConverter = param2,
        vacancyApplicantUiStateConverter = param3,
        vacancyResponseBarConverter = param4,
        vacancyErrorConverter = param5,
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
