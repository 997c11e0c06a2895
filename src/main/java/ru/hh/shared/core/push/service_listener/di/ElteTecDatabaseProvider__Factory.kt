/*
 * Lets Toothpick build ElteTecDatabaseProvider by resolving a Context from the scope and passing
 * it to the constructor.
 */
package ru.hh.shared.core.push.service_listener.di

import android.content.Context
import toothpick.Factory
import toothpick.Scope

internal class ElteTecDatabaseProvider__Factory : Factory<ElteTecDatabaseProvider> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ElteTecDatabaseProvider {
    // The Context comes from the caller's own scope, and the database will be opened with it. No
    // flag marks this factory singleton, so each lookup makes a new provider.
    val parentImpl0 = getTargetScope(scope).getInstance(Context::class.java) as Context
    return ElteTecDatabaseProvider(parentImpl0)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

}
