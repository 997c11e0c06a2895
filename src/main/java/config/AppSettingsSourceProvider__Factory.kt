/*
 * Lets Toothpick build AppSettingsSourceProvider by calling its constructor directly.
 * createInstance resolves ApplicantRemoteConfig from the scope it is asked in and passes it to the
 * constructor.
 */
package config

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `AppSettingsSourceProvider__Factory` : Factory<AppSettingsSourceProvider> {
  /**
   * Every annotation flag is false, so Toothpick neither ties the provider to a scope nor keeps it
   * as a singleton, and each lookup creates a new provider.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): AppSettingsSourceProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java)
    return AppSettingsSourceProvider(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
