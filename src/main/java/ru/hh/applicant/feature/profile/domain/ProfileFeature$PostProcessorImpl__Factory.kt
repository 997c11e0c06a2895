/*
 * Creates ProfileFeature.PostProcessorImpl for the Toothpick injector. The constructor takes no
 * arguments and the scope goes unused. Every annotation flag is false, so the injector keeps no
 * instance.
 */
package ru.hh.applicant.feature.profile.domain

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `ProfileFeature$PostProcessorImpl__Factory` : Factory<ProfileFeature.PostProcessorImpl> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ProfileFeature.PostProcessorImpl {
    return ProfileFeature.PostProcessorImpl()
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
