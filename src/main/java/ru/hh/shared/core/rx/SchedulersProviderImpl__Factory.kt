/*
 * Toothpick factory for SchedulersProviderImpl: it builds the provider with no arguments in the
 * asking scope and reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.rx

import toothpick.Factory
import toothpick.Scope

class SchedulersProviderImpl__Factory : Factory<SchedulersProviderImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * The single instance comes from the singleton() binding in RxModule, not from this factory.
   */
  override fun createInstance(scope: Scope): SchedulersProviderImpl {
    val targetScope = getTargetScope(scope)
    return SchedulersProviderImpl()
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
