/*
 * Toothpick factory for SubrolesSuggestApi. It resolves the subroles result publisher from the
 * scope it is asked from. The facade binds that publisher as a singleton, while this factory marks
 * no scope of its own.
 */
package ru.hh.applicant.feature.suggestions.subroles.facade

import toothpick.Factory
import toothpick.Scope

class SubrolesSuggestApi__Factory : Factory<SubrolesSuggestApi> {
  override fun createInstance(scope: Scope): SubrolesSuggestApi =
    SubrolesSuggestApi(getTargetScope(scope).getInstance(SubrolesSuggestResultPublisher::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
