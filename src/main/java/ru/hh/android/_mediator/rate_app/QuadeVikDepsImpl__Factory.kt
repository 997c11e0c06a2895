/*
 * Toothpick factory for QuadeVikDepsImpl, which bindRateAppDeps binds to QuadeVikDeps. It calls
 * the no-argument constructor and reports no scope, singleton or releasable annotation.
 */
package ru.hh.android._mediator.rate_app

import toothpick.Factory
import toothpick.Scope

class QuadeVikDepsImpl__Factory : Factory<QuadeVikDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): QuadeVikDepsImpl {
    return QuadeVikDepsImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
