/*
 * Lets Toothpick create AutoUpdateResumeAfterEditScreenAnalytics. That class takes no constructor
 * arguments, so createInstance never reads the scope.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import toothpick.Factory
import toothpick.Scope

class AutoUpdateResumeAfterEditScreenAnalytics__Factory : Factory<AutoUpdateResumeAfterEditScreenAnalytics> {
  override fun createInstance(scope: Scope): AutoUpdateResumeAfterEditScreenAnalytics {
    return AutoUpdateResumeAfterEditScreenAnalytics()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * No singleton or scope flag is set, so each request through this factory yields a new analytics
   * object.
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
