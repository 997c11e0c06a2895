/*
 * Builds PushSubscriptionRepositoryImpl for Toothpick. Every annotation flag returns false, so
 * this factory asks for no scoping, singleton or release handling. createInstance resolves the
 * five constructor dependencies by class from the requesting scope and passes them in.
 */
package ru.hh.shared.core.push.token.repository.subscription

import ru.hh.shared.core.model.ApiConstants
import pushauth.PushAuthSource
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.push.token.PushTokenHolder
import ru.hh.shared.core.push.token.network.PushApi
import toothpick.Factory
import toothpick.Scope

class PushSubscriptionRepositoryImpl__Factory : Factory<PushSubscriptionRepositoryImpl> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Returning the given scope unchanged means dependencies resolve from whichever scope requested
   * the repository.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): PushSubscriptionRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The getInstance calls are in the same order as the constructor parameters. Adding, removing
    // or reordering a parameter there needs the same change here.
    val pushSubscriptionRepositoryImpl = PushSubscriptionRepositoryImpl(
    		targetScope.getInstance(DeviceInfoService::class.java) as DeviceInfoService, targetScope.getInstance(PushAuthSource::class.java) as PushAuthSource, targetScope.getInstance(PushApi::class.java) as PushApi, targetScope.getInstance(ApiConstants::class.java) as ApiConstants, targetScope.getInstance(PushTokenHolder::class.java) as PushTokenHolder)
    return pushSubscriptionRepositoryImpl
  }
}
