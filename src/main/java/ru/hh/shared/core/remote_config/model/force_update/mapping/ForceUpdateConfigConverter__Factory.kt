/*
 * Toothpick factory for ForceUpdateConfigConverter: it builds the converter in the asking scope
 * and reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.remote_config.model.force_update.mapping

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ForceUpdateConfigConverter__Factory : Factory<ru.hh.shared.core.remote_config.model.force_update.mapping.ForceUpdateConfigConverter> {

  /**
   * The asking scope is used as is; the converter isn't tied to a named scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.remote_config.model.force_update.mapping.ForceUpdateConfigConverter {
    val targetScope = getTargetScope(scope)
    // The converter takes no constructor arguments, so nothing is read from the scope.
    return ru.hh.shared.core.remote_config.model.force_update.mapping.ForceUpdateConfigConverter()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
