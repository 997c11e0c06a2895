/*
 * Toothpick factory that creates VacancyStatisticsUiStateConverter from a ResourceSource and a
 * VacancyTopClickListener found in the requesting scope.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyTopClickListener
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class VacancyStatisticsUiStateConverter__Factory : Factory<VacancyStatisticsUiStateConverter> {

  override fun createInstance(scope: Scope): VacancyStatisticsUiStateConverter {
    val targetScope = getTargetScope(scope)
    // Lookups follow the constructor's parameter order, so the two must change together.
    return VacancyStatisticsUiStateConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(VacancyTopClickListener::class.java))}

  /**
   * The caller's scope is used as is, and every annotation flag is false, so Toothpick applies no
   * scope, singleton or releasable binding from this factory.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope}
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
