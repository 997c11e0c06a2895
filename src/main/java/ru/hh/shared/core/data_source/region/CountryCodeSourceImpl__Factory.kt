/*
 * Toothpick factory that builds CountryCodeSourceImpl from the scope it is asked on.
 * getTargetScope returns that scope unchanged, and every annotation flag is false, so no scope,
 * singleton or releasable handling applies.
 */
package ru.hh.shared.core.data_source.region

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class CountryCodeSourceImpl__Factory : Factory<CountryCodeSourceImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * PackageSource and Context must both be bound, since the constructor reads preferences and
   * queries the package straight away.
   */
  override fun createInstance(scope: Scope): CountryCodeSourceImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(PackageSource::class.java)
    val param2 = targetScope.getInstance(Context::class.java)
    return CountryCodeSourceImpl(param1, param2)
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
