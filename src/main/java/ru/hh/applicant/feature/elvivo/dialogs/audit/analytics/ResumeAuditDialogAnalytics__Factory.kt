/*
 * Builds ResumeAuditDialogAnalytics for Toothpick, which needs no dependencies; all five
 * annotation flags return false and the target scope is the caller's own, so nothing marks the
 * analytics as scoped, singleton or releasable.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.analytics

import toothpick.Factory
import toothpick.Scope

class ResumeAuditDialogAnalytics__Factory : Factory<ResumeAuditDialogAnalytics> {
  override fun createInstance(scope: Scope): ResumeAuditDialogAnalytics {
     // The analytics takes no constructor arguments, so the given scope is not read here.
     return ResumeAuditDialogAnalytics()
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Returning the scope it is given binds the instance where it is requested rather than in a
   * parent scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
