/*
 * Tells Toothpick how to build an ApplicantInitializer: createInstance makes a new one on each
 * call, taking an experiments interactor, a push token manager, a schedulers provider and an app
 * settings source from the scope it is given. Every annotation flag reports false, so the factory
 * asks for no scope of its own and marks the object as neither singleton nor releasable.
 */
package ru.hh.android.feature.init

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ApplicantInitializer__Factory : Factory<ru.hh.android.feature.init.ApplicantInitializer> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.feature.init.ApplicantInitializer {
    return ru.hh.android.feature.init.ApplicantInitializer(
      scope.getInstance(experiments.facade.ExperimentsInteractor::class.java),
      scope.getInstance(ru.hh.shared.core.push.token.PushTokenManager::class.java),
      scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
      scope.getInstance(ru.hh.shared.core.remote_config.AppSettingsSource::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
