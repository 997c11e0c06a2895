/*
 * Builds the filters feature from the scope it is asked from. It passes the params, count source,
 * dictionary interactor and schedulers in the constructor's order. The screen module binds the
 * feature as a singleton in the screen's scope. Each screen therefore works with a single feature
 * instance.
 */
package ru.hh.applicant.feature.search_vacancy.filters.domain.mvi

import app.search.filter.SearchCountSource
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class SearchFiltersFeature__Factory : Factory<SearchFiltersFeature> {
  override fun createInstance(scope: Scope): SearchFiltersFeature {
    // targetScope is the requesting scope itself. In the screen module's scope, the params resolve
    // to the instance bound there.
    val targetScope = getTargetScope(scope)
    return SearchFiltersFeature(
      targetScope.getInstance(SearchFiltersParams::class.java),
      targetScope.getInstance(SearchCountSource::class.java),
      targetScope.getInstance(DictionaryInteractor::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
