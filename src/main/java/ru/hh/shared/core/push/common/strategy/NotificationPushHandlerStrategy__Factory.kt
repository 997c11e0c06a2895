/*
 * Creates NotificationPushHandlerStrategy for Toothpick by resolving its three dependencies from
 * the requested scope. The PushProcessor lookup uses the raw class, so the cast to
 * PushProcessor<PushNotificationData> is unchecked. It relies on that binding producing a
 * processor of notification data. Every annotation flag returns false, and getTargetScope returns
 * the caller's scope.
 */
package ru.hh.shared.core.push.common.strategy

import android.content.Context
import ru.hh.shared.core.push.common.utils.PushUrlBuilder
import pushdata.PushNotificationData
import pushprocessor.PushProcessor
import toothpick.Factory
import toothpick.Scope

class NotificationPushHandlerStrategy__Factory : Factory<NotificationPushHandlerStrategy> {
  override fun createInstance(scope: Scope): NotificationPushHandlerStrategy {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(PushProcessor::class.java) as PushProcessor<PushNotificationData>
    val param2 = targetScope.getInstance(PushUrlBuilder::class.java) as PushUrlBuilder
    val param3 = targetScope.getInstance(Context::class.java) as Context
    // The argument order matches the constructor: processor, URL builder, then context.
    return NotificationPushHandlerStrategy(param1, param2, param3)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
