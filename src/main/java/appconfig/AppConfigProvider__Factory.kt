/*
 * Builds an AppConfigProvider for Toothpick without taking anything from the scope.
 */
package appconfig

import toothpick.Factory
import toothpick.Scope

class AppConfigProvider__Factory : Factory<AppConfigProvider> {

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All annotation checks return false, so the factory declares no singleton, scope or releasable
   * behavior.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): AppConfigProvider = AppConfigProvider()
}
