/*
 * Toothpick factory for SortedEmployerConverter. It has no dependencies, the target scope is the
 * one handed in, and all annotation flags are false, so each request gets a new converter unless a
 * binding caches one.
 */
package ru.hh.applicant.feature.job_search_status.data.converter

import toothpick.Factory
import toothpick.Scope

class SortedEmployerConverter__Factory : Factory<SortedEmployerConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SortedEmployerConverter {
    return SortedEmployerConverter()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
