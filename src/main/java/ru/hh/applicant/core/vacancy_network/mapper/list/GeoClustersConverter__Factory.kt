/*
 * A Toothpick factory that builds GeoClustersConverter by fetching a VacancySalaryConverter and a
 * BoundingBoxLocationRegionConverter from the scope it is given. Every annotation check returns
 * false and getTargetScope returns the scope unchanged, so instances are not bound to any
 * particular scope.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import ru.hh.shared.core.network.model.vacancy.mappers.salary.VacancySalaryConverter
import toothpick.Factory
import toothpick.Scope

internal class GeoClustersConverter__Factory : Factory<GeoClustersConverter> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): GeoClustersConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancySalaryConverter::class.java) as VacancySalaryConverter
    val param2 = targetScope.getInstance(BoundingBoxLocationRegionConverter::class.java) as
        BoundingBoxLocationRegionConverter
    // Arguments follow the constructor's parameter order, so a change to that order requires
    // changing this call.
    return GeoClustersConverter(param1, param2)
  }
}
