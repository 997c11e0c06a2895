/*
 * Toothpick factory for ProxyUrlProviderImpl. The class has a no-argument constructor, so
 * createInstance takes nothing from the scope. The target scope is the requesting one, and every
 * annotation flag is false.
 */
package ru.hh.android._mediator.proxy_url

import toothpick.Factory
import toothpick.Scope

/**
 * This only silences the listed warnings and changes no behaviour.
 */
@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ProxyUrlProviderImpl__Factory : Factory<ru.hh.android._mediator.proxy_url.ProxyUrlProviderImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android._mediator.proxy_url.ProxyUrlProviderImpl {
    return ru.hh.android._mediator.proxy_url.ProxyUrlProviderImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
