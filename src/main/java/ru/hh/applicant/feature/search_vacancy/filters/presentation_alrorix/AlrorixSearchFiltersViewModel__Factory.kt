/*
 * Builds AlrorixSearchFiltersViewModel for Toothpick dependency injection. createInstance looks up
 * eight dependencies by class in the target scope, casts each to its declared type and passes them
 * to the constructor. All annotation queries return false, so the view model carries no scope,
 * singleton or releasable marking. It is therefore created in whatever scope the caller supplies.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import app.search.filter.SearchActions
import app.search.filter.SearchFilterState
import ru.hh.applicant.feature.search_vacancy.filters.analytics.SearchFiltersAnalytics
import ru.hh.applicant.feature.search_vacancy.filters.domain.mvi.SearchFiltersFeature
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.applicant.feature.search_vacancy.filters.facade.publisher.SearchFiltersResultPublisher
import ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.converter.AlrorixSearchFiltersUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for AlrorixSearchFiltersViewModel. Every dependency is resolved from the
 * scope passed to createInstance.
 */
public class AlrorixSearchFiltersViewModel__Factory : Factory<AlrorixSearchFiltersViewModel> {
  /**
   * Returns the given scope unchanged, so the lookups in createInstance go to the caller's scope
   * and, through Toothpick's usual resolution, its parent scopes.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With no scope or singleton annotation, Toothpick does not keep the created instance, so each
   * request for the view model builds a new one.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): AlrorixSearchFiltersViewModel {
    val targetScope = getTargetScope(scope)
    // Each lookup is by class, and the cast restates the requested type. Every dependency here,
    // including SearchFiltersParams, must be obtainable from the scope at the moment the view
    // model is requested.
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    val uiConverter = targetScope.getInstance(AlrorixSearchFiltersUiConverter::class.java) as AlrorixSearchFiltersUiConverter
    val feature = targetScope.getInstance(SearchFiltersFeature::class.java) as SearchFiltersFeature
    val analytics = targetScope.getInstance(SearchFiltersAnalytics::class.java) as SearchFiltersAnalytics
    val suggestionDeps = targetScope.getInstance(SearchFilterState::class.java) as SearchFilterState
    val resultPublisher = targetScope.getInstance(SearchFiltersResultPublisher::class.java) as SearchFiltersResultPublisher
    val params = targetScope.getInstance(SearchFiltersParams::class.java) as SearchFiltersParams
    val navigationDeps = targetScope.getInstance(SearchActions::class.java) as SearchActions
    // Arguments are passed by position, so their order must match the parameter order of the
    // AlrorixSearchFiltersViewModel constructor.
    return AlrorixSearchFiltersViewModel(schedulersProvider, uiConverter, feature, analytics, suggestionDeps,
        resultPublisher, params, navigationDeps)
  }
}
