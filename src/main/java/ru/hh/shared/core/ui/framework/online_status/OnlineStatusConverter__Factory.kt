/*
 * Builds OnlineStatusConverter for a Toothpick scope: the converter needs nothing from the scope,
 * so each createInstance call returns a new one, and every annotation flag is false, so the given
 * scope is used unchanged.
 */
package ru.hh.shared.core.ui.framework.online_status

import toothpick.Factory
import toothpick.Scope

class OnlineStatusConverter__Factory : Factory<OnlineStatusConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): OnlineStatusConverter {
    val targetScope = getTargetScope(scope)
    return OnlineStatusConverter(
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
