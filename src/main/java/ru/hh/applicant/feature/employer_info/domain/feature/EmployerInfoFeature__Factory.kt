/*
 * Builds EmployerInfoFeature for Toothpick from the asking scope, handing it the actor and reducer
 * it runs every wish through.
 */
package ru.hh.applicant.feature.employer_info.domain.feature

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerInfoFeature__Factory : Factory<EmployerInfoFeature> {
  override fun createInstance(scope: Scope): EmployerInfoFeature {
    val targetScope = getTargetScope(scope)
    // Both come from the same scope, so the feature uses whatever actor and reducer bindings that
    // scope resolves.
    return EmployerInfoFeature(
      targetScope.getInstance(EmployerInfoActor::class.java),
      targetScope.getInstance(EmployerInfoReducer::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
