/*
 * Lets Toothpick create CareerSearchEpCellConverter, a class with no members and a no-argument
 * constructor, so nothing is read from the scope.
 */
package ru.hh.applicant.feature.career.presentation.career_profession_links.converter

import toothpick.Factory
import toothpick.Scope

class CareerSearchEpCellConverter__Factory : Factory<CareerSearchEpCellConverter> {
  override fun createInstance(scope: Scope): CareerSearchEpCellConverter {
    val targetScope = getTargetScope(scope)
    return CareerSearchEpCellConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags are false: no scope and no reuse are declared for it.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
