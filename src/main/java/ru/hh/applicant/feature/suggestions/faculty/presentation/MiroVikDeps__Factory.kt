/*
 * Toothpick factory that builds a new MiroVikDeps on each createInstance call from the
 * FacultySuggestionApi and MiroVikResultPublisher found in the given scope, in the constructor's
 * order.
 */
package ru.hh.applicant.feature.suggestions.faculty.presentation

import toothpick.Factory
import toothpick.Scope

internal class MiroVikDeps__Factory : Factory<MiroVikDeps> {
  override fun createInstance(scope: Scope): MiroVikDeps {
    val targetScope = getTargetScope(scope)
    // select() emits to the publisher handed in here, so a listener only sees faculty results if
    // it observes that same instance from the scope.
    return MiroVikDeps(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.faculty.data.FacultySuggestionApi::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.faculty.facade.MiroVikResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
