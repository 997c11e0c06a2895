/*
 * Toothpick factory that builds UserPushLoggingSource from the Context and NetworkApiBuilder of
 * the asking scope. The source creates its network API lazily on its first send, not here.
 */
package ru.hh.shared.feature.push.notification_settings_log.data

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class UserPushLoggingSource__Factory : Factory<ru.hh.shared.feature.push.notification_settings_log.data.UserPushLoggingSource> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  /**
   * With every flag false, each request may build a new source, but all of them pass the same
   * preferences name, so they read and write one last sent time.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.feature.push.notification_settings_log.data.UserPushLoggingSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    val param2 = targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java) as ru.hh.shared.core.network.network_source.NetworkApiBuilder
    return ru.hh.shared.feature.push.notification_settings_log.data.UserPushLoggingSource(param1, param2)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
