/*
 * Creates ProfileFeature.BootstrapperImpl for the Toothpick injector. Its ProfileDependencies and
 * SchedulersProvider come from the scope it is given and are passed in that order. All annotation
 * flags report false, so the instance is neither scoped nor kept as a singleton.
 */
package ru.hh.applicant.feature.profile.domain

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `ProfileFeature$BootstrapperImpl__Factory` : Factory<ProfileFeature.BootstrapperImpl> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileFeature.BootstrapperImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.profile.facade.ProfileDependencies::class.java)
    val param2 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java)
    return ProfileFeature.BootstrapperImpl(param1, param2)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
