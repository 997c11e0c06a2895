/*
 * Builds a SearchMapInitConverter for Toothpick from a SearchMapCenterConverter and a
 * BoundingBoxLocationRegionConverter taken from the given scope, which getTargetScope returns as
 * is. The annotation flags all report false, so no scope or single instance is requested.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import ru.hh.applicant.core.model.search.SearchMapInit
import ru.hh.applicant.core.vacancy_network.network.list.SearchMapInitNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

internal class SearchMapInitConverter__Factory : Factory<SearchMapInitConverter> {
  override fun createInstance(scope: Scope): SearchMapInitConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SearchMapCenterConverter::class.java) as SearchMapCenterConverter
    val param2 = targetScope.getInstance(BoundingBoxLocationRegionConverter::class.java) as BoundingBoxLocationRegionConverter
    // The center converter comes first and the bounding box converter second, as the constructor
    // declares them. Their own factories build both without arguments.
    return SearchMapInitConverter(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
