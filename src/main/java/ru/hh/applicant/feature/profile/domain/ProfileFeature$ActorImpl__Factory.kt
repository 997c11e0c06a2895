/*
 * Creates ProfileFeature.ActorImpl for the Toothpick injector. It resolves a SchedulersProvider,
 * the ResumeProfileRepository and ProfileDependencies from the scope it is given, and passes them
 * in that order. Every annotation flag is false and getTargetScope returns the caller's scope, so
 * the injector keeps no instance.
 */
package ru.hh.applicant.feature.profile.domain

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `ProfileFeature$ActorImpl__Factory` : Factory<ProfileFeature.ActorImpl> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileFeature.ActorImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.profile.network.repository.ResumeProfileRepository::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.profile.facade.ProfileDependencies::class.java)
    // The argument order is positional and must match ActorImpl's constructor.
    return ProfileFeature.ActorImpl(param1, param2, param3)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
