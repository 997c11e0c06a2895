/*
 * Toothpick factory for MetroSuggestDepsImpl. createInstance resolves ProfileDependencies,
 * EditPersonalInfoFeature and SchedulersProvider from the scope of the request, in the
 * constructor's order, and builds a new instance with them.
 */
package ru.hh.applicant.feature.profile.data

import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class MetroSuggestDepsImpl__Factory : Factory<MetroSuggestDepsImpl> {
  override public fun createInstance(scope: Scope): MetroSuggestDepsImpl {
    // getTargetScope returns its argument, so the EditPersonalInfoFeature passed in is whichever
    // this scope provides: the feature whose area the suggest reads and to which it sends the
    // picked station.
    val targetScope = getTargetScope(scope)
    return MetroSuggestDepsImpl(
      targetScope.getInstance(ProfileDependencies::class.java),
      targetScope.getInstance(EditPersonalInfoFeature::class.java),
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
