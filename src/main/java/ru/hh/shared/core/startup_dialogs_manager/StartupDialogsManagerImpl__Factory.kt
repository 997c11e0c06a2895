/*
 * Toothpick factory for StartupDialogsManagerImpl: it resolves the provider and the router from
 * the asking scope and passes them to the constructor, reporting no scope, singleton or releasable
 * annotation.
 */
package ru.hh.shared.core.startup_dialogs_manager

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class StartupDialogsManagerImpl__Factory : Factory<ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManagerImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManagerImpl {
    val targetScope = getTargetScope(scope)
    // Both dependencies are interfaces, so the scope or one of its parents must bind them to
    // implementations before the manager can be built.
    val param1 = targetScope.getInstance(ru.hh.shared.core.startup_dialogs_manager.StartupDialogsProvider::class.java) as ru.hh.shared.core.startup_dialogs_manager.StartupDialogsProvider
    val param2 = targetScope.getInstance(ru.hh.shared.core.startup_dialogs_manager.StartupDialogsRouter::class.java) as ru.hh.shared.core.startup_dialogs_manager.StartupDialogsRouter
    // The argument order matches the constructor: provider first, router second.
    return ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManagerImpl(param1, param2)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
