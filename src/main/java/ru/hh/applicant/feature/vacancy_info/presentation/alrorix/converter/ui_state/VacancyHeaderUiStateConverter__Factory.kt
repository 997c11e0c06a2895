/*
 * Builds a VacancyHeaderUiStateConverter for the Toothpick dependency injection library by taking
 * its ten collaborators from the scope it is asked to create from. createInstance first resolves
 * the target scope. It then looks up each dependency by class, in the same order as the
 * converter's constructor parameters, so reordering those parameters means reordering these calls.
 * Every annotation flag is reported as false, so the factory gives Toothpick no scope, singleton
 * or releasable binding.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.converter.EmploymentFormTextConverter
import ru.hh.shared.core.vacancy.converter.ExperienceTextConverter
import ru.hh.shared.core.vacancy.converter.WorkFormatTextConverter
import ru.hh.shared.core.vacancy.converter.WorkScheduleByDaysTextConverter
import ru.hh.shared.core.vacancy.converter.WorkingHoursTextConverter
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyPartTimeJobHeaderMapper
import toothpick.Factory
import toothpick.Scope

class VacancyHeaderUiStateConverter__Factory : Factory<VacancyHeaderUiStateConverter> {

  override fun createInstance(scope: Scope): VacancyHeaderUiStateConverter {
    // The target scope is the caller's own scope, so each of the ten classes must be resolvable
    // from there for creation to succeed.
    val targetScope = getTargetScope(scope)
    return VacancyHeaderUiStateConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(CurrencyRepository::class.java),
      targetScope.getInstance(SalaryContentConverter::class.java),
      targetScope.getInstance(VacancyPartTimeJobHeaderMapper::class.java),
      targetScope.getInstance(EmploymentFormTextConverter::class.java),
      targetScope.getInstance(WorkScheduleByDaysTextConverter::class.java),
      targetScope.getInstance(WorkingHoursTextConverter::class.java),
      targetScope.getInstance(WorkFormatTextConverter::class.java),
      targetScope.getInstance(ExperienceTextConverter::class.java),
      targetScope.getInstance(AppSettingsSource::class.java))}

  override fun getTargetScope(scope: Scope): Scope {
    return scope}
  /**
   * Returning false here and in the flags below means the converter is not tied to a scope, or
   * treated as a singleton, by annotation.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false}
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false}
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false}
  override fun hasScopeAnnotation(): Boolean {
    return false}
  override fun hasSingletonAnnotation(): Boolean {
    return false}}
