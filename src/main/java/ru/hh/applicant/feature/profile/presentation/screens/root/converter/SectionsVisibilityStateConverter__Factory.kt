/*
 * Toothpick factory that builds SectionsVisibilityStateConverter. It reports no scope, singleton
 * or releasable annotations and resolves in the scope it is handed.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root.converter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
class `SectionsVisibilityStateConverter__Factory` : Factory<SectionsVisibilityStateConverter> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): SectionsVisibilityStateConverter {
    // The converter's constructor takes no arguments, so nothing is looked up in the scope.
    return SectionsVisibilityStateConverter()
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
