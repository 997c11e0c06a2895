/*
 * Toothpick factory that builds NorleTecActionsConverter through its no-argument constructor, so
 * createInstance returns a new converter on each call. Every annotation check returns false, and
 * the target scope is the scope passed in.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import toothpick.Factory
import toothpick.Scope

class NorleTecActionsConverter__Factory : Factory<NorleTecActionsConverter> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): NorleTecActionsConverter =
      NorleTecActionsConverter()
}
