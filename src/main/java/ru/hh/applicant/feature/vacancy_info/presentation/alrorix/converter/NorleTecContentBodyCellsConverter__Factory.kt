/*
 * Supplies Toothpick with NorleTecContentBodyCellsConverter instances. createInstance resolves the
 * five collaborators from the scope given by getTargetScope and passes them to the constructor in
 * that order.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBodyClickListener
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.BrandingVacancyImageCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.CysaNexCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyDescriptionCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyQuestionsCellConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for NorleTecContentBodyCellsConverter. Every annotation flag is false, so
 * nothing is cached, and each request builds a new converter from the requesting scope.
 */
public class NorleTecContentBodyCellsConverter__Factory : Factory<NorleTecContentBodyCellsConverter> {
  override fun createInstance(scope: Scope): NorleTecContentBodyCellsConverter {
    val targetScope = getTargetScope(scope)
    // The four cell converters and the click listener are resolved in the same order as the
    // constructor arguments, so param1 to param5 line up with the converter's declared properties.
    val param1 = targetScope.getInstance<VacancyDescriptionCellConverter>(VacancyDescriptionCellConverter::class.java)
    val param2 = targetScope.getInstance<CysaNexCellConverter>(CysaNexCellConverter::class.java)
    val param3 = targetScope.getInstance<VacancyQuestionsCellConverter>(VacancyQuestionsCellConverter::class.java)
    val param4 = targetScope.getInstance<BrandingVacancyImageCellConverter>(BrandingVacancyImageCellConverter::class.java)
    // The click listener comes from the scope like the converters do, so the callbacks wired into
    // the body cells are whatever that scope binds for VacancyBodyClickListener.
    val param5 = targetScope.getInstance<VacancyBodyClickListener>(VacancyBodyClickListener::class.java)
    return NorleTecContentBodyCellsConverter(param1, param2, param3, param4, param5)
  }

  /**
   * Resolving from the caller's own scope ties the converter's dependencies to wherever it is
   * requested.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
