/*
 * Module-internal Toothpick factory for the push data converter. The converter takes no arguments
 * and holds no fields, so the fresh instance that each request gets under the all-false flags is
 * interchangeable with any other.
 */
package ru.hh.shared.core.push.data

import toothpick.Factory
import toothpick.Scope

internal class CommonPushNotificationDataRawConverter__Factory : Factory<CommonPushNotificationDataRawConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): CommonPushNotificationDataRawConverter = CommonPushNotificationDataRawConverter()
}
