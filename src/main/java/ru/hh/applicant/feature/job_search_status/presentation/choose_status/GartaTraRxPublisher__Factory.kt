/*
 * Toothpick factory that builds GartaTraRxPublisher with its no-argument constructor. Every flag
 * is false, so unless a module binds it otherwise, each lookup gets a new instance from whichever
 * scope asks.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import toothpick.Factory
import toothpick.Scope

class GartaTraRxPublisher__Factory : Factory<GartaTraRxPublisher> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): GartaTraRxPublisher {
    return GartaTraRxPublisher()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
