/*
 * Toothpick factory that builds the view model from the scope it is given. Each of the five
 * constructor dependencies is looked up by class and passed in constructor order. Every scope,
 * singleton and releasable flag returns false, so each call creates a new, unscoped instance.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit

import ui.context.ContextProvider
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.ResumeAuditOrderInfoUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class ResumeAuditOrderInfoViewModel__Factory : Factory<ResumeAuditOrderInfoViewModel> {
  override fun createInstance(scope: Scope): ResumeAuditOrderInfoViewModel {
    val targetScope = getTargetScope(scope)
    // Argument order must match the constructor exactly, because the five dependencies have
    // distinct types but are passed by position.
    return ResumeAuditOrderInfoViewModel(targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(
        ResumeAuditOrderInfoUiConverter::class.java), targetScope.getInstance(ApplicantServiceOrderFeature::class.java), targetScope.getInstance(
        ContextProvider::class.java), targetScope.getInstance(ApplicantServiceOrderNavigation::class.java))
  }

  /**
   * Dependencies are resolved from the caller's scope itself, with no move to a parent scope.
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
