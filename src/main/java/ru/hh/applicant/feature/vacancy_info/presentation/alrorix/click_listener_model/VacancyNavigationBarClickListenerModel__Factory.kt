/*
 * Builds a VacancyNavigationBarClickListenerModel for Toothpick by resolving its
 * NorleTecAggregator from the scope it is given.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import toothpick.Factory
import toothpick.Scope

class VacancyNavigationBarClickListenerModel__Factory : Factory<VacancyNavigationBarClickListenerModel> {


  /**
   * Returns the given scope unchanged, so the aggregator comes from whichever scope requests the
   * model.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): VacancyNavigationBarClickListenerModel {
    val param1 = getTargetScope(scope).getInstance(NorleTecAggregator::class.java) as NorleTecAggregator
    return VacancyNavigationBarClickListenerModel(param1)
  }


  /**
   * All five flags are false, so the model is unscoped and a new one is built for each request.
   */
  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
