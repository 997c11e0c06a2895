/*
 * Creates the push logger with no arguments. With every flag false, Toothpick neither caches the
 * logger nor ties it to a scope, so each injection point gets its own.
 */
package ru.hh.shared.core.push.service_listener

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class PushLogger__Factory : Factory<ru.hh.shared.core.push.service_listener.PushLogger> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.push.service_listener.PushLogger {
    return ru.hh.shared.core.push.service_listener.PushLogger()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
