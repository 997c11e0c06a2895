/*
 * Toothpick factory for LanguageSourceImpl that resolves its two dependencies from the scope it is
 * given; getTargetScope returns that scope unchanged and all annotation flags are false.
 */
package ru.hh.shared.core.data_source.region

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class LanguageSourceImpl__Factory : Factory<LanguageSourceImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): LanguageSourceImpl {
    val targetScope = getTargetScope(scope)
    // CountryCodeSource is requested by its interface type, so the scope must bind an
    // implementation for it.
    val param1 = targetScope.getInstance(CountryCodeSource::class.java)
    val param2 = targetScope.getInstance(ResourceSource::class.java)
    return LanguageSourceImpl(param1, param2)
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
