/*
 * Toothpick factory that builds AntibotInteractor in the asking scope from three dependencies,
 * looked up there in constructor order: the repository, the user data provider and the
 * availability check.
 */
package ru.hh.shared.feature.antibot.domain

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class AntibotInteractor__Factory : Factory<ru.hh.shared.feature.antibot.domain.AntibotInteractor> {

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No scope or singleton annotation is reported, so the scope is not told to keep the interactor;
   * the once-only guard in initialize holds per instance.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.feature.antibot.domain.AntibotInteractor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.feature.antibot.domain.AntibotRepository::class.java) as ru.hh.shared.feature.antibot.domain.AntibotRepository
    val param2 = targetScope.getInstance(app.chat.data.UserDataProvider::class.java) as app.chat.data.UserDataProvider
    val param3 = targetScope.getInstance(app.chat.data.Availability::class.java) as app.chat.data.Availability
    return ru.hh.shared.feature.antibot.domain.AntibotInteractor(param1, param2, param3)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
