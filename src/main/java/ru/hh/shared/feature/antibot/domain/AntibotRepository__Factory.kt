/*
 * Toothpick factory that builds AntibotRepository, which has no dependencies, in the asking scope.
 */
package ru.hh.shared.feature.antibot.domain

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class AntibotRepository__Factory : Factory<ru.hh.shared.feature.antibot.domain.AntibotRepository> {

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All checks answer false: the scope is not told to cache or release the repository.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.feature.antibot.domain.AntibotRepository {
    return ru.hh.shared.feature.antibot.domain.AntibotRepository()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
