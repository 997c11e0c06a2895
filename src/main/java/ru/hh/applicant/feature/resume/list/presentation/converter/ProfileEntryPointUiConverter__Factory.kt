/*
 * Tells the Toothpick container how to build ProfileEntryPointUiConverter. It resolves a
 * ResourceSource from the scope it is given and passes it to the constructor. It reports no scope,
 * singleton or releasable annotation.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

public class ProfileEntryPointUiConverter__Factory : Factory<ProfileEntryPointUiConverter> {
  override fun createInstance(scope: Scope): ProfileEntryPointUiConverter {
    val targetScope = getTargetScope(scope)
    return ProfileEntryPointUiConverter(targetScope.getInstance(ResourceSource::class.java))
  }

  /**
   * The target scope is the caller's own scope, so ResourceSource must be resolvable from it or
   * from one of its parents.
   */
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
