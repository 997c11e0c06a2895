/*
 * Toothpick factory for CurrentProfileRootUiStateProvider. It passes in the ProfileFeature and the
 * SectionsVisibilityStateConverter looked up in the given scope.
 */
package ru.hh.applicant.feature.profile.presentation

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
class `CurrentProfileRootUiStateProvider__Factory` : Factory<CurrentProfileRootUiStateProvider> {
  /**
   * All annotation checks return false, so nothing here asks Toothpick to reuse or release the
   * provider.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): CurrentProfileRootUiStateProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.profile.presentation.screens.root.converter.SectionsVisibilityStateConverter::class.java)
    return CurrentProfileRootUiStateProvider(param1, param2)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
