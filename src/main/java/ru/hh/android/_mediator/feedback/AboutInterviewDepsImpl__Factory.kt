/*
 * Toothpick factory for AboutInterviewDepsImpl: createInstance asks the target scope, which is the
 * given scope itself, for a RootNavigationDispatcher and passes it to the constructor. All
 * annotation flags report false, so the factory asks Toothpick to cache nothing itself.
 */
package ru.hh.android._mediator.feedback

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class AboutInterviewDepsImpl__Factory : Factory<AboutInterviewDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): AboutInterviewDepsImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.android.navigation.RootNavigationDispatcher::class.java)
    return AboutInterviewDepsImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
