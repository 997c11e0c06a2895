/*
 * Builds UriSourceDepsImpl for Toothpick from the UrlOverridesSource held by the requesting scope.
 * The flag methods all return false, so no scoping or caching is asked for.
 */
package ru.hh.android._mediator.shared_core

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class UriSourceDepsImpl__Factory : Factory<ru.hh.android._mediator.shared_core.UriSourceDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android._mediator.shared_core.UriSourceDepsImpl {
    val targetScope = getTargetScope(scope)
    // Fully qualified names are used in place of imports. The lookup runs in the scope that
    // getTargetScope returned, which is the caller's own scope.
    val param1 = targetScope.getInstance(ru.hh.android._mediator.auth.UrlOverridesSource::class.java) as ru.hh.android._mediator.auth.UrlOverridesSource
    return ru.hh.android._mediator.shared_core.UriSourceDepsImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
