/*
 * Creates an AutoResponseFilterFeature for Toothpick from the bootstrapper, actor and reducer that
 * the given scope resolves. Every annotation flag is false, so the factory keeps nothing and each
 * request builds a new feature with a fresh State.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import toothpick.Factory
import toothpick.Scope

internal class AutoResponseFilterFeature__Factory : Factory<AutoResponseFilterFeature> {
  override fun createInstance(scope: Scope): AutoResponseFilterFeature {
    val targetScope = getTargetScope(scope)
    val bootstrapper = targetScope.getInstance(AutoResponseFiltersBootstrapper::class.java) as AutoResponseFiltersBootstrapper
    val actor = targetScope.getInstance(AutoResponseFilterActor::class.java) as AutoResponseFilterActor
    val reducer = targetScope.getInstance(AutoResponseFiltersReducer::class.java) as AutoResponseFiltersReducer
    return AutoResponseFilterFeature(bootstrapper, actor, reducer)
  }

  /**
   * Resolves in the scope passed in, which also reaches its parents.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
