/*
 * Builds AssessmentConverter for Toothpick; the converter has no dependencies.
 */
package ru.hh.shared.core.network.model.negotiation

import toothpick.Factory
import toothpick.Scope

class AssessmentConverter__Factory : Factory<AssessmentConverter> {

  /**
   * The asking scope is used as it is, and no flag below ties the instance to it.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * A fresh instance each time.
   */
  override fun createInstance(scope: Scope): AssessmentConverter = AssessmentConverter()
}
