/*
 * Toothpick factory for ActionCardsApiProvider, taking the NetworkApiBuilder from the scope asked;
 * each request builds a new provider.
 */
package ru.hh.applicant.feature.action_cards.data.source

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `ActionCardsApiProvider__Factory` : Factory<ActionCardsApiProvider> {
  /**
   * All flags are false, so the class itself asks for no scope, singleton or release.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ActionCardsApiProvider {
    val targetScope = getTargetScope(scope)
    // The class is named in full instead of imported; it is the same NetworkApiBuilder the
    // provider's constructor takes.
    val param1 = targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java)
    return ActionCardsApiProvider(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
