/*
 * Builds AppThemeRepository for Toothpick by taking the Context from the scope it was asked in.
 * Every annotation flag is false, so nothing ties the instance to a scope or marks it as a
 * singleton.
 */
package ru.hh.shared.core.ui.design_system.theme_storage.domain

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AppThemeRepository__Factory : Factory<AppThemeRepository> {
  override fun createInstance(scope: Scope): AppThemeRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return AppThemeRepository(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
