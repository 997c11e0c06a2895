/*
 * Toothpick factory that builds FavoriteVacanciesListUiConverter by resolving its three
 * dependencies from the scope it is given. All annotation flags return false, and createInstance
 * constructs a new converter on each call.
 */
package ru.hh.applicant.feature.favorite.presentation.list

import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class FavoriteVacanciesListUiConverter__Factory : Factory<FavoriteVacanciesListUiConverter> {
  /**
   * Returns the given scope unchanged, so dependencies are looked up in whichever scope the caller
   * supplies.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): FavoriteVacanciesListUiConverter {
    val targetScope = getTargetScope(scope)
    // Each dependency is fetched by its class and cast to the constructor parameter type.
    return FavoriteVacanciesListUiConverter(
      vacancyCardConverter = targetScope.getInstance(VacancyCardConverter::class.java) as VacancyCardConverter,
      resources = targetScope.getInstance(ResourceSource::class.java) as ResourceSource,
      skeletonConverter = targetScope.getInstance(VacancyCardSkeletonConverter::class.java) as VacancyCardSkeletonConverter
    )
  }
}
