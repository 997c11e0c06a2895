/*
 * Builds a SearchHistoryListViewModel for the scope it is asked from. It resolves the view model's
 * six dependencies from that scope and passes them straight to the constructor. Every annotation
 * flag returns false, so each request gets a new view model.
 */
package ru.hh.applicant.feature.search_history.presentation

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.feature.search_history.facade.SearchHistoryApi
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.text.DetailsCalculator
import toothpick.Factory
import toothpick.Scope

class SearchHistoryListViewModel__Factory : Factory<SearchHistoryListViewModel> {
  override fun createInstance(scope: Scope): SearchHistoryListViewModel {
    val targetScope = getTargetScope(scope)
    // The arguments are positional, so their order has to follow the view model constructor's
    // parameters.
    return SearchHistoryListViewModel(
      targetScope.getInstance(SearchHistoryApi::class.java),
      targetScope.getInstance(SearchExtendedInfoConverter::class.java),
      targetScope.getInstance(DetailsCalculator::class.java),
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(RootNavigationDispatcher::class.java),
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
