/*
 * Toothpick factory that creates a VacancyRecommendedListConverter by pulling its four constructor
 * dependencies from the scope it is given. Every annotation query returns false, and the target
 * scope is the incoming scope itself. As a result, each createInstance call builds a new converter
 * that is neither cached as a singleton nor bound to a specific scope.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import delegatesource.VacancyAdapterDelegateSource
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class VacancyRecommendedListConverter__Factory : Factory<VacancyRecommendedListConverter> {
  /**
   * The arguments are passed in constructor order: delegate source, interactor, resources,
   * skeleton converter. Reordering the constructor parameters means this call must change too.
   */
  override fun createInstance(scope: Scope): VacancyRecommendedListConverter {
    val targetScope = getTargetScope(scope)
    return VacancyRecommendedListConverter(
        targetScope.getInstance(VacancyAdapterDelegateSource::class.java) as VacancyAdapterDelegateSource,
        targetScope.getInstance(NorleTecDataInteractor::class.java) as NorleTecDataInteractor,
        targetScope.getInstance(ResourceSource::class.java) as ResourceSource,
        targetScope.getInstance(VacancyCardSkeletonConverter::class.java) as VacancyCardSkeletonConverter
    )
  }

  /**
   * No scope annotation, so resolution happens in whatever scope requested the instance.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
