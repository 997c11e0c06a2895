/*
 * Toothpick factory that creates PushMessageHandlerProvider by looking up each of its five
 * strategy dependencies in the given scope and passing them to the constructor. All annotation
 * checks return false and the target scope is the scope passed in, so the provider is bound to no
 * particular scope and is not treated as singleton or releasable.
 */
package ru.hh.applicant.feature.push.di.module

import ru.hh.applicant.feature.push.strategy.CallPushHandlerStrategy
import ru.hh.applicant.feature.push.strategy.ChatPushHandlerStrategy
import ru.hh.shared.core.push.common.strategy.AppsFlyerUninstallPushHandlerStrategy
import ru.hh.shared.core.push.common.strategy.HealthcheckPushHandlerStrategy
import ru.hh.shared.core.push.common.strategy.NotificationPushHandlerStrategy
import toothpick.Factory
import toothpick.Scope

class PushMessageHandlerProvider__Factory : Factory<PushMessageHandlerProvider> {
  
  override fun getTargetScope(scope: Scope): Scope = scope
  
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  
  override fun hasScopeAnnotation(): Boolean = false
  
  override fun hasSingletonAnnotation(): Boolean = false
  
  override fun hasReleasableAnnotation(): Boolean = false
  
  override fun createInstance(scope: Scope): PushMessageHandlerProvider
  {
    // getTargetScope returns the scope unchanged, so every lookup below resolves through the
    // caller's own scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppsFlyerUninstallPushHandlerStrategy::class.java) as AppsFlyerUninstallPushHandlerStrategy
    val param2 = targetScope.getInstance(HealthcheckPushHandlerStrategy::class.java) as HealthcheckPushHandlerStrategy
    val param3 = targetScope.getInstance(ChatPushHandlerStrategy::class.java) as ChatPushHandlerStrategy
    val param4 = targetScope.getInstance(NotificationPushHandlerStrategy::class.java) as NotificationPushHandlerStrategy
    val param5 = targetScope.getInstance(CallPushHandlerStrategy::class.java) as CallPushHandlerStrategy
    // Arguments follow the constructor's parameter order, which is not the order the provider
    // later puts the strategies in its list.
    return PushMessageHandlerProvider(
      /* appsFlyerUninstallPushHandlerStrategy */ param1,
      /* healthcheckPushHandlerStrategy */ param2,
      /* chatPushHandlerStrategy */ param3,
      /* notificationPushHandlerStrategy */ param4,
      /* callPushHandlerStrategy */ param5
    )    }
}
