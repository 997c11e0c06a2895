/*
 * Builds a ProfileRootViewModel for Toothpick. createInstance looks up the view model's four
 * constructor arguments in the scope it is given and passes them in order: schedulers, the
 * ProfileFeature, the profile dependencies and the sections visibility converter. Every annotation
 * query returns false, and getTargetScope returns the scope it was passed.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
class `ProfileRootViewModel__Factory` : Factory<ProfileRootViewModel> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileRootViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.profile.facade.ProfileDependencies::class.java)
    val param4 = targetScope.getInstance(ru.hh.applicant.feature.profile.presentation.screens.root.converter.SectionsVisibilityStateConverter::class.java)
    // The arguments are positional, so the order of param1 to param4 must follow the constructor's
    // parameter order.
    return ProfileRootViewModel(param1, param2, param3, param4)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
