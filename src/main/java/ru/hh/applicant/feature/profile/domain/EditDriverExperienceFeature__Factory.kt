/*
 * Toothpick factory for EditDriverExperienceFeature. createInstance resolves ProfileDependencies
 * and SchedulersProvider from the scope of the request and calls the constructor with them.
 */
package ru.hh.applicant.feature.profile.domain

import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EditDriverExperienceFeature__Factory : Factory<EditDriverExperienceFeature> {
  /**
   * No flag is set, so nothing marks the feature as scoped or singleton. Because its initial state
   * is read from the profile in the constructor, each new instance starts from the profile as it
   * is then.
   */
  override public fun createInstance(scope: Scope): EditDriverExperienceFeature {
    val targetScope = getTargetScope(scope)
    return EditDriverExperienceFeature(
      targetScope.getInstance(ProfileDependencies::class.java),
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
