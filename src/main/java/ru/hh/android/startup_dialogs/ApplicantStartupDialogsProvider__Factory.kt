/*
 * Builds an ApplicantStartupDialogsProvider for Toothpick from the VersionStatusSource it
 * resolves. All the annotation flags return false, so nothing marks the instance as scoped,
 * singleton or releasable.
 */
package ru.hh.android.startup_dialogs

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ApplicantStartupDialogsProvider__Factory : Factory<ru.hh.android.startup_dialogs.ApplicantStartupDialogsProvider> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.startup_dialogs.ApplicantStartupDialogsProvider {
    // Resolves straight from the given scope without getTargetScope, which comes to the same scope
    // because getTargetScope returns it unchanged.
    return ru.hh.android.startup_dialogs.ApplicantStartupDialogsProvider(
      scope.getInstance(ru.hh.android.startup_dialogs.VersionStatusSource::class.java)
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
