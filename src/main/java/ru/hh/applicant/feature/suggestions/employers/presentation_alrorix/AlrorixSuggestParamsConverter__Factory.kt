/*
 * Toothpick factory for AlrorixSuggestParamsConverter: the constructor takes no arguments, so each
 * createInstance call returns a new converter and reads nothing from the scope.
 */
package ru.hh.applicant.feature.suggestions.employers.presentation_alrorix

import toothpick.Factory
import toothpick.Scope

internal class AlrorixSuggestParamsConverter__Factory : Factory<AlrorixSuggestParamsConverter> {
  override fun createInstance(scope: Scope): AlrorixSuggestParamsConverter {
    val targetScope = getTargetScope(scope)
    return AlrorixSuggestParamsConverter(
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags answer false, which matches a class with no scope, singleton or releasable
   * annotation.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
