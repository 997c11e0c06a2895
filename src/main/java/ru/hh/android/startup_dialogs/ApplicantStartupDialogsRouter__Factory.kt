/*
 * Builds an ApplicantStartupDialogsRouter for Toothpick: createInstance resolves the
 * RootNavigationDispatcher from the target scope and hands it to the constructor. All five
 * annotation flags return false, so nothing marks the instance as scoped, singleton or releasable.
 */
package ru.hh.android.startup_dialogs

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ApplicantStartupDialogsRouter__Factory : Factory<ru.hh.android.startup_dialogs.ApplicantStartupDialogsRouter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.startup_dialogs.ApplicantStartupDialogsRouter {
    val targetScope = getTargetScope(scope)
    // The target scope is the scope passed in, and the cast only restates the type getInstance
    // already returns.
    val param1 = targetScope.getInstance(ru.hh.android.navigation.RootNavigationDispatcher::class.java) as ru.hh.android.navigation.RootNavigationDispatcher
    return ru.hh.android.startup_dialogs.ApplicantStartupDialogsRouter(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
