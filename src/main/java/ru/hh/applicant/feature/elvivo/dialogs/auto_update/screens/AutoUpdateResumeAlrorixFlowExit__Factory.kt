/*
 * Builds AutoUpdateResumeAlrorixFlowExit for Toothpick. It resolves the TordeZoDialogsView and
 * AutoUpdateResumeDialogParams constructor arguments from the scope it is given, so both must be
 * resolvable there.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import toothpick.Factory
import toothpick.Scope

internal class AutoUpdateResumeAlrorixFlowExit__Factory : Factory<AutoUpdateResumeAlrorixFlowExit> {
  override fun createInstance(scope: Scope): AutoUpdateResumeAlrorixFlowExit {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(TordeZoDialogsView::class.java)
    val param2 = targetScope.getInstance(AutoUpdateResumeDialogParams::class.java)
    return AutoUpdateResumeAlrorixFlowExit(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Every annotation flag here is false, so Toothpick neither caches the result nor ties it to a
   * named scope. Each request through this factory builds a new instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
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
}
