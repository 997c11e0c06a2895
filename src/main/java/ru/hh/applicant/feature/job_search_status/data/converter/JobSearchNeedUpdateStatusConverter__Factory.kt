/*
 * Toothpick factory for the need-update converter, which has no dependencies. createInstance
 * ignores the scope, and every annotation flag is false, so each request yields a new converter
 * unless a binding caches one.
 */
package ru.hh.applicant.feature.job_search_status.data.converter

import toothpick.Factory
import toothpick.Scope

class JobSearchNeedUpdateStatusConverter__Factory : Factory<JobSearchNeedUpdateStatusConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): JobSearchNeedUpdateStatusConverter {
    return JobSearchNeedUpdateStatusConverter()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
