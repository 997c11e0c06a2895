/*
 * Toothpick factory for RemoteConfigSourceImpl that resolves the applicant remote config from the
 * requesting scope and hands it to the constructor. Every annotation check returns false, so the
 * factory sets no singleton, scope or releasable flag.
 */
package ru.hh.android.di.module.mediator

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class RemoteConfigSourceImpl__Factory : Factory<ru.hh.android.di.module.mediator.RemoteConfigSourceImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.di.module.mediator.RemoteConfigSourceImpl {
    val targetScope = getTargetScope(scope)
    // The lookup goes through getTargetScope, which returns the asking scope unchanged.
    val param1 = targetScope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java) as ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
    return ru.hh.android.di.module.mediator.RemoteConfigSourceImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
