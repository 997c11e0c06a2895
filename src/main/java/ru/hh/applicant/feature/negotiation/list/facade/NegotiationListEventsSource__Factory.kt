/*
 * Toothpick factory for the app-wide NegotiationListEventsSource. The scope and singleton flags
 * are true and getTargetScope points at the root, so one instance lives there.
 */
package ru.hh.applicant.feature.negotiation.list.facade

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class NegotiationListEventsSource__Factory : Factory<ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEventsSource> {

  /**
   * The root scope, whatever scope asked, so every feature scope reaches the same instance.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  /**
   * Takes nothing from the scope, since the source has no constructor dependencies.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEventsSource {
    return ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEventsSource()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
