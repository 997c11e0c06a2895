/*
 * Toothpick factory for the internal QuadeVikPrefsStorage; each call builds a new storage, and
 * every annotation flag is false.
 */
package ru.hh.applicant.feature.rate_app_trigger.data

import toothpick.Factory
import toothpick.Scope

internal class QuadeVikPrefsStorage__Factory : Factory<QuadeVikPrefsStorage> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): QuadeVikPrefsStorage {
    // The Android Context comes straight from the given scope, which is the same one
    // getTargetScope would return.
    return QuadeVikPrefsStorage(
      scope.getInstance(android.content.Context::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
