/*
 * Toothpick factory that builds a new TeaDepsImpl with its no-argument constructor on each
 * createInstance call. Every annotation flag is false, so the factory adds no scoping, singleton
 * or releasable behaviour. getTargetScope hands back the requesting scope unchanged.
 */
package ru.hh.android._mediator

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class TeaDepsImpl__Factory : Factory<ru.hh.android._mediator.TeaDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android._mediator.TeaDepsImpl {
    return ru.hh.android._mediator.TeaDepsImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
