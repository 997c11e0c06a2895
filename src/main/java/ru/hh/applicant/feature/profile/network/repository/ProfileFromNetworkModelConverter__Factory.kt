/*
 * Toothpick factory for ProfileFromNetworkModelConverter. The converter has no constructor
 * arguments, so nothing is read from the scope.
 */
package ru.hh.applicant.feature.profile.network.repository

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `ProfileFromNetworkModelConverter__Factory` : Factory<ProfileFromNetworkModelConverter> {
  /**
   * All annotation checks answer false, so the converter is flagged as neither scoped, singleton
   * nor releasable.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileFromNetworkModelConverter {
    return ProfileFromNetworkModelConverter()
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
