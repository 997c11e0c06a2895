/*
 * Toothpick factory that makes a new EmptyVacancyContainerMenuDelegate on each request; the
 * delegate takes no dependencies, so createInstance never reads the scope and every annotation
 * flag is false.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate

import toothpick.Factory
import toothpick.Scope

class EmptyVacancyContainerMenuDelegate__Factory : Factory<EmptyVacancyContainerMenuDelegate> {
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): EmptyVacancyContainerMenuDelegate = EmptyVacancyContainerMenuDelegate()
}
