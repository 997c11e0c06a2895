/*
 * Toothpick factory that builds the pingback sender around the Context bound in the given scope.
 */
package ru.hh.shared.core.push.pingback.sender

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class PingbackSenderImpl__Factory : Factory<ru.hh.shared.core.push.pingback.sender.PingbackSenderImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.push.pingback.sender.PingbackSenderImpl {
    val targetScope = getTargetScope(scope)
    // The Context is looked up again on each call, and with no singleton or scope flag set, every
    // injection gets a new sender that holds it.
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return ru.hh.shared.core.push.pingback.sender.PingbackSenderImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
