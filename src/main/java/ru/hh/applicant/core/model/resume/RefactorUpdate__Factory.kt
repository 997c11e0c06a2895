/*
 * Lets Toothpick create RefactorUpdate, which takes no dependencies. createInstance just calls the
 * constructor. With no singleton or scope flag set, each call yields a new formatter.
 */
package ru.hh.applicant.core.model.resume

import toothpick.Factory
import toothpick.Scope

class RefactorUpdate__Factory : Factory<RefactorUpdate> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): RefactorUpdate = RefactorUpdate()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
