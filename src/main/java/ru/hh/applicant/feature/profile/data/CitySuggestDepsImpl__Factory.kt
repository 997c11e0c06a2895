/*
 * Toothpick factory for CitySuggestDepsImpl. createInstance resolves ProfileDependencies,
 * EditPersonalInfoFeature, SchedulersProvider and ResourceSource, in the constructor's order, and
 * passes them to a new instance.
 */
package ru.hh.applicant.feature.profile.data

import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class CitySuggestDepsImpl__Factory : Factory<CitySuggestDepsImpl> {
  override public fun createInstance(scope: Scope): CitySuggestDepsImpl {
    // getTargetScope returns its argument, so all four lookups go to the scope the request came in
    // on, and whatever EditPersonalInfoFeature that scope yields is the one passed in.
    val targetScope = getTargetScope(scope)
    return CitySuggestDepsImpl(
      targetScope.getInstance(ProfileDependencies::class.java),
      targetScope.getInstance(EditPersonalInfoFeature::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(ResourceSource::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope

  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
