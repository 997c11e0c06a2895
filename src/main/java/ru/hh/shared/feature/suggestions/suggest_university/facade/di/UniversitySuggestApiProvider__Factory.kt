/*
 * Toothpick factory that builds UniversitySuggestApiProvider with the NetworkApiBuilder it looks
 * up in the scope it is asked in.
 */
package ru.hh.shared.feature.suggestions.suggest_university.facade.di

import toothpick.Factory
import toothpick.Scope

/**
 * All the annotation flags are false, so this factory keeps no instance: each lookup makes a new
 * provider unless a binding caches one.
 */
class UniversitySuggestApiProvider__Factory : Factory<UniversitySuggestApiProvider> {
  override fun createInstance(scope: Scope): UniversitySuggestApiProvider {
    val targetScope = getTargetScope(scope)
    return UniversitySuggestApiProvider(
      targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
