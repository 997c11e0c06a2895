/*
 * Assembles a GeoClusterVacanciesConverter for Toothpick from a SmallVacancyConverter and a
 * GeoClustersConverter, both resolved from the scope passed in, which getTargetScope returns
 * unchanged. The factory reports no scope, singleton or releasable annotation, so it asks
 * Toothpick for no shared instance.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import ru.hh.applicant.core.model.vacancy.list.GeoClusterVacancies
import ru.hh.applicant.core.vacancy_network.mapper.small_vacancy.SmallVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.list.GeoClusterVacanciesNetwork
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.utils.kotlin.converter.convertString
import toothpick.Factory
import toothpick.Scope

internal class GeoClusterVacanciesConverter__Factory : Factory<GeoClusterVacanciesConverter> {
  override fun createInstance(scope: Scope): GeoClusterVacanciesConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SmallVacancyConverter::class.java) as SmallVacancyConverter
    val param2 = targetScope.getInstance(GeoClustersConverter::class.java) as GeoClustersConverter
    // Both lookups finish before construction, so an error from either one propagates out of
    // createInstance.
    return GeoClusterVacanciesConverter(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
