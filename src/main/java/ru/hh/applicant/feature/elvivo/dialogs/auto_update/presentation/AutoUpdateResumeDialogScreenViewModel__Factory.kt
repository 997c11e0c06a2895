/*
 * Lets Toothpick build the dialog view model by pulling its three constructor arguments from the
 * target scope, which is the requesting scope itself. Every annotation check returns false, so
 * Toothpick does not treat the view model as scoped, singleton or releasable.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation

import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.analytics.AutoUpdateResumeBeldeLiaAnalytics

import toothpick.Factory
import toothpick.Scope

class AutoUpdateResumeDialogScreenViewModel__Factory : Factory<AutoUpdateResumeDialogScreenViewModel> {
  override fun createInstance(scope: Scope): AutoUpdateResumeDialogScreenViewModel {
     val targetScope = getTargetScope(scope)
     // The lookups follow the constructor order: dialogs view, params, analytics. The params
     // instance can be supplied by the toInstance binding in AutoUpdateResumeAlrorixFragment, and
     // the analytics instance by its own factory.
     return AutoUpdateResumeDialogScreenViewModel(
       targetScope.getInstance(TordeZoDialogsView::class.java),
       targetScope.getInstance(AutoUpdateResumeDialogParams::class.java),
       targetScope.getInstance(AutoUpdateResumeBeldeLiaAnalytics::class.java)
     )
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

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
