/*
 * Builds DalleNorDepsImpl for Toothpick from eight objects in the requesting scope. They cover
 * navigation, schedulers, sign-in, remote and app feature config, the user, and deep link
 * resolution. The factory is internal to its module, and every flag method returns false, so no
 * caching or scoping is asked for.
 */
package ru.hh.android._mediator.skills_verification

import appconfig.AppFeatureConfig
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class DalleNorDepsImpl__Factory : Factory<DalleNorDepsImpl> {
  override fun createInstance(scope: Scope): DalleNorDepsImpl {
    val targetScope = getTargetScope(scope)
    // The arguments are positional in the constructor's parameter order. Each lookup is made once
    // per createInstance call, in the order written, from the same target scope.
    return DalleNorDepsImpl(
      targetScope.getInstance(RootNavigationDispatcher::class.java),
      targetScope.getInstance(RootSmartRouter::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(ApplicantAuthInteractor::class.java),
      targetScope.getInstance(ApplicantRemoteConfig::class.java),
      targetScope.getInstance(UserInteractor::class.java),
      targetScope.getInstance(AppFeatureConfig::class.java),
      targetScope.getInstance(ApplicantDeepLinkResolver::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
