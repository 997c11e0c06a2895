/*
 * Toothpick factory that builds CareerApi from eight dependencies taken from the given scope.
 * These are the host-supplied CareerDeps, the repository, four presentation converters, the
 * schedulers provider and the analytics object.
 */
package ru.hh.applicant.feature.career.facade

import ru.hh.applicant.feature.career.analytics.CareerEpAnalytics
import ru.hh.applicant.feature.career.data.CareerRepository
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerFavVacanciesBannerCellConverter
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerResumeBannerUiComposeModelConverter
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerResumeEpCellConverter
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerSearchEpCellConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class CareerApi__Factory : Factory<CareerApi> {
  override fun createInstance(scope: Scope): CareerApi {
    val targetScope = getTargetScope(scope)
    // The getInstance calls follow CareerApi's constructor parameter order, so adding or
    // reordering a parameter there means editing this list to match.
    return CareerApi(targetScope.getInstance(CareerDeps::class.java), targetScope.getInstance(CareerRepository::class.java), targetScope.getInstance(CareerSearchEpCellConverter::class.java), targetScope.getInstance(CareerResumeEpCellConverter::class.java), targetScope.getInstance(CareerResumeBannerUiComposeModelConverter::class.java), targetScope.getInstance(CareerFavVacanciesBannerCellConverter::class.java), targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(CareerEpAnalytics::class.java))
  }

  /**
   * Resolution happens in the caller's scope, which the facade's scope setup provides.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false, Toothpick treats CareerApi as unscoped and creates a new instance on
   * each request rather than reusing one.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
