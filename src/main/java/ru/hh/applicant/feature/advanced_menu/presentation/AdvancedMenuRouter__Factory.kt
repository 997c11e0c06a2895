/*
 * Toothpick factory that builds AdvancedMenuRouter from the AdvancedMenuDeps found in the
 * requesting scope or one of its parents.
 */
package ru.hh.applicant.feature.advanced_menu.presentation

import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import toothpick.Factory
import toothpick.Scope

class AdvancedMenuRouter__Factory : Factory<AdvancedMenuRouter> {
  public override fun createInstance(scope: Scope): AdvancedMenuRouter {
    val targetScope = getTargetScope(scope)
    return AdvancedMenuRouter(
      targetScope.getInstance(AdvancedMenuDeps::class.java),
    )
  }

  /**
   * The scope is used as given.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No flag is set, so the router is unscoped and not a singleton.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
