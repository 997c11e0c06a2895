/*
 * Builds a CurrencyRepositoryImpl for Toothpick. The class needs nothing from the scope, and all
 * five annotation flags return false, so nothing marks the instance as scoped, singleton or
 * releasable.
 */
package ru.hh.applicant.core.common.model.dictionaries.reference.currency

import toothpick.Factory
import toothpick.Scope

class CurrencyRepositoryImpl__Factory : Factory<CurrencyRepositoryImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CurrencyRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The constructor takes no arguments, so no instance is resolved from the scope.
    return CurrencyRepositoryImpl()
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
