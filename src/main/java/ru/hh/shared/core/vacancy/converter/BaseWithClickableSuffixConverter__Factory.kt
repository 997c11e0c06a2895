/*
 * Gives Toothpick a way to build BaseWithClickableSuffixConverter, which takes no dependencies.
 * The scope passed in is used as is, and all five annotation checks answer false, so no scoping or
 * caching rule comes from here.
 */
package ru.hh.shared.core.vacancy.converter

import toothpick.Factory
import toothpick.Scope

class BaseWithClickableSuffixConverter__Factory : Factory<BaseWithClickableSuffixConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): BaseWithClickableSuffixConverter {
    return BaseWithClickableSuffixConverter()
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
