/*
 * Creates UserPushLogInteractorImpl for Toothpick. It resolves RemoteConfigSource,
 * UserPushLoggingSource and NotificationUiManager from the target scope and passes them to the
 * constructor in that order. Every annotation flag returns false, so the instance is neither
 * singleton, scoped nor releasable, and each request builds a new one.
 */
package ru.hh.shared.feature.push.notification_settings_log.domain

import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import remoteconfig.RemoteConfigSource
import ru.hh.shared.feature.push.notification_settings_log.data.UserPushLoggingSource
import toothpick.Factory
import toothpick.Scope

class UserPushLogInteractorImpl__Factory : Factory<UserPushLogInteractorImpl> {
  override fun createInstance(scope: Scope): UserPushLogInteractorImpl {
    val targetScope = getTargetScope(scope)
    return UserPushLogInteractorImpl((targetScope.getInstance(RemoteConfigSource::class.java) as RemoteConfigSource), (targetScope.getInstance(UserPushLoggingSource::class.java) as UserPushLoggingSource), (targetScope.getInstance(NotificationUiManager::class.java) as NotificationUiManager))
  }

  /**
   * Returning the given scope means the dependencies resolve from the requesting scope and its
   * parents.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
