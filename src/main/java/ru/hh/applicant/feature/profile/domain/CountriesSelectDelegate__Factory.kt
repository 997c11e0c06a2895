/*
 * Toothpick factory for CountriesSelectDelegate. createInstance takes ProfileDependencies,
 * EditPersonalInfoFeature and SchedulersProvider from the scope of the request, in constructor
 * order, and builds a new delegate with them.
 */
package ru.hh.applicant.feature.profile.domain

import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CountriesSelectDelegate__Factory : Factory<CountriesSelectDelegate> {
  override public fun createInstance(scope: Scope): CountriesSelectDelegate {
    // getTargetScope is the identity, so the EditPersonalInfoFeature passed in is whichever this
    // scope yields. That one feature is both the state getPreselectedItems reads and the target of
    // saveSelection's wishes.
    val targetScope = getTargetScope(scope)
    return CountriesSelectDelegate(
      targetScope.getInstance(ProfileDependencies::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope

  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
