/*
 * Toothpick factory for the internal analytics repository: each createInstance call resolves
 * InternalAnalyticsApi in the given scope and wraps it in a new repository.
 */
package ru.hh.shared.core.analytics.internal.repository

import ru.hh.shared.core.analytics.internal.InternalAnalyticsApi
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `InternalAnalyticsRepositoryImpl__Factory` : Factory<InternalAnalyticsRepositoryImpl> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): InternalAnalyticsRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The API comes from the scope on every call, so the repository gets whatever the scope binds
    // for InternalAnalyticsApi. If nothing is bound there or in a parent scope, creation fails
    // here.
    val param1 = targetScope.getInstance(InternalAnalyticsApi::class.java)
    return InternalAnalyticsRepositoryImpl(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
