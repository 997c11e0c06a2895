/*
 * Assembles a FoundVacanciesConverter for Toothpick from five converters resolved in the given
 * scope: bounding box region, map init, small vacancy, search fixes and search suggest.
 * SearchMapInitConverter's factory in turn resolves its own center and bounding box converters
 * from the scope, so one call here can build several converters. Every annotation flag is false,
 * so no scope or single instance is requested.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import logging.ErrorLogger
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.vacancy_network.mapper.small_vacancy.SmallVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.list.FoundVacanciesNetwork
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertEach
import ru.hh.shared.core.utils.kotlin.converter.convertString
import toothpick.Factory
import toothpick.Scope

internal class FoundVacanciesConverter__Factory : Factory<FoundVacanciesConverter> {
  override fun createInstance(scope: Scope): FoundVacanciesConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(BoundingBoxLocationRegionConverter::class.java) as BoundingBoxLocationRegionConverter
    val param2 = targetScope.getInstance(SearchMapInitConverter::class.java) as SearchMapInitConverter
    val param3 = targetScope.getInstance(SmallVacancyConverter::class.java) as SmallVacancyConverter
    val param4 = targetScope.getInstance(SearchFixesConverter::class.java) as SearchFixesConverter
    val param5 = targetScope.getInstance(SearchSuggestConverter::class.java) as SearchSuggestConverter
    // All five lookups run in order before the converter is built. If resolving any of them
    // throws, the exception leaves createInstance and no FoundVacanciesConverter is created.
    return FoundVacanciesConverter(param1, param2, param3, param4, param5)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
