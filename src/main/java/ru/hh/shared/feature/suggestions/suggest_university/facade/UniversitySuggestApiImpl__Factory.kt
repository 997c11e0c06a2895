/*
 * Toothpick factory that builds UniversitySuggestApiImpl with the result publisher it looks up in
 * the scope it is asked in.
 */
package ru.hh.shared.feature.suggestions.suggest_university.facade

import toothpick.Factory
import toothpick.Scope

internal class UniversitySuggestApiImpl__Factory : Factory<UniversitySuggestApiImpl> {
  override fun createInstance(scope: Scope): UniversitySuggestApiImpl {
    val targetScope = getTargetScope(scope)
    return UniversitySuggestApiImpl(
      targetScope.getInstance(ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestResultPublisher::class.java),
    )
  }

  /**
   * Dependencies are looked up in the very scope passed to createInstance.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag here is false, so the factory keeps no instance of its own.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
