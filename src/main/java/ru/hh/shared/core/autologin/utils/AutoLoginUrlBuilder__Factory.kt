package ru.hh.shared.core.autologin.utils

import toothpick.Factory
import toothpick.Scope

public class AutoLoginUrlBuilder__Factory : Factory<AutoLoginUrlBuilder> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): AutoLoginUrlBuilder {
    return AutoLoginUrlBuilder()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
