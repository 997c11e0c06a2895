/*
 * Toothpick factory that builds ExtendedDeferredDeepLinkReceiver by taking
 * DeferredDeepLinkProcessor from the scope it is given, which it uses unchanged as the target
 * scope. It reports none of the scope, singleton or releasable annotations.
 */
package ru.hh.shared.core.analytics.appsflyer.deeplink

import toothpick.Factory
import toothpick.Scope

class ExtendedDeferredDeepLinkReceiver__Factory : Factory<ExtendedDeferredDeepLinkReceiver> {
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * The cast narrows the instance fetched by class to the constructor's parameter type.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun createInstance(scope: Scope): ExtendedDeferredDeepLinkReceiver =
      ExtendedDeferredDeepLinkReceiver(getTargetScope(scope).getInstance(DeferredDeepLinkProcessor::class.java) as DeferredDeepLinkProcessor
      )

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
