/*
 * Toothpick factory that builds a new AlrorixEmployerSuggestDeps on each createInstance call,
 * passing it the EmployersSuggestApi and the EmployerSuggestResultPublisher found in the given
 * scope, in constructor order.
 */
package ru.hh.applicant.feature.suggestions.employers.presentation_alrorix

import toothpick.Factory
import toothpick.Scope

internal class AlrorixEmployerSuggestDeps__Factory : Factory<AlrorixEmployerSuggestDeps> {
  override fun createInstance(scope: Scope): AlrorixEmployerSuggestDeps {
    val targetScope = getTargetScope(scope)
    return AlrorixEmployerSuggestDeps(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApi::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags answer false, so the factory reports no scope, singleton or releasable
   * annotation on the class.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
