/*
 * Toothpick's factory for DraviBexConverter, which gets the converter's one dependency, a
 * ResumeVisibilityUiConverter, from the injecting scope and passes it to the constructor.
 */
package ru.hh.applicant.feature.resume.presentation.converter

import toothpick.Factory
import toothpick.Scope

/**
 * Every annotation flag is false, so Toothpick builds a new unscoped DraviBexConverter for each injection.
 */
class DraviBexConverter__Factory : Factory<ru.hh.applicant.feature.resume.presentation.converter.DraviBexConverter> {
  /**
   * Returns the scope it is given, so the dependency comes from the scope that asked for the
   * converter.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): ru.hh.applicant.feature.resume.presentation.converter.DraviBexConverter {
    // Resolved anew on each call, through the same scope getTargetScope returns.
    val visibilityUiConverter = getTargetScope(scope).getInstance(ResumeVisibilityUiConverter::class.java)
    return ru.hh.applicant.feature.resume.presentation.converter.DraviBexConverter(visibilityUiConverter)
  }
}
