/*
 * Toothpick factory for TabReselectNotifier: createInstance calls its no-argument constructor,
 * resolves in the scope it is handed, and reports no scope, singleton or releasable annotation to
 * the injector.
 */
package ru.hh.applicant.feature.resume.list.presentation

import toothpick.Factory
import toothpick.Scope

internal class TabReselectNotifier__Factory : Factory<TabReselectNotifier> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): TabReselectNotifier = TabReselectNotifier()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
