/*
 * Toothpick factory for AppsFlyerUninstallConfigConverter: it builds the converter in the asking
 * scope and reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.remote_config.model.apps_flyer.converter

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class AppsFlyerUninstallConfigConverter__Factory : Factory<ru.hh.shared.core.remote_config.model.apps_flyer.converter.AppsFlyerUninstallConfigConverter> {

  /**
   * The asking scope is used as is; the converter isn't tied to a named scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.remote_config.model.apps_flyer.converter.AppsFlyerUninstallConfigConverter {
    val targetScope = getTargetScope(scope)
    // The converter takes no constructor arguments, so nothing is read from the scope.
    return ru.hh.shared.core.remote_config.model.apps_flyer.converter.AppsFlyerUninstallConfigConverter()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
