/*
 * Builds ForceUpdateApiImpl for Toothpick with no lookups, since its constructor takes no
 * arguments. Every flag is false, so each request returns a new instance.
 */
package ru.hh.shared.feature.dialog.force_update.facade

import toothpick.Factory
import toothpick.Scope

class ForceUpdateApiImpl__Factory : Factory<ForceUpdateApiImpl> {
  override fun createInstance(scope: Scope): ForceUpdateApiImpl = ForceUpdateApiImpl()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
