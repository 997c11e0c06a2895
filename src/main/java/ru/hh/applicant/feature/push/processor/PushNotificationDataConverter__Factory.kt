/*
 * Toothpick factory that returns a new PushNotificationDataConverter on each call; the converter
 * takes no arguments, so nothing is looked up in the scope, and every annotation flag is false.
 */
package ru.hh.applicant.feature.push.processor

import toothpick.Factory
import toothpick.Scope

class PushNotificationDataConverter__Factory : Factory<PushNotificationDataConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): PushNotificationDataConverter {
    val targetScope = getTargetScope(scope)
    return PushNotificationDataConverter()
  }
}
