/*
 * Builds ResumeVisibilityUiConverter for Toothpick by looking up its single CountryHostSource
 * dependency in the scope it is given. Every annotation flag returns false, so the container
 * applies no singleton, releasable or scope handling to the converter.
 */
package ru.hh.applicant.feature.resume.presentation.converter

import ru.hh.shared.core.data_source.region.CountryHostSource
import toothpick.Factory
import toothpick.Scope

class ResumeVisibilityUiConverter__Factory : Factory<ResumeVisibilityUiConverter> {

  override fun createInstance(scope: Scope): ResumeVisibilityUiConverter {
    val scope = getTargetScope(scope)
    val param1 = (scope.getInstance(CountryHostSource::class.java) as CountryHostSource)
    return ResumeVisibilityUiConverter(param1)
  }

  /**
   * Returns the caller's scope unchanged, so CountryHostSource must be resolvable from that scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
