/*
 * Toothpick factory that creates a new converter on every call with no dependencies. It resolves
 * in the caller's scope, and every annotation flag returns false, so no instance is kept or
 * shared.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model

import toothpick.Factory
import toothpick.Scope

internal class ResumeAuditOrderInfoUiConverter__Factory : Factory<ResumeAuditOrderInfoUiConverter> {
  override fun createInstance(scope: Scope): ResumeAuditOrderInfoUiConverter {
    return ResumeAuditOrderInfoUiConverter()
  }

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
