/*
 * Tells Toothpick how to build a VacancyCardClickModelUiConverter: the converter takes no
 * dependencies, so each createInstance call just constructs a new one, and the five flags below
 * report no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

class VacancyCardClickModelUiConverter__Factory : Factory<VacancyCardClickModelUiConverter> {
  /**
   * The scope Toothpick passes in is used as is.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): VacancyCardClickModelUiConverter {
    val targetScope = getTargetScope(scope)
    return VacancyCardClickModelUiConverter()
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
