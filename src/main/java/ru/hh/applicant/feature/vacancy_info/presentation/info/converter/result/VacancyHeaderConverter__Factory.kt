/*
 * Toothpick factory for VacancyHeaderConverter. createInstance resolves all eleven constructor
 * dependencies from the scope that getTargetScope returns, casts each one, and passes them in
 * constructor order. Every has*Annotation check returns false, so Toothpick does not treat the
 * converter as singleton, scoped or releasable.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.converter.BaseWithClickableSuffixConverter
import ru.hh.shared.core.vacancy.converter.EmploymentFormTextConverter
import ru.hh.shared.core.vacancy.converter.ExperienceTextConverter
import ru.hh.shared.core.vacancy.converter.WorkFormatTextConverter
import ru.hh.shared.core.vacancy.converter.WorkScheduleByDaysTextConverter
import ru.hh.shared.core.vacancy.converter.WorkingHoursTextConverter
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyPartTimeJobHeaderMapper
import toothpick.Factory
import toothpick.Scope

internal class VacancyHeaderConverter__Factory : Factory<VacancyHeaderConverter> {
  override fun createInstance(scope: Scope): VacancyHeaderConverter {
    // getTargetScope returns the given scope, so the dependencies come from the scope that
    // requested the converter.
    val targetScope = getTargetScope(scope)
    // param1 to param11 follow the constructor's parameter order; all eleven types differ, so a
    // mismatch would fail to compile.
    val param1 = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    val param2 = targetScope.getInstance(CurrencyRepository::class.java) as CurrencyRepository
    val param3 = targetScope.getInstance(SalaryContentConverter::class.java) as SalaryContentConverter
    val param4 = targetScope.getInstance(VacancyPartTimeJobHeaderMapper::class.java) as VacancyPartTimeJobHeaderMapper
    val param5 = targetScope.getInstance(EmploymentFormTextConverter::class.java) as EmploymentFormTextConverter
    val param6 = targetScope.getInstance(WorkScheduleByDaysTextConverter::class.java) as WorkScheduleByDaysTextConverter
    val param7 = targetScope.getInstance(WorkingHoursTextConverter::class.java) as WorkingHoursTextConverter
    val param8 = targetScope.getInstance(WorkFormatTextConverter::class.java) as WorkFormatTextConverter
    val param9 = targetScope.getInstance(ExperienceTextConverter::class.java) as ExperienceTextConverter
    val param10 = targetScope.getInstance(BaseWithClickableSuffixConverter::class.java) as BaseWithClickableSuffixConverter
    val param11 = targetScope.getInstance(AppSettingsSource::class.java) as AppSettingsSource
    return VacancyHeaderConverter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11)
  }

  /**
   * No scope annotation is present, so no other scope is searched.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * These flags tell Toothpick not to cache or release the created instance.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
