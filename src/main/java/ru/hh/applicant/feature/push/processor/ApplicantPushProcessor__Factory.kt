/*
 * Toothpick factory for ApplicantPushProcessor. createInstance fetches the processor's seven
 * dependencies from the scope passed in and calls the constructor with them by position. Every
 * annotation check returns false, so the processor is tied to no scope and is not marked singleton
 * or releasable.
 */
package ru.hh.applicant.feature.push.processor

import android.app.NotificationManager
import ru.hh.applicant.feature.push.facade.PushDeps
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope
import appconfig.AppConfigProvider

class ApplicantPushProcessor__Factory : Factory<ApplicantPushProcessor> {
  
  override fun getTargetScope(scope: Scope): Scope = scope
  
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  
  override fun hasScopeAnnotation(): Boolean = false
  
  override fun hasSingletonAnnotation(): Boolean = false
  
  override fun hasReleasableAnnotation(): Boolean = false
  
  override fun createInstance(scope: Scope): ApplicantPushProcessor
  {
    // getTargetScope returns the scope unchanged, so all the lookups below go to the caller's
    // scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(PushDeps::class.java) as PushDeps
    val param2 = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    val param3 = targetScope.getInstance(AppConfigProvider::class.java) as AppConfigProvider
    val param4 = targetScope.getInstance(PushDeepLinkBuilder::class.java) as PushDeepLinkBuilder
    val param5 = targetScope.getInstance(PushNotificationDataConverter::class.java) as PushNotificationDataConverter
    val param6 = targetScope.getInstance(NotificationManager::class.java) as NotificationManager
    val param7 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    // Arguments are passed by position, so param1 to param7 must stay in the constructor's
    // parameter order.
    return ApplicantPushProcessor(param1,param2,param3,param4,param5,param6,param7)
    }
}
