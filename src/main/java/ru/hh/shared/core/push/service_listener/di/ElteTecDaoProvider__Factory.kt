/*
 * Lets Toothpick build ElteTecDaoProvider by resolving an ElteTecDatabase from the scope and
 * passing it to the constructor.
 */
package ru.hh.shared.core.push.service_listener.di

import ru.hh.shared.core.push.service_listener.data_source.ElteTecDatabase
import toothpick.Factory
import toothpick.Scope

/**
 * It is neither singleton nor scoped, so each lookup creates a new provider wrapping whatever
 * ElteTecDatabase the scope returns.
 */
internal class ElteTecDaoProvider__Factory : Factory<ElteTecDaoProvider> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ElteTecDaoProvider {
    // The lookup uses the caller's own scope, since getTargetScope returns it unchanged, so
    // ElteTecDatabase must be resolvable from there.
    val parentImpl0 = getTargetScope(scope).getInstance(ElteTecDatabase::class.java) as ElteTecDatabase
    return ElteTecDaoProvider(parentImpl0)
  }

  /**
   * These five flags all return false, and that is what leaves this factory without caching or
   * release.
   */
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
