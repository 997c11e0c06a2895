/*
 * Gives Toothpick a new SearchSuggestConverter on each createInstance call, without reading the
 * scope, since the converter takes no constructor arguments. getTargetScope returns the scope it
 * was given, and all annotation flags are false.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.core.vacancy_network.network.list.SearchSuggestNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.Factory
import toothpick.Scope

internal class SearchSuggestConverter__Factory : Factory<SearchSuggestConverter> {
  override fun createInstance(scope: Scope): SearchSuggestConverter {
    // FoundVacanciesConverter's factory requests this converter from the same scope.
    return SearchSuggestConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
