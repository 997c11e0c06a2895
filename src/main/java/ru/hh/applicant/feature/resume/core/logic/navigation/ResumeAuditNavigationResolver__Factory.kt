/*
 * Toothpick factory: each createInstance builds a new ResumeAuditNavigationResolver on the
 * ResumeListResumeRouterSource from the deps package, looked up in the asked scope, which
 * getTargetScope returns unchanged. All annotation flags are false.
 */
package ru.hh.applicant.feature.resume.core.logic.navigation

import toothpick.Factory
import toothpick.Scope

class ResumeAuditNavigationResolver__Factory : Factory<ResumeAuditNavigationResolver> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeAuditNavigationResolver =
    ResumeAuditNavigationResolver(getTargetScope(scope).getInstance(deps.ResumeListResumeRouterSource::class.java))

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
