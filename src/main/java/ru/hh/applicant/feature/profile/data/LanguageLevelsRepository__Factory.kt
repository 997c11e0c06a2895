/*
 * Toothpick factory for LanguageLevelsRepository, built from the ProfileDependencies of the
 * requesting scope. No flag is set, so nothing marks the repository to be scoped, cached or
 * released.
 */
package ru.hh.applicant.feature.profile.data

import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class LanguageLevelsRepository__Factory : Factory<LanguageLevelsRepository> {
  override public fun createInstance(scope: Scope): LanguageLevelsRepository =
    LanguageLevelsRepository(getTargetScope(scope).getInstance(ProfileDependencies::class.java))

  /**
   * This is the identity, so the lookup in createInstance uses this same scope.
   */
  override public fun getTargetScope(scope: Scope): Scope = scope

  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
