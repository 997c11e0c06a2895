/*
 * Toothpick factory for ObnoVexFieldsDatabaseConverter: createInstance calls its no-argument
 * constructor, and getTargetScope returns the given scope. Every annotation check answers false,
 * so each injection gets a fresh instance rather than a scoped, singleton or releasable one.
 */
package ru.hh.shared.core.dictionaries.data.database.converter

import toothpick.Factory
import toothpick.Scope

class ObnoVexFieldsDatabaseConverter__Factory : Factory<ObnoVexFieldsDatabaseConverter> {
  override fun createInstance(scope: Scope): ObnoVexFieldsDatabaseConverter {
    return ObnoVexFieldsDatabaseConverter()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
