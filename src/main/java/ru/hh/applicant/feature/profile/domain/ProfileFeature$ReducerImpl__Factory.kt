/*
 * Creates ProfileFeature.ReducerImpl for the Toothpick injector. The constructor takes no
 * dependencies and the scope is ignored. All annotation flags report false.
 */
package ru.hh.applicant.feature.profile.domain

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `ProfileFeature$ReducerImpl__Factory` : Factory<ProfileFeature.ReducerImpl> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileFeature.ReducerImpl {
    return ProfileFeature.ReducerImpl()
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
