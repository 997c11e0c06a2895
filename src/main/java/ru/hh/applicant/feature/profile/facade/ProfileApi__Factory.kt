/*
 * Toothpick factory that creates ProfileApi from the ProfileFeature found in the given scope.
 */
package ru.hh.applicant.feature.profile.facade

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `ProfileApi__Factory` : Factory<ProfileApi> {
  /**
   * The annotation checks all answer false, so the factory flags ProfileApi as neither scoped,
   * singleton nor releasable.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileApi {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature::class.java)
    return ProfileApi(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
