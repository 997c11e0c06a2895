/*
 * Lets Toothpick create LanguageItemNetworkConverter through its no-argument constructor,
 * reporting no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import toothpick.Factory
import toothpick.Scope

class LanguageItemNetworkConverter__Factory : Factory<LanguageItemNetworkConverter> {
  override fun createInstance(scope: Scope): LanguageItemNetworkConverter {
    return LanguageItemNetworkConverter()
  }

  /**
   * The scope passed in is the one used, since the converter has no dependencies to look up.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * The converter is not a singleton, so each injection builds its own.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
