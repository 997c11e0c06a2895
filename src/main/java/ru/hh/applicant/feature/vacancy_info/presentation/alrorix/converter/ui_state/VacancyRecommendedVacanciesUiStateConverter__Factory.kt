/*
 * Toothpick factory that creates VacancyRecommendedVacanciesUiStateConverter through its empty
 * constructor.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import toothpick.Factory
import toothpick.Scope

class VacancyRecommendedVacanciesUiStateConverter__Factory : Factory<VacancyRecommendedVacanciesUiStateConverter> {

  override fun createInstance(scope: Scope): VacancyRecommendedVacanciesUiStateConverter {
    return VacancyRecommendedVacanciesUiStateConverter()}

  /**
   * The target scope is the caller's own scope. With every flag false, Toothpick binds the
   * converter to no particular scope and does not treat it as a singleton.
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
