/*
 * Assembles a ProfileFeature for the Toothpick injector from its five parts: actor, reducer,
 * bootstrapper, post-processor and news publisher. Each part is requested from the same scope,
 * which hands creation to that part's own factory or binding. No annotation flag is set here, so
 * the feature itself is not kept by the injector.
 */
package ru.hh.applicant.feature.profile.domain

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `ProfileFeature__Factory` : Factory<ProfileFeature> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileFeature {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature.ActorImpl::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature.ReducerImpl::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature.BootstrapperImpl::class.java)
    val param4 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature.PostProcessorImpl::class.java)
    val param5 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature.NewsPublisherImpl::class.java)
    // The parts are positional and must stay in the constructor's order: actor, reducer,
    // bootstrapper, post-processor, news publisher.
    return ProfileFeature(param1, param2, param3, param4, param5)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
