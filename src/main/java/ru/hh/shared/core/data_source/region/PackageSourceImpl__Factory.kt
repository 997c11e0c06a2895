/*
 * Toothpick factory for PackageSourceImpl. All scope, singleton and releasable flags are false, so
 * every createInstance call makes a new instance.
 */
package ru.hh.shared.core.data_source.region

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class PackageSourceImpl__Factory : Factory<PackageSourceImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): PackageSourceImpl {
    // The target scope is the given scope itself, so the Context comes from whichever scope asked.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return PackageSourceImpl(param1)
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
