/*
 * Toothpick factory for VacancyEmployerHeaderCellConverter, which has no constructor dependencies,
 * so createInstance ignores the scope and returns a new instance; every annotation flag returns
 * false.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class VacancyEmployerHeaderCellConverter__Factory :
    Factory<VacancyEmployerHeaderCellConverter> {
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): VacancyEmployerHeaderCellConverter {
    return VacancyEmployerHeaderCellConverter()
  }

  /**
   * The scope passed in is used as is, though createInstance never reads from it.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
