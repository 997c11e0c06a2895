/*
 * Toothpick factory that builds AntibotFeatureApiImpl in the asking scope from its
 * AntibotInteractor; every annotation check answers false.
 */
package ru.hh.shared.feature.antibot

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class AntibotFeatureApiImpl__Factory : Factory<ru.hh.shared.feature.antibot.AntibotFeatureApiImpl> {

  /**
   * The implementation is built where it was asked for, not in a parent scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.feature.antibot.AntibotFeatureApiImpl {
    val targetScope = getTargetScope(scope)
    // The cast only narrows getInstance's result; the interactor must be resolvable from this
    // scope or a parent.
    val param1 = targetScope.getInstance(ru.hh.shared.feature.antibot.domain.AntibotInteractor::class.java) as ru.hh.shared.feature.antibot.domain.AntibotInteractor
    return ru.hh.shared.feature.antibot.AntibotFeatureApiImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
