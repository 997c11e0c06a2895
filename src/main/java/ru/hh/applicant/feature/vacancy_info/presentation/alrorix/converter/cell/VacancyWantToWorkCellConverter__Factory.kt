/*
 * Lets Toothpick construct VacancyWantToWorkCellConverter by resolving its single ResourceSource
 * dependency from the requesting scope. All annotation flags are false, so the type is unscoped
 * and a new instance is made on each injection.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import toothpick.Factory
import toothpick.Scope

public class VacancyWantToWorkCellConverter__Factory : Factory<VacancyWantToWorkCellConverter> {
  public override fun createInstance(scope: Scope): ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyWantToWorkCellConverter {
    val targetScope = getTargetScope(scope)
    // The cast matches the class key, and this must stay in step with the converter's only
    // constructor parameter.
    val param1 = targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java) as ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
    return ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyWantToWorkCellConverter(param1)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
