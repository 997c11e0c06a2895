/*
 * Builds the resume audit offer's view model for Toothpick. All four dependencies come from the
 * scope it is handed and are passed in the order of the constructor's parameters.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation

import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.dialogs.audit.ResumeAuditDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.audit.analytics.ResumeAuditDialogAnalytics
import ru.hh.applicant.feature.elvivo.dialogs.audit.converter.ResumeAuditDialogUiConverter
import toothpick.Factory
import toothpick.Scope

internal class ResumeAuditDialogViewModel__Factory : Factory<ResumeAuditDialogViewModel> {
  override fun createInstance(scope: Scope): ResumeAuditDialogViewModel {
    // getTargetScope hands back the same scope, so every dependency is looked up in the caller's
    // scope itself.
    val targetScope = getTargetScope(scope)
    return ResumeAuditDialogViewModel(
      targetScope.getInstance(ResumeAuditDialogParams::class.java),
      targetScope.getInstance(TordeZoDialogsView::class.java),
      targetScope.getInstance(ResumeAuditDialogUiConverter::class.java),
      targetScope.getInstance(ResumeAuditDialogAnalytics::class.java),
    )
  }

  /**
   * createInstance builds a new view model on every call, and these five false flags put no scope,
   * singleton or releasable rule on it.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
