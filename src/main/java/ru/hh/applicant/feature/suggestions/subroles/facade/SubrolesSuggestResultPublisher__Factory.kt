/*
 * Builds SubrolesSuggestResultPublisher for Toothpick with its no-argument constructor. The
 * factory marks no scope, but SubrolesSuggestFacade binds the type as a singleton, so its scope
 * hands one publisher to every class resolved there.
 */
package ru.hh.applicant.feature.suggestions.subroles.facade

import toothpick.Factory
import toothpick.Scope

class SubrolesSuggestResultPublisher__Factory : Factory<SubrolesSuggestResultPublisher> {
  override fun createInstance(scope: Scope): SubrolesSuggestResultPublisher = SubrolesSuggestResultPublisher()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
