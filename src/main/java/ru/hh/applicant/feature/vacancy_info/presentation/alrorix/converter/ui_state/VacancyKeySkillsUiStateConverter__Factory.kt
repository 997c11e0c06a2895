/*
 * Toothpick factory that builds VacancyKeySkillsUiStateConverter through its no-argument
 * constructor, so it needs nothing from the scope.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import toothpick.Factory
import toothpick.Scope

class VacancyKeySkillsUiStateConverter__Factory : Factory<VacancyKeySkillsUiStateConverter> {

  override fun createInstance(scope: Scope): VacancyKeySkillsUiStateConverter {
    return VacancyKeySkillsUiStateConverter()}

  /**
   * The given scope is returned unchanged and every annotation flag is false, so the converter
   * gets no scope or singleton binding from here.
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
