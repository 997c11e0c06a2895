/*
 * Builds the after-edit view model for Toothpick from a TordeZoDialogsView and an
 * AutoUpdateResumeAfterEditScreenAnalytics, both resolved from the scope it is given.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import toothpick.Factory
import toothpick.Scope

class AutoUpdateResumeAfterEditScreenViewModel__Factory : Factory<AutoUpdateResumeAfterEditScreenViewModel> {
  override fun createInstance(scope: Scope): AutoUpdateResumeAfterEditScreenViewModel {
    // getTargetScope returns the scope unchanged, so both arguments are looked up in the caller's
    // scope: the screen scope when the screen requests the view model.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(TordeZoDialogsView::class.java)
    val param2 = targetScope.getInstance(AutoUpdateResumeAfterEditScreenAnalytics::class.java)
    return AutoUpdateResumeAfterEditScreenViewModel(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * This factory reports no singleton annotation. The single instance per screen comes from the
   * singleton() binding in the screen's module instead.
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
