/*
 * Toothpick factory that builds GartaTraPrefsStorage from the scope's Android Context. The target
 * scope is the one handed in and all annotation flags are false, so this factory caches no
 * instance.
 */
package ru.hh.applicant.feature.job_search_status.data.prefs

import toothpick.Factory
import toothpick.Scope

class GartaTraPrefsStorage__Factory : Factory<GartaTraPrefsStorage> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): GartaTraPrefsStorage {
    return GartaTraPrefsStorage(
      scope.getInstance(android.content.Context::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
