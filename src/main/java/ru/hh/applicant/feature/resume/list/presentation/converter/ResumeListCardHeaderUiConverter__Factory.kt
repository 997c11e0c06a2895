/*
 * Toothpick factory for ResumeListCardHeaderUiConverter. It resolves RefactorUpdate and
 * ResumeListCommonDeps and passes them to the constructor in that order. It reports no scope,
 * singleton or releasable annotation.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import ru.hh.applicant.core.model.resume.RefactorUpdate
import deps.ResumeListCommonDeps
import toothpick.Factory
import toothpick.Scope

public class ResumeListCardHeaderUiConverter__Factory : Factory<ResumeListCardHeaderUiConverter> {
  override fun createInstance(scope: Scope): ResumeListCardHeaderUiConverter {
    val targetScope = getTargetScope(scope)
    // Both dependencies come from the target scope, which is the scope passed in, so each must be
    // resolvable there or in a parent scope.
    return ResumeListCardHeaderUiConverter(targetScope.getInstance(RefactorUpdate::class.java),
        targetScope.getInstance(ResumeListCommonDeps::class.java))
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
