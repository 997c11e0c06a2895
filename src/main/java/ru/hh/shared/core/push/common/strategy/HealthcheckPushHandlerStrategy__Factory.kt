/*
 * Gives the healthcheck push strategy the push data converter from the scope it is created in,
 * building a new strategy on each request.
 */
package ru.hh.shared.core.push.common.strategy

import ru.hh.shared.core.push.data.CommonPushNotificationDataRawConverter
import toothpick.Factory
import toothpick.Scope

class HealthcheckPushHandlerStrategy__Factory : Factory<HealthcheckPushHandlerStrategy> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): HealthcheckPushHandlerStrategy {
    val targetScope = getTargetScope(scope)
    // getInstance is typed by the class it is given, so no cast is needed here. Which converter
    // instance comes back depends on how the converter is bound.
    return HealthcheckPushHandlerStrategy(targetScope.getInstance(CommonPushNotificationDataRawConverter::class.java))
  }
}
