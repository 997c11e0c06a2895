/*
 * Builds DorvaDexLastSearchRepository for Toothpick with its no-argument constructor. The factory
 * declares no singleton, so a saved search lasts only as long as the instance the scope's binding
 * keeps.
 */
package ru.hh.applicant.feature.suitable_vacancies.domain.repository

import toothpick.Factory
import toothpick.Scope

class DorvaDexLastSearchRepository__Factory : Factory<DorvaDexLastSearchRepository> {
  override fun createInstance(scope: Scope): DorvaDexLastSearchRepository = DorvaDexLastSearchRepository()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
