/*
 * Builds a VacancyResultListUiStateConverter for Toothpick from four collaborators taken out of
 * the scope it is asked from: the list item converter, the error and empty state converters and
 * the favorite status. All five flags answer false, so the class is unscoped, not singleton and
 * not releasable, and it is resolved in the caller's scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter

import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchEmptyStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchErrorStateConverter
import toothpick.Factory
import toothpick.Scope
import vacancy.contracts.FavoriteStatus

/**
 * Toothpick factory for VacancyResultListUiStateConverter: a new converter from the given scope on
 * every request; nothing caches or releases it.
 */
internal class VacancyResultListUiStateConverter__Factory : Factory<VacancyResultListUiStateConverter> {

  /**
   * Arguments go in the constructor's parameter order. Each getInstance call resolves its type in
   * the target scope, so the converter shares whatever that scope binds for those types.
   */
  override fun createInstance(scope: Scope): VacancyResultListUiStateConverter {
    val targetScope = getTargetScope(scope)
    return VacancyResultListUiStateConverter(
      targetScope.getInstance(SearchListItemConverter::class.java),
      targetScope.getInstance(VacancySearchErrorStateConverter::class.java),
      targetScope.getInstance(VacancySearchEmptyStateConverter::class.java),
      targetScope.getInstance(FavoriteStatus::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
