/*
 * Toothpick factory for UniversitySuggestResultPublisher, whose constructor takes nothing, so it
 * asks the scope for nothing.
 */
package ru.hh.shared.feature.suggestions.suggest_university.facade

import toothpick.Factory
import toothpick.Scope

class UniversitySuggestResultPublisher__Factory : Factory<UniversitySuggestResultPublisher> {
  override fun createInstance(scope: Scope): UniversitySuggestResultPublisher {
    val targetScope = getTargetScope(scope)
    // Each call makes a new publisher, so the api and the contract share one only when a binding
    // in the scope gives them the same one.
    return UniversitySuggestResultPublisher(
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
